/*
 * Shows a login form: the username and password live in local Compose state, while the error text,
 * success, loading and expiry flags are collected from AuthViewModel flows. The login button sends
 * both fields to viewModel.login. The screen then reacts to the view model's flows: a true
 * authStatus calls onLoginSuccess, and a true isExpired passes the view model's temporary user ID,
 * username and password to onActivationRequired. ThemeViewModel only chooses the logo variant, and
 * the register and activation links just call their callbacks.
 */
package com.dallerix.app.presentation.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dallerix.app.R
import com.dallerix.app.presentation.components.AppLogo
import com.dallerix.app.presentation.components.PasswordField
import com.dallerix.app.presentation.components.UsernameField
import com.dallerix.app.presentation.screens.base.ThemeViewModel

@Composable
fun LoginScreen(
    viewModel : AuthViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    onRegisterClick : () -> Unit = {},
    onActivationClick : () -> Unit = {},
    onLoginSuccess : () -> Unit = {},
    onActivationRequired: (userID: Int, username: String, password: String) -> Unit,
) {
    val currentTheme = themeViewModel.theme.collectAsState().value
    // These fields use remember, so typed text persists across recompositions but resets once the
    // screen leaves composition.
    var username by remember {mutableStateOf("")}
    var password by remember {mutableStateOf("")}
    val errorMsg by viewModel.authErrorMessage.collectAsState()
    val status by viewModel.authStatus.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val expired by viewModel.isExpired.collectAsState()

    // The effect restarts only when status changes value, so onLoginSuccess runs once per
    // false-to-true change, including on first composition if status is already true.
    LaunchedEffect(status) {
        if (status) { onLoginSuccess() }
    }

    LaunchedEffect(expired) {
        // The temporary fields are read at the moment expired turns true, so the view model must
        // fill them before setting isExpired, or the callback receives stale values.
        if (expired) { onActivationRequired(viewModel.tempUserID, viewModel.tempUsername, viewModel.tempPassword) }
    }

    Surface {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp)
        ) {
            AppLogo(theme = currentTheme, modifier = Modifier.height(60.dp))
            Spacer(modifier = Modifier.height(30.dp))
            UsernameField(value = username, onValueChange = {username = it}, modifier = Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(15.dp))
            PasswordField(
                value = password,
                onValueChange = {password = it},
                onPasswordChecked = {},
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(20.dp))
            // An empty message means no error, so the text is added only when there is something
            // to show, and the spacing below it appears only then.
            if (errorMsg.isNotEmpty()) {
                Text(text = errorMsg, color = MaterialTheme.colorScheme.error, modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 10.dp))
            }
            // The spinner row appears only while isLoading is true, and the same flag disables the
            // button below.
            if (loading) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 10.dp)
                ) {
                    CircularProgressIndicator(modifier = Modifier.width(24.dp), color = MaterialTheme.colorScheme.secondary, trackColor = MaterialTheme.colorScheme.surfaceVariant)
                    Text(text = stringResource(R.string.loading), modifier = Modifier.padding(start = 10.dp))
                }
            }
            // The button is enabled only when both fields have text and no request is running. For
            // example, username "a" with an empty password gives false. Two filled fields with
            // loading true also give false, which blocks a second login call while one is in
            // flight.
            val enabled : Boolean = username.isNotEmpty() && password.isNotEmpty() && !loading
            Button(
                onClick = { viewModel.login(username, password) },
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                shape = RoundedCornerShape(5.dp),
            ) { Text(stringResource(R.string.login)) }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.register_question),
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 5.dp))
                // Navigation is left to the caller. The default empty lambda makes this a no-op
                // unless a handler is supplied.
                TextButton(onClick = {onRegisterClick()}) {
                    Text(text = stringResource(R.string.register), style = MaterialTheme.typography.labelLarge,)
                }
            }
            HorizontalDivider()
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding()
            ) {
                Text(text = stringResource(R.string.activation_question),
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 5.dp))
                // Like the register link, this only calls the caller-supplied onActivationClick
                // and changes no screen state.
                TextButton(onClick = {onActivationClick()}) {
                    Text(text = stringResource(R.string.code_submission), style = MaterialTheme.typography.labelLarge,)
                }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun LoginScreenPreview() {
}
