/*
 * Runs one ExoPlayer on a radio stream and exposes its station URL, playing flag and loading flag
 * as StateFlows for the UI. initializePlayer starts a collector on the user flow. For each
 * emission, the collector derives the station URL from the user and the id, creates the player and
 * its buffering listener on first use, and calls playStation to load and start that URL.
 * togglePlayPause and toggleMute act on whatever player is current. onCleared releases the player
 * and empties the flow.
 */
package com.dallerix.app.presentation.screens.radio

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class RadioViewModel  @Inject constructor(
    @ApplicationContext private val context: Context,
    sessionManager: SessionManager
): BaseViewModel(
    sessionManager
) {

    private val _station = MutableStateFlow("")
    val station: StateFlow<String> = _station

    private val _exoPlayer = MutableStateFlow<ExoPlayer?>(null)
    val exoPlayer: StateFlow<ExoPlayer?> = _exoPlayer

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private var playerJob: Job? = null

    fun initializePlayer(id: Int) {
        playerJob?.cancel()
        playerJob = viewModelScope.launch {
            // This runs again for every user emission, each time re-resolving the station URL and
            // restarting playback on the same player. A later call cancels this collector, so an
            // earlier id cannot take the station back.
            user.collect { user ->
               if (user != null) {
                    // A null user leaves the previous URL in place, and playStation below still
                    // runs with that URL.
                    _station.value = Utils.getRadioUrl(user,id)
                }
                // The player is built once per ViewModel. Later emissions and later
                // initializePlayer calls reuse it until onCleared sets the flow back to null.
                if (_exoPlayer.value == null) {
                    val player = ExoPlayer.Builder(context).build()
                    _exoPlayer.value = player
                    player.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(state: Int) {
                            super.onPlaybackStateChanged(state)
                            // Only buffering and ready change the flag, and idle or ended keep the
                            // previous value. For example, ready followed by ended leaves it
                            // false.
                            _isLoading.value = when (state) {
                                ExoPlayer.STATE_BUFFERING -> true
                                ExoPlayer.STATE_READY -> false
                                else -> _isLoading.value
                            }
                        }

                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            // An error clears the loading flag but leaves isPlaying as it was.
                            _isLoading.value = false
                        }
                    })
                }

                playStation()
            }

        }
    }

    private fun playStation() {
        _exoPlayer.value?.let { player ->
            val mediaItem = MediaItem.fromUri(_station.value)
            player.setMediaItem(mediaItem)
            player.prepare()
            player.playWhenReady = true
            // This is set as soon as playback is requested, before the stream is ready. So
            // isPlaying follows the request rather than the audio actually heard.
            _isPlaying.value = true
            player.addListener(object : Player.Listener {
                override fun onPlayerError(error: PlaybackException) {
                }
            })
        }
    }

    fun togglePlayPause() {
        _exoPlayer.value?.let { player ->
            // playWhenReady, not isPlaying, so a buffering or failed stream can be paused too.
            if (player.playWhenReady) {
                player.pause()
                _isPlaying.value = false
            } else {
                player.play()
                _isPlaying.value = true
            }
        }
    }

    fun toggleMute() {
        _exoPlayer.value?.let { player ->
            player.volume = if (player.volume > 0) 0f else 1f
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing frees the player's resources. Nulling the flow afterwards turns
        // togglePlayPause and toggleMute into no-ops, since both go through the null check.
        _exoPlayer.value?.release()
        _exoPlayer.value = null
    }
}
