/*
 * Keeps the signed-in user as observable state. It loads the user from SessionManager once when
 * the view model is created, then keeps that state in step with updates and logout.
 */
package com.dallerix.app.presentation.screens.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.model.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
open class BaseViewModel @Inject constructor(
    private val sessionManager: SessionManager
) : ViewModel() {

    /**
     * Starts as null, so observers see no user until the first load finishes, and keep seeing null
     * if getUser throws.
     */
    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user

    init {
        fetchUser()
    }

    private fun fetchUser() {
        viewModelScope.launch {
            try {
                _user.value = sessionManager.getUser()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateUser(user: User) {
        viewModelScope.launch {
            sessionManager.updateUser(user)
            // Published only after the session store call returns, so observers never see a user
            // that has not been handed to SessionManager.
            _user.value = user
        }
    }

    fun logoutUser() {
        viewModelScope.launch {
            sessionManager.logout()
            // Cleared after logout completes.
            _user.value = null
        }
    }

}
