/*
 * Renders the series tab, with a search bar above a pull-to-refresh area that holds a scrolling
 * column of poster shelves. SeriesScreen collects the view model's state flows and sends search,
 * close-search and refresh events back to it. It then passes the favorite and categorized lists to
 * SeriesScreenContent, which keeps no state of its own and only draws what it is given. Taps on
 * posters or category headers leave the screen through the two callbacks, carrying a series id, or
 * a category id and name.
 */
package com.dallerix.app.presentation.screens.series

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dallerix.app.R
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.CategoriesAndSeries
import com.dallerix.app.data.model.Series
import com.dallerix.app.presentation.components.AppSearchBar
import com.dallerix.app.presentation.components.RowHeader
import com.dallerix.app.presentation.components.ShelfRow
import com.dallerix.app.presentation.components.SmallPosterItem

/**
 * The opt-in is needed because the Material 3 pull-to-refresh API is marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesScreen(
    model: SeriesViewModel = hiltViewModel(),
    onSeriesClick: (id: Int) -> Unit,
    onCategoryClick: (id: Int, categoryName: String) -> Unit,
) {
    // Each collectAsState subscribes for as long as the screen is composed, and any new emission
    // recomposes the parts that read the value.
    val favoriteSeries by model.favoriteSeries.collectAsState()
    val categorizedSeries by model.categorizedSeries.collectAsState()

    // The remembered state holds the indicator's drag progress across recompositions, while the
    // view model's isRefreshing flag decides whether the spinner shows.
    val state = rememberPullToRefreshState()
    val isRefreshing by model.isRefreshing.collectAsState()
    val isSearching by model.isSearching.collectAsState()
    val noResults by model.noResults.collectAsState()
    val searchResult by model.searchResult.collectAsState()

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Keying remember on model keeps the same callback instances across recompositions, so a
        // new lambda is made only when the view model instance changes.
        AppSearchBar(
            onSearch = remember<(String) -> Unit>(model) { { model.onSearch(it) } },
            onCloseSearch = remember<() -> Unit>(model) { { model.clearSearchResult() } },
            isSearching = isSearching,
            noResults = noResults,
            searchResult = searchResult,
            itemContent = { series ->
                SmallPosterItem(
                    posterUrl = series.poster,
                    title = series.title,
                    subtitle = Utils.makeSeriesSubtitle(series),
                    onClick = remember(onSeriesClick, series) { { onSeriesClick(series.id) } },
                )
            },
        )

        // Inside the column, the box fills the height left below the search bar, and a pull
        // gesture over the shelves calls model.refresh().
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = remember(model) { { model.refresh() } },
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 16.dp),
            state = state,
        ) {
            SeriesScreenContent(
                categorizedSeries = categorizedSeries,
                favoriteSeries = favoriteSeries,
                onSeriesClick = onSeriesClick,
                onCategoryClick = onCategoryClick,
            )
        }
    }
}

/**
 * Takes plain lists and callbacks rather than the view model, so it can be composed with any data.
 */
@Composable
fun SeriesScreenContent(
    categorizedSeries: List<CategoriesAndSeries>,
    favoriteSeries: List<Series>,
    onSeriesClick: (seriesId: Int) -> Unit,
    onCategoryClick: (categoryId: Int, categoryName: String) -> Unit,
) {
    // A verticalScroll column composes every shelf at once, whether or not it is on screen,
    // because nothing here is lazy.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
    ) {
        // The favorites shelf, including its header, is left out when the list is empty. Category
        // shelves below have no such check, so an empty category still shows its header.
        if (favoriteSeries.isNotEmpty()) ShelfRow(
            header = {
                RowHeader(
                    header = stringResource(R.string.favorite),
                    showArrow = false,
                )
            },
            favoriteSeries,
        ) { series ->
            SmallPosterItem(
                posterUrl = series.poster,
                title = series.title,
                subtitle = Utils.makeSeriesSubtitle(series),
                onClick = remember(onSeriesClick, series) { { onSeriesClick(series.id) } },
            )
        }

        // Destructuring uses CategoriesAndSeries' first two components, the category and its
        // series. The header's arrow and tap open that category by id and name.
        categorizedSeries.forEach { (category, seriesList) ->
            ShelfRow(
                header = {
                    RowHeader(
                        header = category.name,
                        showArrow = true,
                        onClick = remember(onCategoryClick, category) {
                            { onCategoryClick(category.id, category.name) }
                        },
                    )
                },
                seriesList,
            ) { item ->
                SmallPosterItem(
                    posterUrl = item.poster,
                    title = item.title,
                    subtitle = Utils.makeSeriesSubtitle(item),
                    onClick = remember(onSeriesClick, item) { { onSeriesClick(item.id) } },
                )
            }
        }
    }
}

@Preview
@Composable
fun SeriesScreenPreview(
) {
}
