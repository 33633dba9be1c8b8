/*
 * Holds the state behind a series details screen: the series, its cast and crew, its videos and
 * whether the current user has liked it. getSeriesDetails must run first, because the credits and
 * video loads start only after the details arrive and supply a numeric tmdbId. toggleLike changes
 * the favorite through the repository, then reloads the account and passes it to updateUser. Each
 * failure is printed and leaves the earlier values in place.
 */
package com.dallerix.app.presentation.screens.details

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.CastAndCrew
import com.dallerix.app.data.model.SeriesDetails
import com.dallerix.app.data.model.TmdbVideoResult
import com.dallerix.app.data.repository.AuthRepository
import com.dallerix.app.data.repository.SeriesRepository
import com.dallerix.app.data.repository.TmdbRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SeriesDetailsViewModel @Inject constructor(
    private val seriesRepository: SeriesRepository,
    private val tmdbRepository: TmdbRepository,
    private val authRepository: AuthRepository,
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {

    /**
     * Stays null until a details load succeeds.
     */
    private val _seriesDetails = MutableStateFlow<SeriesDetails?>(null)
    val seriesDetails: StateFlow<SeriesDetails?> = _seriesDetails

    private val _castAndCrew = MutableStateFlow<CastAndCrew?>(null)
    val castAndCrew: StateFlow<CastAndCrew?> = _castAndCrew

    /**
     * Stays empty if the details have no tmdbId or it is not a valid integer, for example "abc".
     */
    private val _videos = MutableStateFlow<List<TmdbVideoResult>>(emptyList())
    val videos: StateFlow<List<TmdbVideoResult>> = _videos

    private val _isLiked = MutableStateFlow(false)
    val isLiked: StateFlow<Boolean> = _isLiked

    fun getSeriesDetails(id: Int) {
        viewModelScope.launch {
            // The block runs again for every value that user emits, so the details, the like flag
            // and the TMDb loads are fetched again each time.
            user.collect {
                try {
                    _seriesDetails.value = seriesRepository.getSeriesDetails(user.value!!, id)
                    // Favorites hold ids as strings, so id 42 matches the entry "42".
                    _isLiked.value = user.value!!.favorites.series.contains(id.toString())

                    // After getting series details (which includes the tmdbId), fetch TMDb videos and credits
                    seriesDetails.value?.tmdbId?.toIntOrNull()?.let { tmdbId ->
                        getSeriesVideos(tmdbId)
                        getSeriesCredits(tmdbId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun toggleLike(id: Int) {
        viewModelScope.launch {
            try {
                // The current flag picks the branch, and it changes only when the repository
                // reports success.
                if (!isLiked.value) {
                    val success = seriesRepository.addFavorite(user.value!!, id)
                    if (success) {
                        _isLiked.value = true
                        // The right-hand side still reads the inherited user property, because the
                        // local val is not yet in scope there.
                        val user = authRepository.getAccountInfo(user.value!!)
                        updateUser(user!!)
                    }
                } else {
                    val success = seriesRepository.removeFavorite(user.value!!, id)
                    if (success) {
                        _isLiked.value = false
                        val user = authRepository.getAccountInfo(user.value!!)
                        updateUser(user!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Credits and videos each run in their own coroutine, so a failure in one does not stop the
     * other.
     */
    private fun getSeriesCredits(tmdbId: Int) {
        viewModelScope.launch {
            try {
                _castAndCrew.value = tmdbRepository.getSeriesCredits(tmdbId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getSeriesVideos(tmdbId: Int) {
        viewModelScope.launch {
            try {
                _videos.value = tmdbRepository.getSeriesVideos(tmdbId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
