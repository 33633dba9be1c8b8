/*
 * Loads four dashboard lists for the current user from the two repositories: latest and trending
 * series, and latest and trending movies. It exposes them, plus a refresh flag, as read-only
 * StateFlows. Each value of the inherited user flow starts all four fetches. Each fetch runs in
 * its own coroutine, so the lists fill concurrently and independently. refresh repeats the fetches
 * once and raises isRefreshing, which the fetches clear. Logout is handed to the base class.
 */
package com.dallerix.app.presentation.screens.dashboard

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.Movie
import com.dallerix.app.data.model.Series
import com.dallerix.app.data.repository.MoviesRepository
import com.dallerix.app.data.repository.SeriesRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val seriesRepository: SeriesRepository,
    private val moviesRepository: MoviesRepository,
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {
    /**
     * Each list starts empty, so observers see an empty list until its first successful fetch. A
     * failed fetch leaves whatever the list held before.
     */
    private val _latestSeries = MutableStateFlow<List<Series>>(listOf())
    val latestSeries: StateFlow<List<Series>> = _latestSeries
    private val _latestMovies = MutableStateFlow<List<Movie>>(listOf())
    val latestMovies: StateFlow<List<Movie>> = _latestMovies

    private val _trendingSeries = MutableStateFlow<List<Series>>(listOf())
    val trendingSeries: StateFlow<List<Series>> = _trendingSeries
    private val _trendingMovies = MutableStateFlow<List<Movie>>(listOf())
    val trendingMovies: StateFlow<List<Movie>> = _trendingMovies

    private val _isRefreshing= MutableStateFlow<Boolean>(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing

    /**
     * This collector lives as long as viewModelScope, so every later user value reloads all four
     * lists, not only the first value.
     */
    init {
        viewModelScope.launch {
            user.collect{
                fetchLatestSeries()
                fetchLatestMovies()
                fetchTrendingSeries()
                fetchTrendingMovies()
            }
        }
    }
    fun refresh(){
        viewModelScope.launch {
            // Set before the fetches start; the first fetch to end, loaded or failed, resets it.
            // They run once, for the current user; the collector in init follows later changes.
            _isRefreshing.value= true
            user.take(1).collect{
                fetchLatestSeries()
                fetchLatestMovies()
                fetchTrendingSeries()
                fetchTrendingMovies()
            }
        }
    }

    private fun fetchLatestSeries() {
        viewModelScope.launch {
            try {
                // If user.value is null, the !! throws. The catch below treats that like a
                // repository failure, and _latestSeries keeps its old value.
                _latestSeries.value = seriesRepository.getSeries(user.value!!)
                // Whichever of the four fetches ends first clears the refresh flag, so it can
                // drop while other lists are still loading. A failed fetch clears it too.
                _isRefreshing.value= false
            } catch (e: Exception) {
                // Errors are only printed; this class exposes no error state and starts no retry.
                e.printStackTrace()
                _isRefreshing.value= false
            }
        }
    }

    /**
     * Same pattern as fetchLatestSeries, filling _trendingSeries from the series repository's
     * trending call.
     */
    private fun fetchTrendingSeries() {
        viewModelScope.launch {
            try {
                _trendingSeries.value = seriesRepository.getTrendingSeries(user.value!!)
                _isRefreshing.value= false

            } catch (e: Exception) {
                e.printStackTrace()
                _isRefreshing.value= false
            }
        }
    }

    /**
     * Same pattern, filling _latestMovies from the movies repository.
     */
    private fun fetchLatestMovies() {
        viewModelScope.launch {
            try {
                _latestMovies.value = moviesRepository.getMovies(user.value!!)
                _isRefreshing.value= false

            } catch (e: Exception) {
                e.printStackTrace()
                _isRefreshing.value= false
            }
        }
    }

    /**
     * Same pattern, filling _trendingMovies from the movies repository's trending call.
     */
    private fun fetchTrendingMovies() {
        viewModelScope.launch {
            try {
                _trendingMovies.value = moviesRepository.getTrendingMovies(user.value!!)
                _isRefreshing.value= false

            } catch (e: Exception) {
                e.printStackTrace()
                _isRefreshing.value= false
            }
        }
    }

    /**
     * Runs the base class's logoutUser inside viewModelScope. The lists held here are not cleared
     * by this call.
     */
    fun logout(){
        viewModelScope.launch {
            logoutUser()
        }

    }
}
