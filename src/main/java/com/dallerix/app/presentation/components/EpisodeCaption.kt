/*
 * Renders a left-aligned text block of up to three stacked lines: an optional uppercase label in
 * the theme's secondary colour, a one-line title, and an optional grey subtitle capped at three
 * lines with an ellipsis. Every line is indented 8dp, fills the available width and takes its font
 * size from the app typography.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.presentation.theme.typography

@Composable
fun EpisodeCaption(
    label: String? = null,
    title: String,
    subtitle: String? = null,
) {
    Column(modifier = Modifier.padding(top = 8.dp)) {
        // A null or empty label skips this Text entirely, so no blank row is reserved above the
        // title.
        if (!label.isNullOrEmpty())
            Text(
                text = label.uppercase(),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = typography.labelSmall.fontSize,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                maxLines = 1,
                textAlign = TextAlign.Start,
            )
        // The title is always drawn, even when empty, and is limited to one line.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth(),
            fontSize = typography.titleSmall.fontSize,
            maxLines = 1,
            textAlign = TextAlign.Start
        )
        // Like the label, a null or empty subtitle adds nothing; otherwise it wraps to at most
        // three lines before the ellipsis.
        if (!subtitle.isNullOrEmpty())
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                fontSize = typography.labelSmall.fontSize,
                color = Color.Gray,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                lineHeight = typography.labelSmall.lineHeight,
                textAlign = TextAlign.Start
            )
    }
}

@Preview
@Composable
fun EpisodeCaptionPreview() {
    // All three strings are supplied so every optional line shows in the preview.
    EpisodeCaption(
        label = "Episode 1",
        title = "Test title",
        subtitle = "Test subtitle"
    )
}
