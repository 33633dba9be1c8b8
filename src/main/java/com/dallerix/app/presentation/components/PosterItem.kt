/*
 * Stacks Poster above PosterCaption in one fixed-width column that reacts to taps as a single
 * unit.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun PosterItem(
    image: String,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit = {}
) {
    // Padding comes before width and clickable, so the 8 dp margin lies outside the tap area and
    // the poster gets the full 150 dp, which its 2:3 ratio turns into 225 dp of height.
    Column(
        modifier = Modifier
            .padding(8.dp)
            .width(150.dp)
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Poster(image)
        // subtitle defaults to null, so callers that pass only image and title get a title-only
        // caption.
        PosterCaption(title, subtitle)
    }
}

@Preview
@Composable
fun PosterItemPreview() {
    PosterItem("", "Test title", "Test subtitle")
}
