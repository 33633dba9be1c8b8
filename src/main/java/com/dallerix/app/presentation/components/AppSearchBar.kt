/*
 * Composable search bar whose text lives inside the component, while the searching state, the
 * no-results flag and the result list come from the caller. The caller decides what a search does
 * and renders each result through itemContent in a horizontal row.
 */
package com.dallerix.app.presentation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dallerix.app.R

/**
 * A search field over a row of results. The keyboard's search action calls onSearch with the typed
 * text; the close icon empties the field and calls onCloseSearch.
 */
@Composable
fun <T> AppSearchBar(
    onSearch: (String) -> Unit,
    onCloseSearch: () -> Unit,
    isSearching: Boolean,
    noResults: Boolean,
    searchResult: List<T>,
    itemContent: @Composable (T) -> Unit,
) {
    // rememberSaveable keeps the typed text across configuration changes such as rotation.
    var query by rememberSaveable { mutableStateOf("") }
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.search)) },
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Clearing resets the text before telling the caller, and the button only
                    // appears while the field holds text.
                    IconButton(onClick = { query = ""; onCloseSearch() }) {
                        Icon(Icons.Filled.Close, contentDescription = "Clear")
                    }
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (query.isNotBlank()) onSearch(query) }),
            singleLine = true,
        )
        // The progress bar shows whenever isSearching is true, above any message or results.
        if (isSearching) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        // noResults wins over the list: with both set, only the message shows. An empty list with
        // noResults false shows nothing.
        if (noResults) {
            Text(stringResource(R.string.no_items_to_display), modifier = Modifier.padding(8.dp))
        } else if (searchResult.isNotEmpty()) {
            // Items have no keys, so Compose tracks them by position.
            LazyRow { items(searchResult) { itemContent(it) } }
        }
    }
}
