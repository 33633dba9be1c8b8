/*
 * Lays out an optional header above a horizontally scrolling row, rendering each list element
 * through the caller's itemContent lambda, generic over the element type.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun <T> ShelfRow(
    header: @Composable (() -> Unit)? = null,
    items: List<T>,
    itemContent: @Composable (T) -> Unit
) {
    Column {
        // With a null header nothing is emitted, so the row sits directly at the column's top.
        header?.invoke()
        LazyRow(contentPadding = PaddingValues(horizontal = 8.dp)) {
            items(items) { item ->
                itemContent(item)
            }
        }
    }
}
