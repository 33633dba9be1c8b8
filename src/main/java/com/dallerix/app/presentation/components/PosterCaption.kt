/*
 * Renders a single-line title and, only when one is given and not empty, a smaller gray
 * single-line subtitle beneath it, both indented 8 dp from the start edge.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.presentation.theme.typography

@Composable
fun PosterCaption(title: String, subtitle: String?) {
    // The 8 dp top padding separates the caption from whatever sits above it in the parent.
    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // maxLines = 1 cuts a longer title off at one line; only the font size comes from the
        // theme's titleMedium.
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Start,
            fontSize = typography.titleMedium.fontSize,
            maxLines = 1,
        )
        // A null or empty subtitle skips the second Text entirely, so no blank row is left under
        // the title.
        if (subtitle != null && !subtitle.isEmpty()) {
            Text(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                text = subtitle,
                textAlign = TextAlign.Start,
                fontSize = typography.titleSmall.fontSize,
                color = Color.Gray,
                maxLines = 1,
            )
        }
    }
}

@Preview
@Composable
fun PosterCaptionPreview() {
    PosterCaption("Test title", "Test subtitle")
}
