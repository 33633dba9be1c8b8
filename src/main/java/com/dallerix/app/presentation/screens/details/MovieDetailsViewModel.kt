/*
 * Loads one movie's details for the detail screen and exposes them, along with its cast, its
 * videos and a liked flag, as state flows. getMovieDetails collects the inherited user flow and
 * refetches the details and the liked flag on each emission. It then starts separate credit and
 * video loads keyed by the parsed tmdbId. toggleLike adds or removes the favorite, then fetches
 * the account again and passes it to updateUser. Every failure is printed, and each flow keeps its
 * previous value.
 */
package com.dallerix.app.presentation.screens.details

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.CastAndCrew
import com.dallerix.app.data.model.MovieDetails
import com.dallerix.app.data.model.TmdbVideoResult
import com.dallerix.app.data.repository.AuthRepository
import com.dallerix.app.data.repository.MoviesRepository
import com.dallerix.app.data.repository.TmdbRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MovieDetailsViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val tmdbRepository: TmdbRepository,
    private val authRepository: AuthRepository,
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {

    private val _movieDetails = MutableStateFlow<MovieDetails?>(null)
    val movieDetails: StateFlow<MovieDetails?> = _movieDetails

    private val _castAndCrew = MutableStateFlow<CastAndCrew?>(null)
    val castAndCrew: StateFlow<CastAndCrew?> = _castAndCrew

    /**
     * Stays empty until a video load succeeds.
     */
    private val _videos = MutableStateFlow<List<TmdbVideoResult>>(emptyList())
    val videos: StateFlow<List<TmdbVideoResult>> = _videos

    /**
     * Derived from the user's favorites.vods, which holds ids as strings, so movie 42 counts as
     * liked when "42" is in that list.
     */
    private val _isLiked = MutableStateFlow(false)
    val isLiked: StateFlow<Boolean> = _isLiked

    fun getMovieDetails(id: Int) {
        // Each call launches another collector that lives as long as user keeps emitting and
        // viewModelScope is active.
        viewModelScope.launch {
            // Reloads the details each time the user state is emitted
            user.collect {
                try {
                    // With no user, the !! throws and the catch skips this emission without
                    // touching the flows.
                    _movieDetails.value = moviesRepository.getMovieDetails(user.value!!, id)
                    _isLiked.value = user.value!!.favorites.vods.contains(id.toString())
                    // A null or non-numeric tmdbId skips videos and credits, while "603" starts
                    // both loads with 603.
                    movieDetails.value?.tmdbId?.toIntOrNull()?.let {
                        getMovieVideos(it)
                        getMovieCredits(it)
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
                // The current flag decides whether to add or remove, and a false result leaves the
                // flag unchanged.
                if (!isLiked.value) {
                    val success = moviesRepository.addFavorite(user.value!!, id)
                    if (success) {
                        _isLiked.value = true
                        // A null account throws here after the flag has already flipped, and the
                        // catch below swallows it.
                        val newUser = authRepository.getAccountInfo(user.value!!)
                        updateUser(newUser!!)
                    } else return@launch
                } else {
                    val success = moviesRepository.removeFavorite(user.value!!, id)
                    if (success){
                        _isLiked.value = false
                        val newUser = authRepository.getAccountInfo(user.value!!)
                        updateUser(newUser!!)
                    } else return@launch
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getMovieCredits(tmdbId: Int) {
        // Runs in its own coroutine, so credits and videos load concurrently and fail
        // independently.
        viewModelScope.launch {
            try {
                _castAndCrew.value = tmdbRepository.getMovieCredits(tmdbId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getMovieVideos(tmdbId: Int) {
        viewModelScope.launch {
            try {
                _videos.value = tmdbRepository.getMovieVideos(tmdbId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
