/*
 * Builds square cards that show a logo over a name, for TV channels and for radio stations; both
 * public functions hand their corner shape to one private ChannelCard, so layout, colours and
 * click handling are shared and only the rounding differs.
 */
package com.dallerix.app.presentation.screens.live

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage

/**
 * A channel's logo on a square card with its name below; the whole card opens the channel.
 */
@Composable
fun PosterCardWithFavorite(imageUrl: String, name: String, onCardClick: () -> Unit) =
    ChannelCard(imageUrl, name, onCardClick, RoundedCornerShape(12.dp))

/**
 * A radio station's card: as a TV channel's, with rounder corners.
 */
@Composable
fun VintageShelfCard(imageUrl: String, name: String, onCardClick: () -> Unit) =
    ChannelCard(imageUrl, name, onCardClick, RoundedCornerShape(50))

/**
 * RoundedCornerShape(12.dp) rounds the corners slightly, while RoundedCornerShape(50) rounds each
 * corner by half the side, which makes this square card a circle.
 */
@Composable
private fun ChannelCard(imageUrl: String, name: String, onCardClick: () -> Unit, shape: RoundedCornerShape) {
    // The click is on the whole column, after its 6 dp padding, so both logo and name respond to a
    // tap but the outer margin does not.
    Column(
        modifier = Modifier
            .padding(6.dp)
            .clickable(onClick = onCardClick)
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        ) {
            // Fit scales the logo so that all of it lies inside the square, and surfaceVariant
            // shows where a non-square logo leaves space.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
        // One line with an ellipsis stops a long name from making one card taller than its
        // neighbours.
        Text(
            text = name,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
