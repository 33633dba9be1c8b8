/*
 * Shows the player screen for the id, type and format extras of the launching intent, read as
 * strings via toString. It wraps the screen in the app theme and passes it the user loaded from
 * the injected session manager.
 */
package com.dallerix.app.presentation.screens.player

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.presentation.theme.MyAppTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity() {
    @Inject
    lateinit var sessionManager: SessionManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("id").toString()
        val type = intent.getStringExtra("type").toString()
        val format = intent.getStringExtra("format").toString()

        // Content is set only after getUser returns inside this coroutine, so the window stays
        // empty until the user has been loaded.
        lifecycleScope.launch {
            val user = sessionManager.getUser()
            setContent {
                MyAppTheme {
                    PlayerScreen(id, type, user!!, format)
                }
            }
        }
    }
}
