/*
 * Implements UserPrefsRepository by passing every call straight to SharedPrefsDataSource, so
 * token, user, theme and landscape-mode values are stored and read there with no extra logic.
 * Nullability and default values of the getters come from the data source.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.data.datasource.local.SharedPrefsDataSource
import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.data.model.User
import com.dallerix.app.domain.repository.UserPrefsRepository
import kotlinx.coroutines.flow.Flow

class UserPrefsRepositoryImpl (
    private val sharedPrefsDataSource : SharedPrefsDataSource
): UserPrefsRepository {
    override suspend fun saveToken(token: String) {
        sharedPrefsDataSource.setToken(token)
    }
    /**
     * The return type is inferred from the data source, so it must be assignable to the String?
     * declared by the interface.
     */
    override suspend fun getToken()= sharedPrefsDataSource.getToken()
    override suspend fun saveUser(user: User) {
        sharedPrefsDataSource.setUser(user)
    }
    override suspend fun getUser()= sharedPrefsDataSource.getUser()
    override suspend fun removeUser() {
        sharedPrefsDataSource.removeUser()
    }
    override suspend fun saveTheme(theme: AppTheme) {
        sharedPrefsDataSource.setTheme(theme)
    }
    override suspend fun getTheme() = sharedPrefsDataSource.getTheme()

    override suspend fun saveLandscapeMode(isEnabled: Boolean) {
        sharedPrefsDataSource.setLandscapeMode(isEnabled)
    }

    override suspend fun getLandscapeMode() = sharedPrefsDataSource.getLandscapeMode()

    /**
     * The getter has no backing field, so each read calls getLandscapeModeFlow again instead of
     * reusing one Flow.
     */
    override val landscapeModeFlow: Flow<Boolean>
        get() = sharedPrefsDataSource.getLandscapeModeFlow()
}
