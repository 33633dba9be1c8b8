/*
 * Loads a category's movies or series in pages of 33 and appends each page to a state flow that
 * the screen observes. Both loaders share one loading flag and one page counter. A call made while
 * a request is in flight is dropped, and a page fetched by either loader advances the same offset.
 * Each load waits for the first non-null user from the base view model before it queries the
 * repository.
 */
package com.dallerix.app.presentation.screens.category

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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val seriesRepository: SeriesRepository,
    sessionManager: SessionManager,
) : BaseViewModel(sessionManager) {
    /**
     * Set before the launch and cleared on both success and failure, so requests never overlap.
     */
    private var isLoading = false
    /**
     * Counts the pages appended so far. A failure leaves it unchanged, so the next call retries
     * the same offset.
     */
    private var page = 0

    private val _movies = MutableStateFlow<List<Movie>>(emptyList())
    val movies: StateFlow<List<Movie>> = _movies

    private val _series = MutableStateFlow<List<Series>>(emptyList())
    val series: StateFlow<List<Series>> = _series

    private val pageSize = 33

    fun getMovies(categoryId: Int) {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            // Waits for the user, then fetches one more page, once.
            user.filterNotNull().take(1).collect {
                try {
                    // Page 2 with 33 items per page gives offset 66, which skips the 66 items
                    // already loaded.
                    val offset = page * pageSize
                    val result = moviesRepository.getMovies(user.value!!, pageSize, categoryId, offset)
                    // Appends instead of replacing, so the flow holds every page loaded so far.
                    _movies.value = _movies.value + result
                    page++
                    isLoading = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    isLoading = false
                }
            }
        }
    }

    fun getSeries(categoryId: Int) {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            user.filterNotNull().take(1).collect {
                try {
                    val offset = page * pageSize
                    val result = seriesRepository.getSeries(user.value!!, pageSize, categoryId, offset)
                    _series.value = _series.value + result
                    page++
                    isLoading = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    isLoading = false
                }
            }
        }
    }
}
