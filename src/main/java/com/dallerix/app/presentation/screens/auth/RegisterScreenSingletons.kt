/*
 * Supplies the register screen's button labels as RowScope composable lambdas held once in an
 * object, ready for a Button content slot.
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

object RegisterScreenSingletons {
    // button labels used by the register screen
    val registerButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.register), modifier = Modifier.padding(5.dp))
    }
    
    /**
     * Same text and 5.dp padding as LoginScreenSingletons.loginButtonLabel, but a separate lambda
     * instance.
     */
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.login), modifier = Modifier.padding(5.dp))
    }
}
