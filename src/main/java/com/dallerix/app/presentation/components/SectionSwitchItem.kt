/*
 * Renders a labelled toggle row: a bold title beside a Material 3 switch. The switch keeps no
 * state of its own. The caller passes `checked` and must update it from `onCheckedChange` for the
 * toggle to move.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dallerix.app.presentation.theme.typography

/**
 * Passing null for onCheckedChange leaves the switch shown but not interactive; the default empty
 * lambda keeps it clickable yet ignores changes.
 */
@Composable
fun SectionSwitchItem(
    title: String = "",
    checked: Boolean = false,
    onCheckedChange: ((Boolean) -> Unit)? = {},
) {
    Row(
        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1f gives the title all leftover width, so the switch stays pinned at the
        // row's end even when the title is long or empty.
        Text(
            text = title,
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp)
                .weight(1f),
            fontSize = typography.bodyMedium.fontSize,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.padding(start = 8.dp, end = 8.dp)
        )
    }
}

@Preview(showBackground = false)
@Composable
fun SectionSwitchItemPreview() {
    SectionSwitchItem(
        title = "Test Title",
        checked = true
    )
}
