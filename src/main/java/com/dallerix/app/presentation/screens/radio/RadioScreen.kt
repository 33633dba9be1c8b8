/*
 * Shows a radio station screen: an app bar, the station artwork and title, and playback controls
 * driven by RadioViewModel. The screen collects the view model's player, playing and loading flows
 * as Compose state, starts player setup keyed on id, and sends play/pause and mute taps back to
 * the view model. The theme comes from a ThemeViewModel obtained from the current context cast to
 * ViewModelStoreOwner, so that context must be one (such as the hosting activity) or the cast
 * throws. The mute icon state is held locally and flipped with each toggleMute call rather than
 * read back from the player.
 */
package com.dallerix.app.presentation.screens.radio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeMute
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.PauseCircleFilled
import androidx.compose.material.icons.filled.PlayCircleFilled
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.dallerix.app.presentation.components.AppBar
import com.dallerix.app.presentation.screens.base.ThemeViewModel
import com.dallerix.app.presentation.theme.typography

/**
 * Every parameter has a default, so the screen can be built with no arguments; in that case id 0
 * is passed to initializePlayer and the image and title are empty strings.
 */
@Composable
fun RadioScreen(
    viewModel: RadioViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    id: Int = 0,
    title: String = "",
    image: String = "",
    onBackClick: () -> Unit = {}
) {
    val currentTheme by themeViewModel.theme.collectAsState()
    val exoPlayer by viewModel.exoPlayer.collectAsState()
    // The player counts as ready once the flow emits a non-null instance, and this flag enables or
    // disables both working buttons below.
    val isPlayerInitialized = exoPlayer != null
    val isPlaying by viewModel.isPlaying.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // Initial mute state is taken from the player's volume when first composed
    var isMuted by remember { mutableStateOf(exoPlayer?.volume == 0f) }
    // Keyed on id, so player setup runs once per station: recompositions with the same id do not
    // repeat it, while a new id cancels the running effect and calls initializePlayer again.
    LaunchedEffect(id) {
        viewModel.initializePlayer(id)
    }
    Surface {
        Column {
            AppBar(
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = onBackClick,
                theme = currentTheme
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center, // Centrar verticalmente
                horizontalAlignment = Alignment.CenterHorizontally // Centrar horizontalmente
            ) {
                // Fixed at 220dp wide, with aspect ratio 1 making it 220dp tall as well, so the
                // artwork area stays square whatever the image size.
                Card(
                    modifier = Modifier
                        .width(220.dp)
                        .aspectRatio(ratio = 1f),
                    colors = CardDefaults.cardColors(
                        containerColor = MaterialTheme.colorScheme.surfaceVariant
                    )
                ) {
                    // Fit scales the whole image to lie inside the square card, leaving empty
                    // bands for non-square artwork instead of cropping it; crossfade fades the
                    // picture in once it has loaded.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(image)
                            .crossfade(true)
                            .build(),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                        contentDescription = null
                    )
                }
                // Long station names are cut to a single centered line, so the controls below do
                // not shift with title length.
                Text(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth(),
                    fontSize = typography.titleLarge.fontSize,
                    text = title,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    IconButton(
                        onClick = { },
                        modifier = Modifier.padding(8.dp),
                        enabled = false
                    ) {
                    }
                    // The icon is picked from the isPlaying flow rather than local state, so it
                    // changes only when the view model reports the new playing state.
                    IconButton(
                        onClick = { viewModel.togglePlayPause() },
                        modifier = Modifier.padding(8.dp),
                        enabled = isPlayerInitialized
                    ) {
                        Icon(
                            imageVector = if (isPlaying) Icons.Filled.PauseCircleFilled else Icons.Filled.PlayCircleFilled,
                            contentDescription = "",
                            modifier = Modifier.size(80.dp)
                        )
                    }
                    // isMuted is flipped here without reading the player's volume, so it only
                    // stays in step if toggleMute always inverts the mute state; since the initial
                    // value is read when exoPlayer may still be null, the icon starts as volume-up
                    // in that case.
                    IconButton(
                        onClick = {
                            viewModel.toggleMute()
                            isMuted = !isMuted
                        },
                        modifier = Modifier.padding(8.dp),
                        enabled = isPlayerInitialized
                    ) {
                        Icon(
                            imageVector = if (isMuted) Icons.AutoMirrored.Filled.VolumeMute else Icons.AutoMirrored.Filled.VolumeUp,
                            contentDescription = "",
                            modifier = Modifier.size(25.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Renders the screen with all defaults: id 0, an empty title and an empty image source.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun RadioScreenPreview() {
    RadioScreen()
}
