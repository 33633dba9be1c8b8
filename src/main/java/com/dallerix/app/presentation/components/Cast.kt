/*
 * Shows a circular image loaded asynchronously with Coil, with centered text shown while it loads
 * or if it fails. Cast builds the request from the current context with crossfade enabled, and
 * passes the same placeholder text to ImagePlaceholder for both the loading and error slots.
 * ImagePlaceholder draws nothing when that text is null or empty, so only the surfaceVariant
 * circle shows.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.dallerix.app.presentation.theme.typography

@Composable
fun Cast(image: String, placeholder: String? = null) {
    val context = LocalContext.current
    val imageRequest = ImageRequest.Builder(context)
        .data(image)
        .crossfade(true)
        .build()

    // The size is fixed at 90dp before clipping, so the cropped image always fills the same
    // circle, and the later fillMaxSize cannot grow past that fixed size.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = null,
        loading = { ImagePlaceholder(placeholder) },
        error = { ImagePlaceholder(placeholder) },
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .size(90.dp)
            .clip(CircleShape)
            .aspectRatio(1F)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .fillMaxSize()
    )
}

@Composable
fun ImagePlaceholder(text: String?) {
    if (!text.isNullOrEmpty()) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                fontSize = typography.titleLarge.fontSize
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CastPreview() {
    // With an empty image string and no placeholder, the loading and error slots draw nothing, so
    // the preview shows only the background circle.
    Cast(image = "")
}
