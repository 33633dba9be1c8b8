/*
 * Shows one movie's details from a view model. The screen asks the model to load the given id,
 * collects its state flows and shows nothing until the details are non-null. DetailsContent then
 * puts the poster in a parallax view, with play, subtitle and overview text below it, and videos
 * plus cast and crew in a bottom sheet. Play, trailer and back actions go out through callbacks.
 * The top bar gets the model, the id and the liked state.
 */
package com.dallerix.app.presentation.screens.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.dallerix.app.data.model.MovieDetails
import com.dallerix.app.data.model.TmdbVideoResult
import com.dallerix.app.presentation.components.ParallaxView
import com.dallerix.app.presentation.components.PlayButton

@Composable
fun MovieDetailsScreen(
    model: MovieDetailsViewModel = hiltViewModel(),
    id: Int = 0,
    onPlayClick: (movieId: Int, format: String) -> Unit,
    onTrailerClick: (videoKey: String) -> Unit,
    onBackClick: () -> Unit
) {
    // Keyed on id, so loading runs on first composition and again only when a different id
    // arrives, not on every recomposition.
    LaunchedEffect(id) {
        model.getMovieDetails(id)
    }

    // The top bar and the Scaffold's nestedScroll share this behavior, so the bar hides as content
    // scrolls and comes back on reverse scroll.
    val scrollBehavior =
        TopAppBarDefaults.enterAlwaysScrollBehavior(rememberTopAppBarState())
    val movieDetails by model.movieDetails.collectAsState()

    // Until the model publishes details, the screen composes nothing, not even the top bar.
    movieDetails?.let {
        // These flows are collected only once details exist, so changes to them cannot recompose
        // the empty state.
        val castAndCrew by model.castAndCrew.collectAsState()
        val videos by model.videos.collectAsState()
        val isLiked by model.isLiked.collectAsState()
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                MovieDetailsTopBar(
                    scrollBehavior = scrollBehavior,
                    onBackClick = onBackClick,
                    model = model,
                    movieId = id,
                    isLiked = isLiked
                )
            }) { innerPadding ->
            DetailsContent(
                movie = it,
                videos = videos,
                castAndCrew = castAndCrew,
                onPlayClick = onPlayClick,
                onTrailerClick = onTrailerClick,
                modifier = Modifier.padding(innerPadding)
            )
        }
    }
}

@Composable
fun DetailsContent(
    movie: MovieDetails,
    videos: List<TmdbVideoResult>,
    castAndCrew: CastAndCrew?,
    onPlayClick: (movieId: Int, format: String) -> Unit,
    onTrailerClick: (videoKey: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The poster drives the parallax header. Everything below it is built from the same
    // MovieDetails instance.
    ParallaxView(
        imageUrl = movie.poster,
        bottomContent = {
            Column(
                modifier = Modifier.padding(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val playText = stringResource(id = R.string.play)
                // The first entry in availableFormats is the one sent with the movie id. For
                // example, formats ["hd", "sd"] send "hd".
                PlayButton(
                    text = playText,
                    onClick = { onPlayClick(movie.id, movie.availableFormats.first()) },
                    modifier = Modifier.defaultMinSize(minWidth = 180.dp)
                )
                // The subtitle keeps the default clip overflow at three lines, while the overview
                // below adds an ellipsis.
                Text(
                    text = Utils.makeMovieSubtitle(movie),
                    modifier = Modifier.padding(8.dp),
                    textAlign = TextAlign.Start,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = movie.overview,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleMedium
                )
            }

        },
        bottomSheetContent = {
            Surface() {
                // Extras get the separately loaded videos and cast. castAndCrew may still be null
                // here while the main details are already shown.
                MovieDetailsExtras(
                    videos = videos,
                    castAndCrew = castAndCrew,
                    onTrailerClick = onTrailerClick
                )
            }
        },
    )
}

@Preview
@Composable
fun MovieDetailsScreenPreview() {

}
