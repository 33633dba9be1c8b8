/*
 * Every call is forwarded unchanged to the injected UserPrefsRepository, which PrefsModule
 * provides as a singleton.
 */
package com.dallerix.app.data.datasource.local

import com.dallerix.app.data.model.User
import com.dallerix.app.domain.repository.UserPrefsRepository
import javax.inject.Inject

/**
 * The saved session: a stored user means someone is logged in.
 */
class SessionManager @Inject constructor(
    private val userPrefsRepository: UserPrefsRepository
) {
    suspend fun getUser(): User? = userPrefsRepository.getUser()

    suspend fun updateUser(user: User) = userPrefsRepository.saveUser(user)

    /**
     * Logging out only removes the stored user.
     */
    suspend fun logout() = userPrefsRepository.removeUser()
}
