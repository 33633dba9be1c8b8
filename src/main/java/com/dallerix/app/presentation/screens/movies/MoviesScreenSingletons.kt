package com.dallerix.app.presentation.screens.movies

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallerix.app.R
import com.dallerix.app.presentation.components.RowHeader

/**
 * Composable lambdas kept in one object, so each is created once and reused.
 */
object MoviesScreenSingletons {

    // Header shown above the favorites row; it has no click action.
    internal val favoritesHeader: @Composable () -> Unit = {
        RowHeader(stringResource(R.string.favorites), false, {})
    }
}
