/*
 * Renders a collapsible block: a full-width title row flips a saved expanded flag, the arrow icon
 * mirrors that flag, and the content slot is composed only while the flag is true.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dallerix.app.presentation.theme.typography

/**
 * A titled section whose content a tap on the title shows or hides; it starts as isExpanded says.
 */
@Composable
fun ExpandableSection(
    title: String,
    isExpanded: Boolean,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the flag across recomposition and configuration changes; isExpanded
    // only seeds it on first composition, so changing the argument later does not open or close
    // the section.
    var expanded by rememberSaveable { mutableStateOf(isExpanded) }
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        // clickable comes before padding, so the tap target includes the 8 dp above and below the
        // title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width the icon leaves, which keeps the arrow at
            // the end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = typography.titleMedium.fontSize,
                fontWeight = FontWeight.Bold
            )
            Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, contentDescription = null)
        }
        // While collapsed the content leaves composition, so any state remembered inside it is
        // lost and rebuilt when the section reopens.
        if (expanded) content()
    }
}
