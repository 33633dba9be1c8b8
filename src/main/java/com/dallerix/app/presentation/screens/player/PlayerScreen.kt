/*
 * Builds a full-screen player screen that picks one of four players from a type string and builds
 * that player's stream address from the user, a numeric id and a format. PlayerScreen wraps
 * everything in a black Scaffold and chooses the branch. The three stream players hand a single
 * network media item to the compose VideoPlayer and differ mainly in controller flags, repeat mode
 * and mime type. The YouTube branch instead hosts a native YouTubePlayerView that loads the raw id
 * once the embedded player reports ready.
 */
package com.dallerix.app.presentation.screens.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaMetadata
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.dallerix.app.presentation.components.AppBar
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.User
import io.sanghun.compose.video.RepeatMode
import io.sanghun.compose.video.VideoPlayer
import io.sanghun.compose.video.controller.VideoPlayerControllerConfig
import io.sanghun.compose.video.uri.VideoPlayerMediaItem

@Composable
fun PlayerScreen(id: String, type: String, user: User, format: String) {
    val context = LocalContext.current
    // Safe cast: if the context is not an Activity, activity is null and the back button does
    // nothing instead of crashing.
    val activity = context as? Activity
    // Read from the current configuration, so rotating the device recomposes the screen and shows
    // or hides the top bar without any extra state.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    Scaffold(
        modifier = Modifier.background(Color.Black),
        topBar = {
            if (!isLandscape) {
                AppBar(
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                        containerColor = Color.Black,
                        titleContentColor = Color.White,
                    ),
                    onNavigationClick = remember(activity) {
                        { activity?.finish() }
                    }
                )
            }
        },
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .background(Color.Black)
        ) {
            // The match is exact and case-sensitive: a type such as "vod" or any unlisted value
            // falls through and leaves the column empty. In every branch except YOUTUBE,
            // id.toInt() throws NumberFormatException for a non-numeric id, e.g. "12a".
            when (type) {
                "VOD" -> {
                    // VOD and SERIES build their address the same way and pass the lowercased
                    // type, so "VOD" reaches getMediaUrl as "vod" and "SERIES" as "series".
                    MoviePlayer(
                        Utils.getMediaUrl(
                            user,
                            id.toInt(),
                            type.lowercase(),
                            format
                        )
                    )
                }

                "LIVE" -> LivePlayer(Utils.getLiveUrl(user, id.toInt()))
                "SERIES" -> SeriesPlayer(
                    Utils.getMediaUrl(
                        user,
                        id.toInt(),
                        type.lowercase(),
                        format
                    )
                )

                "YOUTUBE" -> YoutubePlayer(id = id)
            }

        }

    }
}


@Composable
fun MoviePlayer(url: String) {
    // Plays one MP4 network item. handleLifecycle is false, so pausing or releasing on lifecycle
    // events is not requested from the library. Playback starts automatically at half volume,
    // picture-in-picture is enabled and audio focus is handled. The onCurrentTimeChanged lambda is
    // remembered once and writes each reported time to the error log.
    VideoPlayer(
        modifier = Modifier
            .fillMaxSize(),
        mediaItems = listOf(
            VideoPlayerMediaItem.NetworkMediaItem(
                mediaMetadata = MediaMetadata.Builder().setTitle("Player").build(),
                url = url, mimeType = "application/mp4"
            )
        ),
        handleLifecycle = false,
        autoPlay = true,
        usePlayerController = true,
        controllerConfig =
            VideoPlayerControllerConfig(
                false,
                true,
                true,
                true,
                true,
                true,
                false,
                false,
                false,
                true,
                5000,
                true
            ),
        repeatMode = RepeatMode.NONE,
        volume = 0.5f, // volume 0.0f to 1.0f
        onCurrentTimeChanged = remember {
            { Log.e("CurrentTime", it.toString()) }
        },
        enablePip = true,
        handleAudioFocus = true,
        playerInstance = remember {
            {
                addAnalyticsListener(object : AnalyticsListener {})
            }
        },
    )
}

@Composable
fun SeriesPlayer(url: String) {
    // Identical to MoviePlayer except that the seventh and eighth controller flags are true
    // instead of false and the repeat mode is ALL, so the playlist restarts after the single item
    // ends.
    VideoPlayer(
        modifier = Modifier
            .fillMaxSize(),
        mediaItems = listOf(
            VideoPlayerMediaItem.NetworkMediaItem(
                mediaMetadata = MediaMetadata.Builder().setTitle("Player").build(),
                url = url, mimeType = "application/mp4"
            )
        ),
        handleLifecycle = false,
        autoPlay = true,
        usePlayerController = true,
        controllerConfig =
            VideoPlayerControllerConfig(
                false,
                true,
                true,
                true,
                true,
                true,
                true,
                true,
                false,
                true,
                5000,
                true
            ),
        repeatMode = RepeatMode.ALL,
        volume = 0.5f, // volume 0.0f to 1.0f
        onCurrentTimeChanged = remember {
            { Log.e("CurrentTime", it.toString()) }
        },
        enablePip = true,
        handleAudioFocus = true,
        playerInstance = remember {
            {
                addAnalyticsListener(object : AnalyticsListener {})
            }
        },
    )
}

@Composable
fun LivePlayer(url: String) {
    // Uses the HLS mime type "application/x-mpegURL" for the live playlist. The first nine
    // controller flags are all false, unlike the VOD and series players, and the repeat mode is
    // NONE.
    VideoPlayer(
        modifier = Modifier
            .fillMaxSize(),
        mediaItems = listOf(
            VideoPlayerMediaItem.NetworkMediaItem(
                mediaMetadata = MediaMetadata.Builder().setTitle("Live TV").build(),
                url = url,
                mimeType = "application/x-mpegURL"
            )
        ),
        handleLifecycle = false,
        autoPlay = true,
        usePlayerController = true,
        controllerConfig =
            VideoPlayerControllerConfig(
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                true,
                5000,
                true
            ),
        repeatMode = RepeatMode.NONE,
        volume = 0.5f, // volume 0.0f to 1.0f
        onCurrentTimeChanged = remember {
            { Log.e("CurrentTime", it.toString()) }
        },
        enablePip = true,
        handleAudioFocus = true,
        playerInstance = remember {
            {
                addAnalyticsListener(object : AnalyticsListener {})
            }
        },
    )
}

@Composable
fun YoutubePlayer(id: String) {
    // The factory is remembered per id, so recomposing with the same id passes the same factory to
    // AndroidView. The listener only captures the id; the video is loaded later, inside the ready
    // callback.
    val youTubePlayerViewFactory = remember(id) { { ctx: Context ->
        YouTubePlayerView(ctx).apply {
            addYouTubePlayerListener(object: AbstractYouTubePlayerListener() {

                // The video cannot be loaded until the embedded player is ready, so the load
                // happens here rather than when the view is created.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    // loadVideo starts playback from second 0 of the given video id.
                    youTubePlayer.loadVideo(id, 0f)
                }
            })
        }
    }}
    // AndroidView calls the factory when it first creates the view, and that YouTubePlayerView
    // then fills the column.
    AndroidView(
        factory = youTubePlayerViewFactory,
        modifier = Modifier
            .fillMaxSize(),
    )
}
