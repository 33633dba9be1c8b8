/*
 * Builds the movie details screen's top bar and the trailers, cast and crew shelves below it.
 * MovieDetailsTopBar and MovieDetailsExtras are thin entry points. They pass this file's private
 * header and item lambdas into DetailsTopBar and TrailersCastAndCrew, which the series screen also
 * calls, along with a like toggle bound to the view model and movie id. The like icon depends only
 * on the isLiked value passed in, so it changes after toggleLike only if the caller passes a new
 * value.
 */
package com.dallerix.app.presentation.screens.details

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dallerix.app.R
import com.dallerix.app.core.utils.Utils
import com.dallerix.app.data.model.CastAndCrew
import com.dallerix.app.data.model.TmdbCast
import com.dallerix.app.data.model.TmdbCrew
import com.dallerix.app.data.model.TmdbVideoResult
import com.dallerix.app.presentation.components.EpisodeItem
import com.dallerix.app.presentation.components.RowHeader
import com.dallerix.app.presentation.components.ShelfRow

/**
 * Top-level lambdas are created once, so every recomposition passes the same instances down. Being
 * private, they do not clash with the same-named ones in the series file of this package.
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

/**
 * Builds the photo address by appending the member's profilePath to Utils.tmdbImageUrl, and shows
 * the character played as the subtitle.
 */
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

/**
 * Same card as a cast member, but the subtitle is the crew member's job.
 */
private val crewMemberItem: @Composable ((TmdbCrew) -> Unit) = { crew ->
                com.dallerix.app.presentation.components.CastItem(
                    image = "${Utils.tmdbImageUrl}${crew.profilePath}",
                    title = crew.name,
                    subtitle = crew.job
                )
            }

/**
 * Takes isLiked as a plain Boolean, so the icon follows whatever value the caller passes on each
 * recomposition. The click lambda binds movieId, so DetailsTopBar never needs an id.
 */
@Composable
fun MovieDetailsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
    model: MovieDetailsViewModel,
    movieId: Int,
    isLiked: Boolean
) = DetailsTopBar(scrollBehavior, onBackClick, backIcon, isLiked) { model.toggleLike(movieId) }

/**
 * Back on the left, like or unlike on the right; the movie and series bars differ only in what
 * they like.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DetailsTopBar(
    scrollBehavior: TopAppBarScrollBehavior,
    onBackClick: () -> Unit,
    backIcon: @Composable () -> Unit,
    isLiked: Boolean,
    onLikeClick: () -> Unit
) {
    // The title slot is empty, so only the back and like buttons show.
    TopAppBar(
        title = {},
        navigationIcon = { IconButton(onClick = onBackClick, content = backIcon) },
        actions = {
            IconButton(onClick = onLikeClick) {
                // The description names what a tap will do, so a liked movie reads Unlike.
                Icon(
                    imageVector = if (isLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = if (isLiked) "Unlike" else "Like"
                )
            }
        },
        scrollBehavior = scrollBehavior
    )
}

@Composable
fun MovieDetailsExtras(
    videos: List<TmdbVideoResult>,
    castAndCrew: CastAndCrew?,
    onTrailerClick: (videoKey: String) -> Unit
) {
    // Stacks the shelves that TrailersCastAndCrew emits vertically.
    Column {
        TrailersCastAndCrew(
            videos, castAndCrew, onTrailerClick,
            trailersHeader, castHeader, castMemberItem, crewHeader, crewMemberItem
        )
    }
}

/**
 * Trailers, then cast and crew; each shelf is left out while its list is empty. The headers and
 * items come from the caller's file, as the movie and series files each keep their own.
 */
@Composable
internal fun TrailersCastAndCrew(
    videos: List<TmdbVideoResult>,
    castAndCrew: CastAndCrew?,
    onTrailerClick: (videoKey: String) -> Unit,
    trailersHeader: @Composable () -> Unit,
    castHeader: @Composable () -> Unit,
    castMemberItem: @Composable (TmdbCast) -> Unit,
    crewHeader: @Composable () -> Unit,
    crewMemberItem: @Composable (TmdbCrew) -> Unit,
) {
    // Tapping a trailer hands its video key, not its name, to onTrailerClick.
    if (videos.isNotEmpty()) ShelfRow(trailersHeader, videos) { video ->
        EpisodeItem(image = "", title = video.name, onClick = { onTrailerClick(video.key) })
    }
    // The safe call makes the test true for a null castAndCrew too, so the !! is reached only when
    // castAndCrew and its cast are both present. The same holds for crew on the next line.
    if (!castAndCrew?.cast.isNullOrEmpty()) ShelfRow(castHeader, castAndCrew!!.cast, castMemberItem)
    if (!castAndCrew?.crew.isNullOrEmpty()) ShelfRow(crewHeader, castAndCrew!!.crew, crewMemberItem)
}
