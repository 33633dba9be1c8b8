/*
 * Stores a session token, a Gson-serialized user, the app theme and a landscape flag in one
 * SharedPreferences instance. Each suspend getter and setter runs on the IO dispatcher, and each
 * setter writes through the core-ktx edit block. Getters return a default when their key is
 * absent, and the landscape flag can also be observed as a Flow.
 */
package com.dallerix.app.data.datasource.local

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import androidx.core.content.edit
import com.google.gson.Gson
import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.data.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

class SharedPrefsDataSource(private val sharedPreferences: SharedPreferences) {

    suspend fun setToken(token: String?) = withContext(Dispatchers.IO) {
        // Passing null removes the key, so a later getToken falls back to the default.
        sharedPreferences.edit { putString(KEY_TOKEN, token) }
    }

    suspend fun getToken(): String? = withContext(Dispatchers.IO) {
        sharedPreferences.getString(KEY_TOKEN, "")
    }

    suspend fun setUser(user: User) = withContext(Dispatchers.IO) {
        val json = Gson().toJson(user)
        sharedPreferences.edit {putString(KEY_USER, json) }
    }

    suspend fun getUser(): User? = withContext(Dispatchers.IO) {
        val json = sharedPreferences.getString(KEY_USER, "")
        // Gson returns null for empty input, so a missing user yields null rather than throwing.
        val user = Gson().fromJson(json, User::class.java)
        return@withContext user
    }

    suspend fun removeUser() = withContext(Dispatchers.IO) {
        sharedPreferences.edit {remove(KEY_USER) }
    }

    suspend fun setTheme(theme: AppTheme) = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putString(KEY_THEME, theme.name) }
    }

    suspend fun getTheme(): AppTheme = withContext(Dispatchers.IO) {
        // A missing key yields AUTO, but a stored name that matches no AppTheme constant makes
        // valueOf throw IllegalArgumentException.
        AppTheme.valueOf(sharedPreferences.getString(KEY_THEME, AppTheme.AUTO.name) ?: AppTheme.AUTO.name)
    }

    suspend fun setLandscapeMode(isEnabled: Boolean) = withContext(Dispatchers.IO) {
        sharedPreferences.edit { putBoolean(KEY_LANDSCAPE_MODE, isEnabled) }
    }

    suspend fun getLandscapeMode(): Boolean = withContext(Dispatchers.IO) {
        sharedPreferences.getBoolean(KEY_LANDSCAPE_MODE, false)
    }

    // Emits the current value first, then every later change until the collector is cancelled.
    fun getLandscapeModeFlow(): Flow<Boolean> = callbackFlow {
        val listener = OnSharedPreferenceChangeListener { prefs, key ->
            if (key == KEY_LANDSCAPE_MODE) {
                trySend(prefs.getBoolean(KEY_LANDSCAPE_MODE, false))
            }
        }
        // The listener is registered before the current value is read, so a change made in between
        // still gets sent.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(sharedPreferences.getBoolean(KEY_LANDSCAPE_MODE, false))
        // Suspends until the collector cancels, then unregisters the listener so no further sends
        // occur.
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        private const val KEY_TOKEN = "key_token"
        private const val KEY_USER = "key_user"
        private const val KEY_THEME = "key_theme"
        private const val KEY_LANDSCAPE_MODE = "key_landscape_mode"
    }
}
