/*
 * Shows live TV channels and radio stations under a two-option segmented switch, with a row of
 * category buttons above a grid of cards. LiveScreen reads the selected tab, the lists and the
 * categories from LiveViewModel state flows, reads the theme from ThemeViewModel, and renders
 * either TVChannels or RadioChannels. When its category list arrives, each of those selects the
 * first category and passes its id to onCategoryClick, which calls the view model's getLives or
 * getRadios. The grid shows whatever lives or radios list the view model currently exposes. Card
 * clicks leave through onLiveClick or onRadioClick, so the caller handles navigation.
 */
package com.dallerix.app.presentation.screens.live

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.dallerix.app.R
import com.dallerix.app.data.model.Live
import com.dallerix.app.data.model.LiveCategory
import com.dallerix.app.data.model.Radio
import com.dallerix.app.data.model.RadioCategory
import com.dallerix.app.presentation.components.AppBar
import com.dallerix.app.presentation.components.ShelfRow
import com.dallerix.app.presentation.screens.base.ThemeViewModel
import com.dallerix.app.presentation.theme.FontProvider
import com.dallerix.app.presentation.theme.FontWeightProvider
import kotlinx.coroutines.launch

/**
 * The theme model is resolved against the Context cast to ViewModelStoreOwner rather than the
 * default owner, so every screen that resolves it the same way gets one shared instance per owner.
 * The cast throws if the Context is not a ViewModelStoreOwner.
 */
@Composable
fun LiveScreen(
    viewModel : LiveViewModel = hiltViewModel(),
    themeModel : ThemeViewModel = hiltViewModel(LocalContext.current as ViewModelStoreOwner),
    onLiveClick: (channelId: Int) -> Unit,
    onRadioClick: (id: Int, title: String, imageUrl: String) -> Unit,
) {
    val theme by themeModel.theme.collectAsState()
    // The tab index lives in the view model and changes only through setTabIndex, so the segmented
    // buttons and the when block below always read the same value.
    val selectedTabIndex by viewModel.selectedTabIndex.collectAsState()
    // Order matters: index 0 is the TV label and index 1 is the radio label, which matches the
    // branches of the when block below.
    val items = listOf(stringResource(R.string.tv), stringResource(R.string.radio))

    // Each collectAsState recomposes this screen when its flow emits, so data for both tabs is
    // collected even while only one tab is shown.
    val favoriteLives by viewModel.favoriteLives.collectAsState()
    val lives by viewModel.lives.collectAsState()
    val liveCategories by viewModel.liveCategories.collectAsState()

    val radios by viewModel.radios.collectAsState()
    val radioCategories by viewModel.radioCategories.collectAsState()

    Column {
        AppBar(
            theme = theme,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            SingleChoiceSegmentedButtonRow {
                // itemShape(index, count) rounds only the outer corners of the row; with two
                // items, index 0 gets the start shape and index 1 gets the end shape.
                items.forEachIndexed { index, label ->
                    SegmentedButton(
                        shape = SegmentedButtonDefaults.itemShape(
                            index = index,
                            count = items.size
                        ),
                        onClick = {
                            viewModel.setTabIndex(index)
                        },
                        selected = index == selectedTabIndex,
                        modifier = Modifier.defaultMinSize(minWidth = 120.dp)
                    ) {
                        Text(
                            text = label,
                            fontFamily = FontProvider.IranSans,
                            fontWeight = FontWeightProvider.Black,
                        )
                    }
                }
            }
        }
        // Any index other than 0 shows radio. Switching tabs removes the other composable, so its
        // remembered category and scroll position are dropped. Coming back runs its LaunchedEffect
        // again, which reselects the first category and requests it again.
        when (selectedTabIndex) {
            0 -> TVChannels(
                categories = liveCategories,
                favoriteLives = favoriteLives,
                lives = lives,
                onCategoryClick = { id -> viewModel.getLives(id) },
                onLiveClick = onLiveClick,
            )
            else -> RadioChannels(
                categories = radioCategories,
                radios = radios,
                onCategoryClick = { id ->
                    viewModel.getRadios(id)
                },
                onRadioClick = onRadioClick,
            )
        }
    }
}

/**
 * Lists the TV categories as buttons and the given lives as a fixed-column grid of cards.
 * selectedCategoryId is local UI state that decides which button is filled; the lives themselves
 * come from the caller.
 */
@Composable
fun TVChannels(
    categories: List<LiveCategory>,
    favoriteLives: List<Live>,
    lives:List<Live>,
    onLiveClick: (channelId : Int) -> Unit,
    onCategoryClick: (categoryId: Int) -> Unit,
) {
    // Starts at 0, so until categories arrive no button is filled unless some category has id 0.
    var selectedCategoryId by remember { mutableIntStateOf(0) }
    // The grid state is held here rather than inside the grid, so category clicks can scroll the
    // grid back to its first card.
    val gridState = rememberLazyGridState()
    // The scope is tied to this composition, so a pending scroll is cancelled if TVChannels leaves
    // the screen.
    val coroutineScope = rememberCoroutineScope()
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    // LocalConfiguration changes on rotation, which recomposes the grid with the new column count.
    // For example, 10 lives fill 4 rows in portrait (3+3+3+1) and 2 rows in landscape (6+4).
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val gridCellsCount = if (isLandscape) {
        6 // Landscape mode -> 6 columns
    } else {
        3
    }
    // Runs on first composition and again whenever a list unequal to the last one is passed. Each
    // run moves the selection back to the first category, even if the user had picked another. An
    // empty list leaves the selection alone and requests nothing.
    LaunchedEffect(categories) {
        if (categories.isNotEmpty()) {
            selectedCategoryId = categories.first().id
            onCategoryClick(selectedCategoryId)
        }
    }
    Column {
        Column(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 16.dp,
                ),
        ) {
            ShelfRow(
                items = categories,
                itemContent = { category ->
                    if (category.id == selectedCategoryId) {
                        // The filled button marks the selected category, and
                        // outlined buttons mark the rest. Both store the id, request that
                        // category's lives and scroll back to the top.
                        Button(
                            onClick = {
                                selectedCategoryId = category.id
                                onCategoryClick(selectedCategoryId)
                                coroutineScope.launch {
                                    // scrollToItem is a suspend function, so it has to run in a
                                    // coroutine. Index 0 is the first card, and scrolling there
                                    // keeps the new category from opening partway down the list.
                                    gridState.scrollToItem(0)
                                }
                            },
                            modifier = Modifier.padding(end = 8.dp),
                        ) {
                            Text(
                                text = category.title,
                                fontFamily = FontProvider.IranSans,
                                fontWeight = FontWeightProvider.Black,
                            )
                        }
                    } else {
                        OutlinedButton(
                            onClick = {
                                selectedCategoryId = category.id
                                onCategoryClick(selectedCategoryId)
                                coroutineScope.launch {
                                    gridState.scrollToItem(0)
                                }
                            },
                            modifier = Modifier.padding(end = 8.dp),
                        ) {
                            Text(
                                text = category.title,
                                fontFamily = FontProvider.IranSans,
                                fontWeight = FontWeightProvider.Black,
                            )
                        }
                    }
                },
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridCellsCount),
            state = gridState,
            contentPadding = PaddingValues(16.dp),
        ) {
            // Cards are keyed by position. A null icon becomes an empty string because the card
            // takes a non-null String.
            items(lives) { item ->
                PosterCardWithFavorite(
                    imageUrl = item.icon ?: "",
                    name = item.title,
                    onCardClick = {
                        onLiveClick(item.id)
                    }
                )
            }
        }
    }
}

/**
 * Mirrors TVChannels for radio categories and stations, with the same first-category selection and
 * column rule.
 */
@Composable
fun RadioChannels(
    categories: List<RadioCategory>,
    radios:List<Radio>,
    onRadioClick: (id:Int, title:String, imageUrl:String) -> Unit,
    onCategoryClick: (categoryId: Int) -> Unit,
) {
    // Starts at 0, just as in TVChannels.
    var selectedCategoryId by remember { mutableIntStateOf(0) }
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val gridCellsCount = if (isLandscape) {
        6 // Landscape mode -> 6 columns
    } else {
        3
    }
    // Same rule as in TVChannels: every new non-empty category list reselects its first entry and
    // requests that category's radios.
    LaunchedEffect(categories) {
        if (categories.isNotEmpty()) {
            selectedCategoryId = categories.first().id
            onCategoryClick(selectedCategoryId)
        }
    }
    Column {
        Column(
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 16.dp,
                ),
        ) {
            ShelfRow(
                items = categories,
                itemContent = { category ->
                    if (category.id == selectedCategoryId) {
                        // Clicks here store and request the category but do not scroll. This grid
                        // holds its own default remembered state, and nothing outside the grid
                        // moves it.
                        Button(
                            onClick = {
                                selectedCategoryId = category.id
                                onCategoryClick(selectedCategoryId)
                            },
                            modifier = Modifier.padding(end = 8.dp),
                        ) {
                            Text(
                                text = category.title,
                                fontFamily = FontProvider.IranSans,
                                fontWeight = FontWeightProvider.Black,
                            )
                        }
                    } else {
                        OutlinedButton(
                            onClick = {
                                selectedCategoryId = category.id
                                onCategoryClick(selectedCategoryId)
                            },
                            modifier = Modifier.padding(end = 8.dp),
                        ) {
                            Text(
                                text = category.title,
                                fontFamily = FontProvider.IranSans,
                                fontWeight = FontWeightProvider.Black,
                            )
                        }
                    }
                },
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridCellsCount),
            contentPadding = PaddingValues(16.dp),
        ) {
            // The click passes id, title and icon straight to onRadioClick, so the caller gets
            // everything it needs to show the station without looking the radio up. icon is passed
            // unchanged as a String here.
            items(radios) { item ->
                VintageShelfCard(
                    imageUrl = item.icon,
                    name = item.title,
                    onCardClick = {
                        onRadioClick(
                            item.id,
                            item.title,
                            item.icon,
                        )
                    }
                )
            }
        }
    }
}
