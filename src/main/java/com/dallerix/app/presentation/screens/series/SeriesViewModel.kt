/*
 * Loads the series screen's data for the current user and exposes it as read-only StateFlows
 * backed by private mutable ones. Every value the user flow emits starts two coroutine loads in
 * viewModelScope: the favorites list and the per-category rows, which grow one category at a time
 * so the UI sees partial results. refresh raises isRefreshing and repeats both loads once, and the
 * loads lower it again. Search runs on its own: onSearch fills searchResult and noResults, and
 * clearSearchResult resets them. A failed request is printed, and the values already published
 * stay as they were.
 */
package com.dallerix.app.presentation.screens.series

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.CategoriesAndSeries
import com.dallerix.app.data.model.Series
import com.dallerix.app.data.repository.SeriesRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
open class SeriesViewModel
    @Inject
    constructor(
        private val repository: SeriesRepository,
        sessionManager: SessionManager,
    ) : BaseViewModel(sessionManager) {
        private val _favoriteSeries = MutableStateFlow<List<Series>>(listOf())
        open val favoriteSeries: StateFlow<List<Series>> = _favoriteSeries

        // Rows follow the order getCategories returns, with one entry per category whose series
        // loaded.
        private val _categorizedSeries = MutableStateFlow<List<CategoriesAndSeries>>(listOf())
        open val categorizedSeries: StateFlow<List<CategoriesAndSeries>> = _categorizedSeries

        // Only refresh sets this to true; the init loads also write false, which leaves it
        // unchanged.
        private val _isRefreshing = MutableStateFlow(false)
        open val isRefreshing: StateFlow<Boolean> = _isRefreshing

        private val _searchResult = MutableStateFlow<List<Series>>(listOf())
        open val searchResult: StateFlow<List<Series>> = _searchResult
        private val _isSearching = MutableStateFlow(false)
        open val isSearching: StateFlow<Boolean> = _isSearching
        // True only after a successful search returns an empty list.
        private val _noResults = MutableStateFlow(false)
        open val noResults: StateFlow<Boolean> = _noResults

        // Each user value starts both loads, so a change of user reloads everything.
        init {
            viewModelScope.launch {
                user.collect {
                    fetchFavoriteSeries()
                    fetchContent()
                }
            }
        }

        fun refresh() {
            viewModelScope.launch {
                _isRefreshing.value = true
                // Once, for the current user; the collector in init follows later changes.
                user.take(1).collect {
                    fetchFavoriteSeries()
                    fetchContent()
                }
            }
        }

        private fun fetchFavoriteSeries() {
            viewModelScope.launch {
                try {
                    _favoriteSeries.value =
                        repository.getSeries(
                            user.value!!,
                            onlyFavorites = 1,
                        )
                    // Whichever load ends first, loaded or failed, clears the refresh indicator.
                    _isRefreshing.value = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    _isRefreshing.value = false
                }
            }
        }

        // Holds the running categorized load, so the next fetchContent can cancel it.
        private var contentJob: Job? = null

        private fun fetchContent() {
            // A new load cancels the one still running, so their rows do not mix.
            contentJob?.cancel()
            contentJob = viewModelScope.launch {
                try {
                    // The old rows are cleared only after categories arrive, so they stay on
                    // screen during this request and are kept if it fails.
                    val categories = repository.getCategories(user.value!!)
                    _categorizedSeries.value = listOf()
                    categories.forEach { category ->
                        try {
                            val seriesList =
                                repository.getSeries(
                                    user.value!!,
                                    categories = category.id,
                                )
                            val categorizedSeries =
                                CategoriesAndSeries(
                                    category,
                                    seriesList,
                                )
                            // Each step publishes a new list with one more row, so collectors get
                            // every partial state.
                            _categorizedSeries.value = _categorizedSeries.value + categorizedSeries
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Runs after the last category, even if some were skipped.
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
            // Earlier searches keep running, and whichever ends last sets the result.
            viewModelScope.launch {
                try {
                    _searchResult.value = repository.getSeries(user.value!!, searchString = query)
                    _isSearching.value = false
                    _noResults.value = _searchResult.value.isEmpty()
                } catch (e: Exception) {
                    e.printStackTrace()
                    _isSearching.value = false
                }
            }
        }

        // Leaves isSearching alone, so a search still running can fill the result again.
        fun clearSearchResult() {
            _searchResult.value = listOf()
            _noResults.value = false
        }
    }
