/*
 * Shows one category's movies or series as a three-column poster grid that loads more pages as the
 * user scrolls. CategoryScreen picks the list from type and asks CategoryViewModel for the first
 * load for id. It collects both lists from the view model and passes the chosen one to MoviesGrid
 * or SeriesGrid. Each grid renders the composable loadMore lambda near the end of its list, and
 * the screen's lambda requests the next load for the same id.
 */
package com.dallerix.app.presentation.screens.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.data.model.Movie
import com.dallerix.app.data.model.Series
import com.dallerix.app.presentation.components.AppBar
import com.dallerix.app.presentation.components.RowHeader
import com.dallerix.app.presentation.components.SmallPosterItem
import com.dallerix.app.presentation.screens.base.ThemeViewModel

/**
 * The theme view model is taken from the current context cast to ViewModelStoreOwner, so that
 * context must be one or the cast throws.
 */
@Composable
fun CategoryScreen(
    viewModel: CategoryViewModel = hiltViewModel(),
    themeViewModel: ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    id: Int,
    type: String,
    title: String,
    onMovieClick: (Int) -> Unit,
    onSeriesClick: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    val theme: AppTheme by themeViewModel.theme.collectAsState()
    // Keyed on id only, so the first load runs again when id changes but not when type alone
    // changes.
    LaunchedEffect(id) {
        if (type == "VOD") viewModel.getMovies(id)
        else viewModel.getSeries(id)
    }
    // Both flows are collected even though only one list is shown for a given type.
    val movies = viewModel.movies.collectAsState().value
    val series = viewModel.series.collectAsState().value

    Column {
        AppBar(
            navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
            onNavigationClick = { onBackClick() },
            showAppIcon = true,
            theme = theme
        )
        RowHeader(header = title)
        if (type == "VOD") {
            MoviesGrid(movies, onMovieClick) {
                // Keyed on Unit, this runs once per trigger item; as the list grows, a later index
                // becomes the trigger and starts a new effect.
                LaunchedEffect(Unit) {
                    viewModel.getMovies(id)
                }
            }
        } else {
            SeriesGrid(series, onSeriesClick) {
                LaunchedEffect(Unit) {
                    viewModel.getSeries(id)
                }
            }
        }
    }
}

@Composable
fun MoviesGrid(
    movies: List<Movie>,
    onMovieClick: (Int) -> Unit,
    loadMore: @Composable () -> Unit = {}
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(16.dp)
    ) {
        // With 20 movies, lastIndex is 19, so index 13 triggers loadMore; with fewer than seven
        // items the target index is negative and nothing triggers.
        itemsIndexed(movies) { index, movie ->
            SmallPosterItem(
                posterUrl = movie.poster,
                title = movie.title,
                subtitle = Utils.makeMovieSubtitle(movie),
                onClick = { onMovieClick(movie.id) }
            )
            // Request the next page once this item is shown near the end of the list
            if (index == movies.lastIndex - 6) {
                loadMore()
            }
        }
    }
}

@Composable
fun SeriesGrid(
    series: List<Series>,
    onSeriesClick: (Int) -> Unit,
    loadMore: @Composable () -> Unit = {}
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        contentPadding = PaddingValues(16.dp)
    ) {
        // Same trigger rule as MoviesGrid, using the series list's own lastIndex.
        itemsIndexed(series) { index, serie ->
            SmallPosterItem(
                posterUrl = serie.poster,
                title = serie.title,
                subtitle = Utils.makeSeriesSubtitle(serie),
                onClick = { onSeriesClick(serie.id) }
            )
            // Request the next page once this item is shown near the end of the list
            if (index == series.lastIndex - 6) {
                loadMore()
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun CategoryScreenPreview() {
}
