package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.presentation.theme.typography

/**
 * Centered caption shown below a cast member's picture.
 *
 * - The title is limited to two lines.
 * - The optional subtitle is gray and limited to one line; it is
 *   omitted when null or empty.
 */
@Composable
fun CastCaption(
    title: String,
    subtitle: String?,
) {
    // The top padding leaves a gap between the picture above and the title.
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = typography.titleSmall.fontSize,
            textAlign = TextAlign.Center,
            lineHeight = typography.labelSmall.lineHeight,
            maxLines = 2,
        )
        // This check also smart-casts subtitle to a non-null String for the Text below. A subtitle
        // made only of spaces is not empty, so it still takes up a gray line.
        if (!subtitle.isNullOrEmpty()) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(bottom = 4.dp)
                    .fillMaxWidth(),
                color = Color.Gray,
                fontSize = typography.titleSmall.fontSize,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

@Preview
@Composable
fun CastCaptionPreview() {
    CastCaption("Alex Sample", "Director")
}
