/*
 * Builds the registration form: four text fields whose values live in local composable state, plus
 * error, loading and authentication state read from the auth view model. Tapping the register
 * button passes the four current values to authViewModel.register. After that the screen only
 * reacts to the view model's flows: it shows their error text, shows a spinner while loading, and
 * calls onRegisterSuccess once authStatus turns true. The theme view model is resolved against the
 * hosting context as ViewModelStoreOwner, so it is the instance scoped to that owner rather than
 * to this destination. All navigation is left to the caller through the two callbacks.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dallerix.app.R
import com.dallerix.app.presentation.components.AppLogo
import com.dallerix.app.presentation.components.EmailField
import com.dallerix.app.presentation.components.NameField
import com.dallerix.app.presentation.components.PasswordField
import com.dallerix.app.presentation.components.UsernameField
import com.dallerix.app.presentation.screens.base.ThemeViewModel

/**
 * Questa è la schermata di registrazione dell'app
 *
 * @param authViewModel è il ViewModel associato alla RegisterScreen
 */
@Composable
fun RegisterScreen(
    authViewModel: AuthViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    onLoginClick: () -> Unit = {},
    onRegisterSuccess: () -> Unit = {}
) {
    // Ottengo i dati dal ViewModel
    val currentTheme by themeViewModel.theme.collectAsState()
    // Variabili locali per i campi del form
    var name by remember { mutableStateOf("") }
    // Each field is kept with remember, not rememberSaveable, so typed values are lost whenever
    // this composition is recreated, for example on a configuration change.
    var email by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // An empty string means there is no error to show, because the error Text below is composed
    // only when this is non-empty.
    val error: String by authViewModel.authErrorMessage.collectAsState()
    // This flow's value is the key of the LaunchedEffect below, so the effect restarts only when
    // authStatus changes. Success is reported once per change to true, not on every recomposition.
    val authStatus by authViewModel.authStatus.collectAsState()
    // While this is true, the spinner row is shown and the register button is disabled, which
    // blocks a second register call during a pending one.
    val isLoading: Boolean by authViewModel.isLoading.collectAsState()

    // 1) Se l'authStatus mi dice che ora sono autenticato, vuol dire che sono stato registrato correttamente
    // 2) Richiamo la callback onRegisterSuccess passata come parametro per fare la navigazione verso la nuova schermata
    LaunchedEffect(authStatus) { if(authStatus) onRegisterSuccess() }

    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The current theme is passed in so the logo can follow the theme collected from
            // ThemeViewModel.
            AppLogo(
                theme = currentTheme,
                modifier = Modifier.height(60.dp)
            )

            Spacer(modifier = Modifier.height(30.dp))

            NameField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(15.dp))

            EmailField(
                value = email,
                onValueChange = { email = it },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(15.dp))

            UsernameField(
                value = username,
                onValueChange = { username = it },
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(15.dp))

            // Whatever PasswordField reports through onPasswordChecked is ignored here. The button
            // only checks that the password is non-empty.
            PasswordField(
                value = password,
                onValueChange = { password = it },
                onPasswordChecked = {  },
                modifier = Modifier.fillMaxWidth()
            )

            // Sits above the optional error and loading rows, so the gap before the button stays
            // the same whether or not they are shown.
            Spacer(modifier = Modifier.height(20.dp))

            // Messaggio di errore
            if(error.isNotEmpty()) Text(
                text = error,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 10.dp)
            )

            // Indicatore di caricamento
            if(isLoading) Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // No progress value is given, so the indicator is the indeterminate, continuously
                // spinning variant.
                CircularProgressIndicator(
                    modifier = Modifier.width(24.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    trackColor = MaterialTheme.colorScheme.surfaceVariant,
                )
                Text(
                    text = stringResource(R.string.loading),
                    modifier = Modifier.padding(start = 10.dp)
                )
            }

            // LOGICA: Il bottone è attivo solo se ci sono dati e non sta caricando
            val isButtonEnabled = name.isNotEmpty() && email.isNotEmpty() && username.isNotEmpty() && password.isNotEmpty() && !isLoading

            // Enabled only when all four fields are non-empty and nothing is loading. With name
            // "a", email "b", username "c", password "d" and isLoading false, it is enabled. If
            // any field is "" or isLoading is true, it is disabled. There is no format check here.
            Button(
                onClick = { authViewModel.register(name, email, username, password) },
                modifier = Modifier.fillMaxWidth(),
                enabled = isButtonEnabled,
                shape = RoundedCornerShape(5.dp)
            ) { Text(stringResource(R.string.register_btn)) }

            Spacer(modifier = Modifier.height(10.dp))

            // The login prompt and its link are laid out side by side. Switching to login is left
            // entirely to the onLoginClick callback.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(R.string.login_question),
                    modifier = Modifier.padding(
                        start = 5.dp,
                        top = 5.dp,
                        bottom = 5.dp
                    )
                )
                TextButton(onClick = { onLoginClick() }) { Text(stringResource(R.string.login_btn)) }
            }
        }
    }
}

/**
 * The two preview annotations render the same default RegisterScreen, the second with the night UI
 * mode set.
 */
@Preview(
    name = "Register - Light Mode",
    showBackground = true,
)
@Preview(
    name = "Register - Dark Mode",
    showBackground = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES,
)
@Composable
fun RegisterScreenPreview() {
    // Uses every default argument, so the view models come from hiltViewModel and both callbacks
    // do nothing.
    RegisterScreen()
}
