/*
 * Shows the details screen for one series. SeriesDetailsScreen asks the view model to load the
 * series whenever id changes, collects its state flows, and draws nothing until seriesDetails is
 * non-null. Once the series is loaded, a Scaffold hosts a top bar that collapses with the
 * content's nested scroll. DetailsContent draws a parallax poster header with a play button,
 * subtitle and overview, and puts SeriesDetailsBody below it. The selected season index lives in
 * DetailsContent and is passed down, so it lasts across recompositions but resets when
 * DetailsContent leaves composition.
 */
package com.dallerix.app.presentation.screens.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dallerix.app.R
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.CastAndCrew
import com.dallerix.app.data.model.SeriesDetails
import com.dallerix.app.data.model.TmdbVideoResult
import com.dallerix.app.presentation.components.ParallaxView
import com.dallerix.app.presentation.components.PlayButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeriesDetailsScreen(
    viewModel: SeriesDetailsViewModel = hiltViewModel(),
    id: Int = 0,
    onEpisodeClick: (episodeId: Int, format: String) -> Unit,
    onTrailerClick: (videoKey: String) -> Unit,
    onBackClick: () -> Unit
) {
    // Keyed on id, so the fetch runs on first composition and again only when id changes. A caller
    // that passes no id fetches id 0.
    LaunchedEffect(id) {
        viewModel.getSeriesDetails(id)
    }
    // Created before the null check, so the top bar state is remembered from the first
    // composition, including while the details are still loading.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())

    val series = viewModel.seriesDetails.collectAsState().value
    // The screen stays empty, with no loading indicator, until the flow emits a non-null series.
    if (series == null)
        return

    val castAndCrew by viewModel.castAndCrew.collectAsState()
    val videos by viewModel.videos.collectAsState()
    // Kept as a State object instead of being unwrapped with by, and handed to the top bar in that
    // form.
    val isLiked = viewModel.isLiked.collectAsState()

    // Body content
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SeriesDetailsTopBar(scrollBehavior, onBackClick, viewModel, id, isLiked)
        }
    ) { innerPadding ->

        DetailsContent(series, videos, castAndCrew, onEpisodeClick, onTrailerClick, modifier = Modifier.padding(innerPadding))
    }
}

@Composable
fun DetailsContent(
    series: SeriesDetails,
    videos: List<TmdbVideoResult>,
    castAndCrew: CastAndCrew?,
    onEpisodeClick: (episodeId: Int, format: String) -> Unit,
    onTrailerClick: (videoKey: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Held here and passed down as a mutable state, so the body can change the selection. It
    // starts at index 0, the first season in the list.
    val selectedSeasonIndex = remember { mutableIntStateOf(0) }

    ParallaxView(imageUrl = series.poster, bottomContent = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
        ) {
            // Plays nothing while the last season has no episode. The episode is assumed to have
            // at least one format; first() throws NoSuchElementException on an empty list.
            PlayButton(text = stringResource(R.string.play_latest_episode), onClick = {
                val latestEpisode = series.seasons.lastOrNull()?.episodes?.lastOrNull() ?: return@PlayButton
                onEpisodeClick(latestEpisode.id, latestEpisode.availableFormats.first())
            })
            // Cut at three lines with the default overflow, so extra text is clipped without an
            // ellipsis.
            Text(
                text = Utils.makeSeriesSubtitle(series),
                modifier = Modifier
                    .padding(8.dp),
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.Start,
                maxLines = 3
            )
            // Unlike the subtitle, a long overview is cut at three lines and ends with an
            // ellipsis.
            Text(
                text = series.overview,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }) {
        // Wraps the body in a Material surface, so it draws on the theme's surface colour below
        // the parallax header.
        Surface {
            SeriesDetailsBody(series, videos, castAndCrew, selectedSeasonIndex, onEpisodeClick, onTrailerClick)
        }
    }
}

/**
 * The preview body is empty, so it renders only the background.
 */
@Preview(showBackground = true)
@Composable
fun SeriesDetailsScreenPreview() {
}
