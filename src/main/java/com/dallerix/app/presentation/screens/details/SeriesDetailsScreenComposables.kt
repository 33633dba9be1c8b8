/*
 * Builds the series details screen: a top bar, then a body with a row of season chips, an episode
 * shelf for the chosen season, and the trailers, cast and crew shelves. The selected season lives
 * in a MutableIntState owned by the caller. Chip clicks write it and the episode shelf reads it,
 * so a click recomposes the body with the new season. The top bar and the trailing shelves reuse
 * DetailsTopBar and TrailersCastAndCrew from the movie file, fed by this file's own private
 * lambdas.
 */
package com.dallerix.app.presentation.screens.details

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dallerix.app.R
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.CastAndCrew
import com.dallerix.app.data.model.SeriesDetails
import com.dallerix.app.data.model.TmdbCast
import com.dallerix.app.data.model.TmdbCrew
import com.dallerix.app.data.model.TmdbVideoResult
import com.dallerix.app.presentation.components.EpisodeItem
import com.dallerix.app.presentation.components.RowHeader
import com.dallerix.app.presentation.components.ShelfRow

/**
 * File-private copies of the movie file's lambdas, each created once; this file passes its own to
 * the shared helpers.
 */
private val backIcon: @Composable (() -> Unit) = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back"
                )
            }

private val trailersHeader: @Composable (() -> Unit) = {
                RowHeader(
                    header = stringResource(R.string.trailers)
                )
            }

private val castHeader: @Composable (() -> Unit) = {
                RowHeader(
                    header = stringResource(R.string.cast)
                )
            }

private val castMemberItem: @Composable ((TmdbCast) -> Unit) = { cast ->
                com.dallerix.app.presentation.components.CastItem(
                    image = "${Utils.tmdbImageUrl}${cast.profilePath}",
                    title = cast.name,
                    subtitle = cast.character
                )
            }

private val crewHeader: @Composable (() -> Unit) = {
                RowHeader(
                    header = stringResource(R.string.crew)
                )
            }

private val crewMemberItem: @Composable ((TmdbCrew) -> Unit) = { crew ->
                com.dallerix.app.presentation.components.CastItem(
                    image = "${Utils.tmdbImageUrl}${crew.profilePath}",
                    title = crew.name,
                    subtitle = crew.job
                )
            }

/**
 * Unlike the movie bar, this takes a State and reads its value here, so a change to the liked
 * state recomposes the bar.
 */
@Composable
fun SeriesDetailsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
    viewModel: SeriesDetailsViewModel,
    id: Int,
    isLiked: State<Boolean>
) = DetailsTopBar(scrollBehavior, onBackClick, backIcon, isLiked.value) { viewModel.toggleLike(id) }

/**
 * One chip per season; the episodes of the selected one, then trailers, cast and crew.
 */
@Composable
fun SeriesDetailsBody(
    series: SeriesDetails,
    videos: List<TmdbVideoResult>,
    castAndCrew: CastAndCrew?,
    selectedSeasonIndex: MutableIntState,
    onEpisodeClick: (episodeId: Int, format: String) -> Unit,
    onTrailerClick: (videoKey: String) -> Unit
) {
    Column {
        // Scrolls sideways so any number of season chips fits, and the remembered scroll state
        // keeps the position across recompositions.
        Row(modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 8.dp)) {
            // One chip per season in list order. The chip whose index equals selectedSeasonIndex
            // is selected, and a click writes its index into the caller's state, which recomposes
            // this body so the shelf below switches season.
            series.seasons.forEachIndexed { index, season ->
                FilterChip(
                    selected = index == selectedSeasonIndex.intValue,
                    onClick = { selectedSeasonIndex.intValue = index },
                    label = { Text(season.title) },
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }
        // Looked up once in composable scope and reused for each card, giving labels such as
        // "$episodeLabel 3" for episode 3.
        val episodeLabel = stringResource(R.string.episode)
        // getOrNull skips the episode shelf rather than throwing when the index is out of range,
        // for example index 2 with two seasons, or any index with no seasons. A tapped episode
        // opens in the first of its availableFormats.
        series.seasons.getOrNull(selectedSeasonIndex.intValue)?.let { season ->
            ShelfRow(items = season.episodes) { episode ->
                EpisodeItem(
                    image = episode.poster ?: "",
                    label = "$episodeLabel ${episode.episodeNumber}",
                    title = episode.title,
                    subtitle = episode.overview,
                    onClick = { onEpisodeClick(episode.id, episode.availableFormats.first()) }
                )
            }
        }
        // Shelves after the episodes; as in the movie screen, any shelf with an empty list is left
        // out.
        TrailersCastAndCrew(
            videos, castAndCrew, onTrailerClick,
            trailersHeader, castHeader, castMemberItem, crewHeader, crewMemberItem
        )
    }
}
