/*
 * Login and registration text fields built on one private OutlinedTextField wrapper. The public
 * fields differ only in label, hint, icon and keyboard type, taken from string resources, and they
 * leave their value to the caller. Only PasswordField keeps state of its own: whether the password
 * is shown.
 */
package com.dallerix.app.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import com.dallerix.app.R

/**
 * Shared base: single-line, with a leading icon that screen readers skip because its description
 * is null. The keyboard type only picks the on-screen keyboard and does not restrict input.
 */
@Composable
private fun AuthField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    placeholder: String,
    icon: ImageVector,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(icon, contentDescription = null) },
        trailingIcon = trailingIcon,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        visualTransformation = visualTransformation,
        singleLine = true,
    )
}

/**
 * Name and username share the person icon and the text keyboard.
 */
@Composable
fun NameField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) =
    AuthField(value, onValueChange, modifier, stringResource(R.string.name), stringResource(R.string.name_hint), Icons.Default.Person)

/**
 * Email uses the email keyboard layout.
 */
@Composable
fun EmailField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) =
    AuthField(
        value, onValueChange, modifier, stringResource(R.string.email), stringResource(R.string.email_hint),
        Icons.Default.Email, KeyboardType.Email
    )

@Composable
fun UsernameField(value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) =
    AuthField(value, onValueChange, modifier, stringResource(R.string.username), stringResource(R.string.username_hint), Icons.Default.Person)

/**
 * Hidden by default; the eye icon shows or hides the password and tells onPasswordChecked the new
 * visibility.
 */
@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    onPasswordChecked: (Boolean) -> Unit = {},
    modifier: Modifier = Modifier
) {
    // This uses remember, not rememberSaveable, so visibility returns to hidden when the activity
    // is recreated.
    var visible by remember { mutableStateOf(false) }
    // Arguments up to the transformation are positional and must match AuthField's parameter
    // order; trailingIcon is named. While visible is false, the text is masked.
    AuthField(
        value, onValueChange, modifier, stringResource(R.string.password), stringResource(R.string.password_hint),
        Icons.Default.Lock, KeyboardType.Password,
        if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            IconButton(onClick = { visible = !visible; onPasswordChecked(visible) }) {
                // The icon shows the action a tap takes: the crossed eye while the password is
                // visible.
                Icon(if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility, contentDescription = null)
            }
        }
    )
}
