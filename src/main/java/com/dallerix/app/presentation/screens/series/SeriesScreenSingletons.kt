/*
 * Keeps one reusable composable lambda that draws a RowHeader titled with the favorites string,
 * passing false and an empty lambda.
 */
package com.dallerix.app.presentation.screens.series

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallerix.app.R
import com.dallerix.app.presentation.components.RowHeader

internal val favoritesHeader: @Composable () -> Unit = {
    RowHeader(stringResource(R.string.favorites), false, {})
}
