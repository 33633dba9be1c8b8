/*
 * Wraps a remote image in a full-width 16:9 Material card and loads the image through Coil with a
 * crossfade.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

/**
 * A 16:9 picture, as Poster is a 2:3 one; the card colour shows until the image loads or when it
 * fails.
 */
@Composable
fun WidePoster(image: String) {
    // aspectRatio after fillMaxWidth derives the height from the width: a 320 dp wide card is 180
    // dp tall.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // Crop scales the image to cover the whole card and trims what overflows, so a 2:3 picture
        // loses its top and bottom instead of leaving bars.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(image).crossfade(true).build(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
