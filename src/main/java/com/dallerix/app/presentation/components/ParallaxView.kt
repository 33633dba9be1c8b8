/*
 * Stacks a full-width 2:3 poster above two content slots in one vertically scrolling column, and
 * offsets the poster by half the scroll position to make a parallax effect.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * The poster on top scrolls at half the speed of the content below it: first bottomContent, then
 * bottomSheetContent.
 */
@Composable
fun ParallaxView(
    imageUrl: String,
    bottomContent: @Composable () -> Unit,
    bottomSheetContent: @Composable () -> Unit,
) {
    // The same scroll state drives the column's scrolling and the poster's offset; reading it
    // inside the graphicsLayer block updates the offset on each scroll frame without recomposing
    // the column.
    val scrollState = rememberScrollState()
    Column(modifier = Modifier.verticalScroll(scrollState)) {
        // translationY shifts only the drawing, not the layout: scrolled 400 px, the poster is
        // pushed down 200 px, so on screen it has moved up just 200 px while the children drawn
        // after it slide over it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .graphicsLayer { translationY = scrollState.value / 2f }
        )
        bottomContent()
        bottomSheetContent()
    }
}
