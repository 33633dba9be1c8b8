/*
 * Shows the movies tab: a search bar sits above a pull-to-refresh area that holds horizontal-style
 * shelves of posters. MoviesScreen reads every piece of UI state from MoviesViewModel as collected
 * flows and passes search and refresh events back to it. MoviesScreenContent takes only plain
 * lists and callbacks and builds an optional Favorites shelf plus one shelf per category. Poster
 * and category taps go out through the callbacks, so navigation is handled by the caller.
 */
package com.dallerix.app.presentation.screens.movies

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.CategoriesAndMovies
import com.dallerix.app.data.model.Movie
import com.dallerix.app.presentation.components.AppSearchBar
import com.dallerix.app.presentation.components.RowHeader
import com.dallerix.app.presentation.components.ShelfRow
import com.dallerix.app.presentation.components.SmallPosterItem

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoviesScreen(
    model: MoviesViewModel = hiltViewModel(),
    onMovieClick: (movieId: Int) -> Unit,
    onCategoryClick: (categoryId: Int, categoryName: String) -> Unit,
) {
    // Each collectAsState recomposes the screen when its flow emits, so search, refresh and list
    // changes show up with no manual updates.
    val favoriteMovies by model.favoriteMovies.collectAsState()
    val categorizedMovies by model.categorizedMovies.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()
    val isRefreshing by model.isRefreshing.collectAsState()
    val isSearching by model.isSearching.collectAsState()
    val noResults by model.noResults.collectAsState()
    val searchResult by model.searchResult.collectAsState()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The search bar calls onSearch with the query and reads back isSearching, noResults and
        // searchResult; closing it calls clearSearchResult so the previous results go away.
        AppSearchBar(
            onSearch = model::onSearch,
            onCloseSearch = model::clearSearchResult,
            isSearching = isSearching,
            noResults = noResults,
            searchResult = searchResult,
            itemContent = { item ->
                SmallPosterItem(
                    posterUrl = item.poster,
                    title = item.title,
                    subtitle = Utils.makeMovieSubtitle(item),
                    onClick = remember(onMovieClick, item) { { onMovieClick(item.id) } },
                )
            }
        )

        // The spinner follows isRefreshing from the model rather than local state, so it stays
        // visible until the model reports that refresh is done.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = model::refresh,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            state = pullToRefreshState,
        ) {
            MoviesScreenContent(
                categoriesAndMovies = categorizedMovies,
                favoriteMovies = favoriteMovies,
                onMovieClick = onMovieClick,
                onCategoryClick = onCategoryClick
            )
        }
    }
}

/**
 * Stateless apart from scroll position, so it can be fed lists directly, as in a preview.
 */
@Composable
fun MoviesScreenContent(
    categoriesAndMovies: List<CategoriesAndMovies>,
    favoriteMovies: List<Movie>,
    onMovieClick: (Int) -> Unit,
    onCategoryClick: (categoryId: Int, categoryName: String) -> Unit,
) {
    // The whole column of shelves scrolls vertically as one unit beneath the search bar.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        // The Favorites shelf is left out entirely when the list is empty, and its posters use the
        // movie overview as the subtitle rather than Utils.makeMovieSubtitle.
        if (favoriteMovies.isNotEmpty()) {
            ShelfRow(
                header = {
                    RowHeader(
                        header = "Favorites",
                        showArrow = false,
                    )
                },
                items = favoriteMovies,
                itemContent = { item ->
                    SmallPosterItem(
                        posterUrl = item.poster,
                        title = item.title,
                        subtitle = item.overview,
                        onClick = remember(onMovieClick, item) { { onMovieClick(item.id) } },
                    )
                }
            )
        }
        // Each CategoriesAndMovies entry is destructured into its category and movie list, giving
        // one shelf per entry in list order; the header arrow sends both the category id and its
        // name to onCategoryClick.
        categoriesAndMovies.forEach { (movieCategory, movies) ->
            ShelfRow(
                header = {
                    RowHeader(
                        header = movieCategory.name,
                        showArrow = true,
                        onClick = remember(onCategoryClick, movieCategory) {
                            { onCategoryClick(movieCategory.id, movieCategory.name) }
                        },
                    )
                },
                items = movies,
                itemContent = { item ->
                    SmallPosterItem(
                        posterUrl = item.poster,
                        title = item.title,
                        subtitle = Utils.makeMovieSubtitle(item),
                        onClick = remember(onMovieClick, item) { { onMovieClick(item.id) } },
                    )
                }
            )
        }
    }
}

@PreviewLightDark
@Composable
fun MoviesScreenPreview() {
}
