/*
 * Shows an image, given as a string that Coil loads asynchronously, inside a Material card held at
 * a fixed 2:3 portrait ratio.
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
import androidx.compose.ui.tooling.preview.Preview
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

@Composable
fun Poster(image: String) {
    // The width fills the parent and the height follows from aspectRatio, so a 150 dp wide parent
    // gives a 225 dp tall card; the surfaceVariant color shows wherever no image is drawn.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f / 3f),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        val context = LocalContext.current
        // crossfade(true) fades the loaded image in instead of switching to it at once.
        val imageRequest = ImageRequest.Builder(context)
            .data(image)
            .crossfade(true)
            .build()
        // Crop scales the image to cover the whole card and trims any overflow, so images of other
        // ratios are not letterboxed; the null contentDescription leaves the image unlabelled for
        // accessibility services.
        AsyncImage(
            modifier = Modifier
                .fillMaxSize(),
            model = imageRequest,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

    }
}

@Preview
@Composable
fun PosterPreview() {
    Poster("")
}
