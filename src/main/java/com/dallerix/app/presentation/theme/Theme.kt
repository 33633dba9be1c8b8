/*
 * Wraps content in MaterialTheme with the shared typography and Material 3's default light or dark
 * colour scheme, chosen from AppTheme.
 */
package com.dallerix.app.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import com.dallerix.app.data.model.AppTheme

/**
 * LIGHT and DARK pick their scheme; AUTO follows the system's dark mode.
 */
@Composable
fun MyAppTheme(theme: AppTheme = AppTheme.AUTO, content: @Composable () -> Unit) {
    val dark = when (theme) {
        AppTheme.LIGHT -> false
        AppTheme.DARK -> true
        // The system setting is read during composition, so under AUTO a switch to or from dark
        // mode recomposes the content with the other scheme.
        AppTheme.AUTO -> isSystemInDarkTheme()
    }
    MaterialTheme(
        colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
        typography = typography,
        content = content
    )
}
