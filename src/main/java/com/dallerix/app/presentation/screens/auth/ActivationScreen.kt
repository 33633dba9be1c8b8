/*
 * Shows an account activation form that collects a code, sends it with the given id, username and
 * password to AuthViewModel.activate, and calls onSuccess once the view model's authStatus flow
 * reports true. The view model's error message, loading flag and auth status flows decide what the
 * screen shows. The typed code lives only in local remembered state. The theme view model is
 * obtained with the current context cast to a ViewModelStoreOwner, so the logo follows that
 * owner's theme rather than a screen-scoped copy.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dallerix.app.R
import com.dallerix.app.presentation.components.ActivationField
import com.dallerix.app.presentation.components.AppLogo
import com.dallerix.app.presentation.screens.base.ThemeViewModel

/**
 * id, username and password are not shown or edited here. They are passed unchanged into activate
 * together with the typed code.
 */
@Composable
fun ActivationScreen(
    viewModel: AuthViewModel = hiltViewModel(),
    themeModel: ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    onLoginClick: () -> Unit = {},
    onSuccess: () -> Unit = {},
    id: Int,
    username: String,
    password: String,
) {
    val currentTheme = themeModel.theme.collectAsState().value
    // remember keeps the typed code across recompositions but not across a configuration change,
    // so a rotation clears the field.
    var activation by remember { mutableStateOf("") }
    // Kept as a State object rather than a delegated value, so the error text is read through
    // error.value below.
    val error = viewModel.authErrorMessage.collectAsState()
    val authStatus by viewModel.authStatus.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()

    // Keyed on authStatus, so onSuccess runs once when it turns true, not on every recomposition.
    LaunchedEffect(authStatus) {
        if (authStatus) {
            onSuccess()
        }
    }

    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppLogo(currentTheme, Modifier.height(60.dp))
            Spacer(modifier = Modifier.height(30.dp))
            ActivationField(activation, { activation = it }, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(20.dp))
            // An empty string means there is no error. Any non-empty message from the view model
            // appears between the field and the button until the view model clears it.
            if (error.value.isNotEmpty()) {
                Text(
                    error.value,
                    color = MaterialTheme.colorScheme.error,
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 10.dp),
                )
            }
            // While a request runs, a spinner and the loading label appear above the button. The
            // same flag disables the button.
            if (isLoading) {
                Row(
                    modifier =
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 10.dp),
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(24.dp),
                        color = MaterialTheme.colorScheme.secondary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    )
                    Text(stringResource(R.string.loading), modifier = Modifier.padding(start = 10.dp))
                }
            }
            // The button is enabled only when a code has been typed and no request is in flight.
            // This keeps repeated taps during loading from sending duplicate activate calls. For
            // example, an empty field or isLoading set to true leaves it disabled.
            Button(
                onClick = { viewModel.activate(id, username, password, activation) },
                modifier = Modifier.fillMaxWidth(),
                enabled = activation.isNotEmpty() && !isLoading,
                shape = RoundedCornerShape(5.dp),
            ) {
                Text("Activate ")
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Text(
                    stringResource(R.string.login_question),
                    modifier = Modifier.padding(start = 5.dp, top = 5.dp, bottom = 5.dp),
                )
                // This only invokes the callback. Navigation back to login is left to the caller.
                TextButton(onClick = { onLoginClick() }) { Text(stringResource(R.string.login), fontWeight = FontWeight.Bold) }
            }
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ActivationScreenPreview() {
    // The preview has to pass id, username and password because these three parameters have no
    // defaults. The view models still come from hiltViewModel.
    ActivationScreen(id = -1, username = "", password = "")
}
