package com.dallerix.app.presentation.screens.movies

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.CategoriesAndMovies
import com.dallerix.app.data.model.Movie
import com.dallerix.app.data.repository.MoviesRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class MoviesViewModel @Inject constructor(
    private val repository: MoviesRepository,
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {
    private val _categorizedMovies = MutableStateFlow<List<CategoriesAndMovies>>(emptyList())
    val categorizedMovies: StateFlow<List<CategoriesAndMovies>> = _categorizedMovies
    private val _favoriteMovies = MutableStateFlow<List<Movie>>(emptyList())
    val favoriteMovies: StateFlow<List<Movie>> = _favoriteMovies
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing
    private val _searchResult = MutableStateFlow<List<Movie>>(emptyList())
    val searchResult: StateFlow<List<Movie>> = _searchResult
    private val _isSearching = MutableStateFlow(false)
    val isSearching: StateFlow<Boolean> = _isSearching
    private val _noResults = MutableStateFlow(false)
    val noResults: StateFlow<Boolean> = _noResults

    init {
        // Reload favorites and categories whenever the user changes.
        viewModelScope.launch {
            user.collect {
                fetchFavoriteMovies()
                fetchContent()
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            // Once, for the current user; the collector in init follows later changes.
            user.take(1).collect {
                fetchFavoriteMovies()
                fetchContent()
            }
        }
    }

    private fun fetchFavoriteMovies() {
        viewModelScope.launch {
            try {
                // With no user, the !! throws and the catch logs it, leaving the previous list.
                _favoriteMovies.value = repository.getMovies(user.value!!, onlyFavorites = 1)
                // Whichever of the two fetches ends first, loaded or failed, clears the
                // refreshing flag.
                _isRefreshing.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                _isRefreshing.value = false
            }
        }
    }

    private var contentJob: Job? = null

    private fun fetchContent() {
        // A new load cancels the one still running, so their rows do not mix.
        contentJob?.cancel()
        contentJob = viewModelScope.launch {
            try {
                val categories = repository.getCategories(user.value!!)
                // Cleared before the loop, so rows reappear one by one, in category order, as each
                // loads.
                _categorizedMovies.value = emptyList()
                // A failing category is skipped; the remaining ones are still loaded.
                for (category in categories) {
                    try {
                        val movies = repository.getMovies(user.value!!, categories = category.id)
                        // Builds a new list each time, so the StateFlow sees a changed value and
                        // emits.
                        _categorizedMovies.value = _categorizedMovies.value + CategoriesAndMovies(category, movies)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The catch below clears it when getCategories throws.
                _isRefreshing.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                _isRefreshing.value = false
            }
        }
    }

    fun onSearch(query: String) {
        // Set before launching, so the UI shows searching at once.
        _isSearching.value = true
        viewModelScope.launch {
            try {
                _searchResult.value = repository.getMovies(user.value!!, searchString = query)
                _isSearching.value = false
                _noResults.value = _searchResult.value.isEmpty()
            } catch (e: Exception) {
                // On failure, searchResult and noResults keep their previous values.
                e.printStackTrace()
                _isSearching.value = false
            }
        }
    }

    fun clearSearchResult() {
        _searchResult.value = emptyList()
        // Also resets noResults, so a cleared search shows no empty-result state.
        _noResults.value = false
    }
}
