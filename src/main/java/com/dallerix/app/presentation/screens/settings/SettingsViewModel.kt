/*
 * Backs the settings screen with a stored landscape flag, exposed as a StateFlow, and a setter
 * that persists the flag.
 */
package com.dallerix.app.presentation.screens.settings

import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.domain.repository.UserPrefsRepository
import com.dallerix.app.presentation.screens.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The saved user comes from BaseViewModel; the landscape switch reads and writes the stored
 * setting, which MainActivity follows.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val userPrefsRepository: UserPrefsRepository,
    sessionManager: SessionManager
) : BaseViewModel(sessionManager) {

    /**
     * WhileSubscribed(5000) keeps the repository flow collected for 5 s after the last collector
     * leaves, so a quick rotation does not restart it; the value stays false until the first
     * emission.
     */
    val isLandscapeEnabled: StateFlow<Boolean> = userPrefsRepository.landscapeModeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    fun setLandscapeMode(isEnabled: Boolean) {
        // Saving runs in viewModelScope, so it outlives the composable that toggled it but is
        // cancelled if the model is cleared.
        viewModelScope.launch {
            userPrefsRepository.saveLandscapeMode(isEnabled)
        }
    }
}
