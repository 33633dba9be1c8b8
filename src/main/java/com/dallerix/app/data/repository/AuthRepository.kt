/*
 * Wraps AuthService calls for login, account lookup, registration and activation, passing
 * arguments straight through except where it builds a request body or unwraps a reply. Login
 * returns the whole Retrofit Response so callers can check status codes and error bodies
 * themselves. The account lookups return only the nullable response field.
 */
package com.dallerix.app.data.repository

import com.dallerix.app.data.datasource.AuthService
import com.dallerix.app.data.model.AccountInfoResponse
import com.dallerix.app.data.model.ActivationResponse
import com.dallerix.app.data.model.AuthRequest
import com.dallerix.app.data.model.AuthResponse
import com.dallerix.app.data.model.LineRequest
import com.dallerix.app.data.model.User
import retrofit2.Response
import javax.inject.Inject

class AuthRepository @Inject constructor(
    private val service: AuthService
) {
    suspend fun login(username: String, password: String): Response<AuthResponse> {
        // Credentials go nested under line_request inside an AuthRequest body, not as the separate
        // arguments the other calls use.
        val request = AuthRequest(
            line_request = LineRequest(username, password)
        )
        return service.login(request)
    }

    suspend fun getAccountInfo(username: String, password: String): User? {
        return service.getAccountInfo(username, password).response
    }

    /**
     * Overload that reuses the stored credentials of an existing User, for example to refresh its
     * account data.
     */
    suspend fun getAccountInfo(user: User): User? {
         return service.getAccountInfo(user.username, user.password).response
    }

    suspend fun register(name: String, email: String, username: String, password: String, outputFormats: String, trialTemplateId: String): AccountInfoResponse {
        return service.register(name, email, username, password, outputFormats, trialTemplateId)
    }

    suspend fun activate(code: String, note: String, id: Int? = null): ActivationResponse {
        return service.activate(code, note, id)
    }
}
