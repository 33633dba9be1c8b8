/*
 * Drives sign-in, sign-up and account activation for the auth screens, publishing results through
 * read-only StateFlows backed by private mutable ones. Each public call launches in
 * viewModelScope, clears the error, raises isLoading, calls AuthRepository and, on success, stores
 * the session token and user through UserPrefsRepository before setting authStatus to true. A 403
 * at login sets isExpired and parks the typed credentials in the public temp fields for a later
 * activate call. Every failure path lowers isLoading and sets a localized message.
 */
package com.dallerix.app.presentation.screens.auth

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dallerix.app.R
import com.dallerix.app.data.model.AuthErrorResponse
import com.dallerix.app.data.model.User
import com.dallerix.app.data.repository.AuthRepository
import com.dallerix.app.domain.repository.UserPrefsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val prefRepository: UserPrefsRepository,
    @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * An empty string means no error; each public call clears it first so a stale message does not
     * show during a new attempt.
     */
    private val _authErrorMessage = MutableStateFlow("")
    val authErrorMessage: StateFlow <String> = _authErrorMessage

    /**
     * Becomes true only after a token and a user have both been saved; nothing in this class sets
     * it back to false.
     */
    private val _authStatus = MutableStateFlow(false)
    val authStatus: StateFlow <Boolean> = _authStatus

    /**
     * Filled by fetchUserInfo after login, or by register straight from the create response.
     */
    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow <User?> = _user

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow <Boolean> = _isLoading

    /**
     * True only when a login got a 403 whose error body carried a user id; every login resets it.
     */
    private val _isExpired = MutableStateFlow(false)
    val isExpired: StateFlow <Boolean> = _isExpired

    // Temp users info for activating
    var tempUserID = -1
    /**
     * A tempUserID of -1 means no pending activation, and activate treats -1 as the branch that
     * takes credentials from the server response instead.
     */
    var tempUsername = ""
    var tempPassword = ""


    fun login(username: String, password: String) {
        viewModelScope.launch {
            try {
                _authErrorMessage.value = ""
                _isLoading.value = true
                // Resetting the pending activation here keeps an earlier 403 from leaking into
                // this attempt.
                tempUserID = -1
                tempUsername = ""
                tempPassword = ""
                _isExpired.value = false

                val response = authRepository.login(username, password)

                if (response.isSuccessful) {
                    // A missing body makes this throw, and the catch below turns that into the
                    // unknown error.
                    val body = response.body()!!

                    // A successful HTTP reply with success false is shown as wrong credentials,
                    // not as a server failure.
                    if (body.success) {
                        // Save token
                        prefRepository.saveToken(body.response.sessionToken)
                        // Get info
                        fetchUserInfo(username, password)
                    } else {
                        _isLoading.value = false
                        _authErrorMessage.value =
                            context.getString(R.string.incorrect_information_error)
                    }

                } else {
                    // A 403 means the account needs activation. Its error body carries the user
                    // id, which is kept with the typed credentials so that activate() can log in
                    // again afterwards. With no id, or with any other code, the unknown error
                    // shows.
                    if (response.code() == 403) {
                        // Get user id
                        val errorData = Gson().fromJson(
                            response.errorBody()?.string() ?: "",
                            AuthErrorResponse::class.java
                        )

                        // Gson returns null for an empty string, which is why every step of this
                        // lookup uses a safe call.
                        val expiredUserID = errorData?.response?.id
                        if (expiredUserID != null) {
                            tempUserID = expiredUserID
                            tempUsername = username
                            tempPassword = password
                            _isExpired.value = true
                        } else {
                            _authErrorMessage.value = context.getString(R.string.unknown_error)
                        }
                        _isLoading.value = false
                    } else {
                        _isLoading.value = false
                        _authErrorMessage.value = context.getString(R.string.unknown_error)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _isLoading.value = false
                _authErrorMessage.value = context.getString(R.string.unknown_error)
            }
        }
    }

    /**
     * Runs in its own coroutine, so login's coroutine ends while isLoading stays true until this
     * one lowers it.
     */
    private fun fetchUserInfo(username: String, password: String) {
        viewModelScope.launch {
            try {
                _user.value = authRepository.getAccountInfo(username, password)
                // The non-null assertion throws if the repository gave back null, which lands in
                // the catch as the unknown error.
                prefRepository.saveUser(_user.value!!)
                _authStatus.value = true
                _isLoading.value = false
            } catch (e: Exception) {
                e.printStackTrace()
                _authErrorMessage.value = context.getString(R.string.unknown_error)
                _isLoading.value = false
            }
        }
    }

    fun register(name: String, email: String, username: String, password: String) {
        viewModelScope.launch {
            try {
                _authErrorMessage.value = ""
                _isLoading.value = true

                val response = authRepository.register(
                    name, email,
                    username, password, "m3u8,ts,rtmp", "2"
                )

                // After a successful create, the login below uses the username and password from
                // the returned user rather than the typed ones.
                if (response.success) {
                    // Set user
                    _user.value = response.response

                    // Login with created account
                    val loginUsername = _user.value!!.username
                    val loginPassword = _user.value!!.password
                    // This login does not handle a 403; a non-2xx reply has no body, so the
                    // assertion throws and the catch shows the unknown error.
                    val loginData = authRepository.login(loginUsername, loginPassword).body()!!

                    if (loginData.success) {
                        // Save user
                        prefRepository.saveUser(_user.value!!)
                        // Save token
                        prefRepository.saveToken(loginData.response.sessionToken)
                        _authStatus.value = true
                        _isLoading.value = false
                    } else {
                        _isLoading.value = false
                        _authErrorMessage.value =
                            context.getString(R.string.incorrect_information_error)
                    }
                } else {
                    // Not created, e.g. a taken username
                    _isLoading.value = false
                    _authErrorMessage.value =
                        context.getString(R.string.incorrect_information_error)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _isLoading.value = false
                _authErrorMessage.value = context.getString(R.string.unknown_error)
            }
        }
    }

    fun activate(id: Int, username: String, password: String, code: String) {
        viewModelScope.launch {
            try {
                _authErrorMessage.value = ""
                _isLoading.value = true

                // With id -1 there is no parked account, so the code alone is sent and the
                // server's reply has to supply the new account.
                if (id != -1) {
                    // Activate with specific user
                    val data = authRepository.activate(
                        code,
                        "Activated by Android APP - Code is: $code and User ID is: $id",
                        id
                    )

                    if (data.success) {
                        // Login with activated account
                        login(username, password)
                    } else {
                        _isLoading.value = false
                        _authErrorMessage.value =
                            context.getString(R.string.incorrect_information_error)
                    }
                } else {
                    // Activate without user
                    val data = authRepository.activate(
                        code,
                        "Activated by Android APP - Code is: $code"
                    )

                    if (data.success) {
                        // Login with activated account
                        val newAccountUsername = data.info.newUser!!.username
                        val newAccountPassword = data.info.newUser.password
                        login(newAccountUsername, newAccountPassword)
                    } else {
                        _isLoading.value = false
                        _authErrorMessage.value =
                            context.getString(R.string.incorrect_information_error)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _isLoading.value = false
                _authErrorMessage.value = context.getString(R.string.unknown_error)
            }
        }
    }
}
