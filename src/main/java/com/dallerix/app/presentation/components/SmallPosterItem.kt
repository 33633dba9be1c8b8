/*
 * Lays out a 110 dp wide column with a Poster above its caption, and the whole column is tappable
 * as one unit.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A narrower PosterItem for dense shelves, grids and search results.
 */
@Composable
fun SmallPosterItem(
    posterUrl: String,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit = {},
) {
    // The 4 dp padding comes before width and clickable, so it stays outside both the 110 dp width
    // and the tap area.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .width(110.dp)
            .clickable(onClick = onClick)
    ) {
        Poster(posterUrl)
        PosterCaption(title, subtitle)
    }
}
