/*
 * Stores the login screen's three button labels as RowScope composable lambdas for Button content
 * slots, each created once in this object and reused across recompositions.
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

object LoginScreenSingletons {
    // button labels used by the login screen
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.login), modifier = Modifier.padding(5.dp))
    }
    
    /**
     * The string is resolved by stringResource each time the lambda composes, so it follows the
     * current resource configuration.
     */
    val registerButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.register), modifier = Modifier.padding(5.dp))
    }
    
    val activateButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.activate), modifier = Modifier.padding(5.dp))
    }
}
