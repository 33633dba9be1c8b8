/*
 * Declares the domain-layer contract for storing the auth token, the current user, the app theme
 * and the landscape-mode flag, with suspend accessors plus a Flow for watching landscape mode.
 */
package com.dallerix.app.domain.repository

import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.data.model.User
import kotlinx.coroutines.flow.Flow

interface UserPrefsRepository {
    suspend fun saveToken(token: String)
    suspend fun getToken(): String?
    suspend fun saveUser(user: User)
    suspend fun getUser(): User?
    suspend fun removeUser()
    suspend fun saveTheme(theme: AppTheme)
    suspend fun getTheme(): AppTheme
    suspend fun saveLandscapeMode(isEnabled: Boolean)
    suspend fun getLandscapeMode(): Boolean
    val landscapeModeFlow: Flow<Boolean>
}
