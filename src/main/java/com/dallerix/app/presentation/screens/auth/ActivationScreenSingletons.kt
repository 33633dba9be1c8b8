/*
 * Keeps the activation screen's button labels as composable lambdas whose RowScope receiver
 * matches a Material 3 Button content slot; each is stored once, so callers reuse one instance.
 */
package com.dallerix.app.presentation.screens.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallerix.app.R

object ActivationScreenSingletons {
    // button labels used by the activation screen
    val activateButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.activate), modifier = Modifier.padding(5.dp))
    }
    
    /**
     * Resolves the text with stringResource during composition and pads it 5.dp on every side.
     */
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.login), modifier = Modifier.padding(5.dp))
    }
}
