/*
 * Displays the text it is given and reports every edit through onChange, so the caller owns the
 * text state. It reads the focus manager from composition and ties the keyboard's Next action to
 * it.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.dallerix.app.R

/**
 * Single-line outlined text field for entering an activation code.
 * Pressing "Next" on the keyboard moves focus down to the next field.
 */
@Composable
fun ActivationField(
    value: String,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.activation_code),
    placeholder: String = stringResource(R.string.activation_hint),
) {
    // The focus manager comes from the composition this field is placed in, so focus moves only
    // among fields in that same hierarchy.
    val focus = LocalFocusManager.current
    // Keyed on focus, the same lambda is reused across recompositions and rebuilt only when a
    // different focus manager appears.
    val onNext: KeyboardActionScope.() -> Unit = remember(focus) {
        { focus.moveFocus(FocusDirection.Down) }
    }
    // Edits are not applied here: if the caller ignores onChange and keeps passing the old value,
    // the field keeps showing the old text.
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        modifier = modifier,
        label = { Text(label) },
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = onNext),
        singleLine = true,
    )
}
