/*
 * Exposes the app theme and a landscape-mode flag, both read from UserPrefsRepository. The theme
 * starts as AUTO, and the stored value replaces it once the init load finishes. setTheme saves
 * first, then publishes.
 */
package com.dallerix.app.presentation.screens.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.domain.repository.UserPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ThemeViewModel @Inject constructor(
    private val prefRepository: UserPrefsRepository
) : ViewModel() {

    private val _theme = MutableStateFlow(AppTheme.AUTO)
    val theme: StateFlow<AppTheme> = _theme

    /**
     * Collects upstream only while observed, keeping it alive 5 seconds after the last collector
     * leaves. It reads false until the preference flow emits.
     */
    val isLandscapeEnabled: StateFlow<Boolean> = prefRepository.landscapeModeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        fetchTheme()
    }

    private fun fetchTheme() {
        viewModelScope.launch {
            _theme.value = prefRepository.getTheme()
        }
    }

    fun setTheme(theme: AppTheme) {
        viewModelScope.launch {
            prefRepository.saveTheme(theme)
            _theme.value = theme
        }
    }

}
