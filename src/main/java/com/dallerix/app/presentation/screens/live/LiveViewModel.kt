package com.dallerix.app.presentation.screens.live

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.Live
import com.dallerix.app.data.model.LiveCategory
import com.dallerix.app.data.model.Radio
import com.dallerix.app.data.model.RadioCategory
import com.dallerix.app.data.repository.LiveRepository
import com.dallerix.app.data.repository.RadioRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class LiveViewModel @Inject constructor(
    private val liveRepository: LiveRepository,
    private val radioRepository: RadioRepository,
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {
    /**
     * Starts on tab 0. setTabIndex stores whatever index it is given.
     */
    private val _selectedTabIndex: MutableStateFlow<Int> = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    private val _favoriteLives: MutableStateFlow<List<Live>> = MutableStateFlow(emptyList())
    open val favoriteLives: StateFlow<List<Live>> = _favoriteLives

    private val _lives: MutableStateFlow<List<Live>> = MutableStateFlow(emptyList())
    open val lives: StateFlow<List<Live>> = _lives

    private val _liveCategories: MutableStateFlow<List<LiveCategory>> = MutableStateFlow(emptyList())
    open val liveCategories: StateFlow<List<LiveCategory>> = _liveCategories

    private val _radios: MutableStateFlow<List<Radio>> = MutableStateFlow(emptyList())
    open val radios: StateFlow<List<Radio>> = _radios

    private val _radioCategories: MutableStateFlow<List<RadioCategory>> =
        MutableStateFlow(emptyList())
    open val radioCategories: StateFlow<List<RadioCategory>> = _radioCategories

    init {
        // Reload both category lists and the favourite channels whenever the user changes
        viewModelScope.launch {
            user.collect {
                // Each fetch launches its own coroutine, so one failing does not stop the others,
                // and they may finish in any order.
                fetchLiveCategories()
                fetchRadioCategories()
                fetchFavoriteLives()
            }
        }
    }

    private fun fetchLiveCategories() {
        viewModelScope.launch {
            try {
                // A null user throws here and is caught below. On any failure the list keeps its
                // previous value, which is empty before the first success.
                _liveCategories.value = liveRepository.getCategories(user.value!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fetchFavoriteLives() {
        viewModelScope.launch {
            try {
                _favoriteLives.value = liveRepository.getLives(user.value!!, onlyFavorites = 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var livesJob: Job? = null

    fun getLives(categoryId: Int) {
        livesJob?.cancel()
        livesJob = viewModelScope.launch {
            // Each call starts its own collection of user, so this category is fetched again on
            // every user emission. Calling getLives again cancels the earlier collector, so only
            // the last chosen category is fetched.
            user.collect {
                try {
                    _lives.value = liveRepository.getLives(user.value!!, 200, listOf(categoryId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun fetchRadioCategories() {
        viewModelScope.launch {
            try {
                _radioCategories.value = radioRepository.getCategories(user.value!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private var radiosJob: Job? = null

    fun getRadios(categoryId: Int) {
        radiosJob?.cancel()
        radiosJob = viewModelScope.launch {
            // As in getLives, each call replaces the earlier collector with one that refetches
            // this category on every user emission.
            user.collect {
                try {
                    _radios.value = radioRepository.getRadios(user.value!!, 200, listOf(categoryId))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setTabIndex(index: Int) {
        _selectedTabIndex.value = index
    }
}
