/*
 * Chooses the light or dark logo drawable from the theme setting and draws it. AUTO defers to the
 * system's dark-mode flag.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dallerix.app.R
import com.dallerix.app.data.model.AppTheme

/**
 * A caller-supplied modifier replaces the 35 dp default height rather than adding to it.
 */
@Composable
fun AppLogo(theme: AppTheme = AppTheme.AUTO, modifier: Modifier = Modifier.height(35.dp)) {

    val logo = when (theme) {
        AppTheme.LIGHT -> painterResource(R.drawable.app_logo_light)
        AppTheme.DARK -> painterResource(R.drawable.app_logo_dark)
        // Reading the system flag inside composition makes the logo swap when the system dark-mode
        // setting changes.
        AppTheme.AUTO -> {
            val isSystemDark = isSystemInDarkTheme()
            painterResource(if (isSystemDark) R.drawable.app_logo_dark else R.drawable.app_logo_light)
        }
    }

    Image(
        painter = logo,
        contentDescription = "App Logo",
        modifier = modifier
    )

}
