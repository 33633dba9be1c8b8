/*
 * Draws a filled button with a play icon followed by a label the caller supplies.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PlayButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Padding added after the caller's modifier sits outside the button's surface, which leaves 8
    // dp of space around the button.
    Button(onClick = onClick, modifier = modifier.padding(8.dp)) {
        Icon(Icons.Filled.PlayArrow, contentDescription = null)
        Text(text, modifier = Modifier.padding(start = 8.dp))
    }
}
