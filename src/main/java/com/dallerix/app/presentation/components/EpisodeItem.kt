/*
 * Builds a 210dp-wide clickable tile that stacks a WidePoster made from the image string above an
 * EpisodeCaption, passing label, title and subtitle straight through.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun EpisodeItem(
    image: String,
    label: String? = null,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit = {},
) {
    // Padding is applied before clickable, so the 8dp margin lies outside the tap area.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .width(210.dp)
            .clickable(onClick = onClick)
    ) {
        WidePoster(image)
        EpisodeCaption(
            label = label,
            title = title,
            subtitle = subtitle
        )
    }
}

@Preview
@Composable
fun EpisodeItemPreview() {
    // The label is omitted, so this preview shows the caption without its label line.
    EpisodeItem(
        image = "",
        title = "Test title",
        subtitle = "Test subtitle"
    )
}
