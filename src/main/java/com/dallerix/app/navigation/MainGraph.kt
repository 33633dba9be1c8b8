/*
 * Registers the app's main section as a nested navigation graph and connects every screen callback
 * to a move through the shared navController. Routes come from Screens.X.withArgs(...). Each
 * destination that takes arguments declares typed navArguments and reads them back from its back
 * stack entry, falling back to 0 or an empty string when the bundle is missing. List and dashboard
 * screens lead to details, category, player or radio destinations, and back callbacks pop the
 * stack. The player destination shows no UI of its own: it starts PlayerActivity and then removes
 * itself, while logout leaves this graph for the auth graph.
 */
package com.dallerix.app.navigation

import android.content.Intent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.dallerix.app.presentation.screens.category.CategoryScreen
import com.dallerix.app.presentation.screens.dashboard.DashboardScreen
import com.dallerix.app.presentation.screens.details.MovieDetailsScreen
import com.dallerix.app.presentation.screens.details.SeriesDetailsScreen
import com.dallerix.app.presentation.screens.live.LiveScreen
import com.dallerix.app.presentation.screens.movies.MoviesScreen
import com.dallerix.app.presentation.screens.player.PlayerActivity
import com.dallerix.app.presentation.screens.radio.RadioScreen
import com.dallerix.app.presentation.screens.series.SeriesScreen
import com.dallerix.app.presentation.screens.settings.SettingsScreen

/**
 * Extension on NavGraphBuilder, so it runs inside a NavHost or parent graph builder; every
 * callback below captures the passed navController.
 */
fun NavGraphBuilder.mainNavGraph(
    navController: NavHostController
) {
    // Navigating to Graphs.Main() opens Dashboard first; the same route is the popUpTo target used
    // on logout.
    navigation(
        route = Graphs.Main(),
        startDestination = Screens.Dashboard(),
    ) {
        composable(
            route = Screens.Dashboard(),
        ) {
            // Dashboard reaches the two details screens, settings and logout, but not category,
            // player or radio.
            DashboardScreen(
                onSeriesClick = { seriesId ->
                    navController.navigate(
                        route = Screens.SeriesDetails.withArgs(seriesId)
                    )
                },
                onMovieClick = { movieId ->
                    navController.navigate(
                        route = Screens.MovieDetails.withArgs(movieId)
                    )
                },
                onLogoutAccount = {
                    navController.navigate(
                        route = Graphs.Auth()
                    ) {
                        // Removes every entry up to and including the main graph, so pressing back
                        // on the auth screens cannot return to the dashboard.
                        popUpTo(Graphs.Main()) { inclusive = true }
                    }
                },
                onSettings = {
                    navController.navigate(
                        route = Screens.Settings()
                    )
                }
            )
        }

        // Passes "SERIES" as the category type; the Category destination hands this string
        // unchanged to CategoryScreen, so one screen serves both series and movie categories.
        composable(Screens.Series()) {
            SeriesScreen(
                onSeriesClick = { seriesId ->
                    navController.navigate(
                        route = Screens.SeriesDetails.withArgs(seriesId)
                    )
                },
                onCategoryClick = { categoryId, categoryTitle ->
                    navController.navigate(
                        route = Screens.Category.withArgs(categoryId, "SERIES", categoryTitle)
                    )
                }
            )
        }
        // Same as the series list, but with "VOD" as the category type.
        composable(Screens.Movies()) {
            MoviesScreen(
                onMovieClick = { movieId ->
                    navController.navigate(
                        route = Screens.MovieDetails.withArgs(movieId)
                    )
                },
                onCategoryClick = { categoryId, categoryTitle ->
                    navController.navigate(
                        route = Screens.Category.withArgs(categoryId, "VOD", categoryTitle)
                    )
                }
            )
        }
        // Live streams go straight to the player with type "LIVE" and an empty format.
        composable(Screens.Live()) {
            // The radio callback receives the title before the image, but the values are passed as
            // id, image, title, the order the Radio destination declares its arguments.
            LiveScreen(
                onLiveClick = { streamId ->
                    navController.navigate(
                        route = Screens.Player.withArgs(
                            streamId,
                            "LIVE",
                            ""
                        )
                    )
                },
                onRadioClick = { radioId, radioTitle, radioImage ->
                    navController.navigate(
                        route = Screens.Radio.withArgs(
                            radioId,
                            radioImage,
                            radioTitle
                        )
                    )
                }
            )
        }
        composable(
            route = Screens.SeriesDetails(),
            arguments = listOf(navArgument("id") {
                // Declared IntType so getInt below can read it; a missing bundle yields id 0.
                type = NavType.IntType
            }),
        ) { backStackEntry ->
            val seriesId = backStackEntry.arguments?.getInt("id") ?: 0
            // Episodes open the player as "SERIES" with the episode's format, while trailers reuse
            // the player with type "YOUTUBE", the key as id and an empty format.
            SeriesDetailsScreen(
                id = seriesId,
                onEpisodeClick = { episodeId, format ->
                    navController.navigate(
                        route = Screens.Player.withArgs(
                            episodeId,
                            "SERIES",
                            format
                        )
                    )
                },
                onTrailerClick = { youtubeKey ->
                    navController.navigate(
                        route = Screens.Player.withArgs(
                            youtubeKey,
                            "YOUTUBE",
                            ""
                        )
                    )
                },
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
        composable(
            route = Screens.MovieDetails(),
            arguments = listOf(navArgument("id") {
                // Same IntType id handling as series details, with 0 as the fallback.
                type = NavType.IntType
            }),
        ) { backStackEntry ->
            val movieId = backStackEntry.arguments?.getInt("id") ?: 0
            // Play opens the player as "VOD" with the given format, and the trailer takes the same
            // "YOUTUBE" path as series details.
            MovieDetailsScreen(
                id = movieId,
                onPlayClick = { streamId, format ->
                    navController.navigate(
                        route = Screens.Player.withArgs(streamId, "VOD", format)
                    )
                },
                onTrailerClick = { youtubeId ->
                    navController.navigate(
                        route = Screens.Player.withArgs(
                            youtubeId,
                            "YOUTUBE",
                            ""
                        )
                    )
                },
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
        composable(
            route = Screens.Category(),
            arguments = listOf(
                navArgument("id") {
                    // The id is typed Int here, while type and title arrive as strings.
                    type = NavType.IntType
                },
                navArgument("type") {
                    type = NavType.StringType
                },
                navArgument("title") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val categoryId = backStackEntry.arguments?.getInt("id") ?: 0
            // Holds "SERIES" or "VOD" when reached from the two list screens, and an empty string
            // if the argument is absent.
            val categoryType = backStackEntry.arguments?.getString("type") ?: ""
            val categoryTitle = backStackEntry.arguments?.getString("title") ?: ""
            // Results can open either details screen, so the category stack can grow to details
            // and then the player.
            CategoryScreen(
                id = categoryId,
                type = categoryType,
                title = categoryTitle,
                onMovieClick = { movieId ->
                    navController.navigate(
                        route = Screens.MovieDetails.withArgs(movieId)
                    )
                },
                onSeriesClick = { seriesId ->
                    navController.navigate(
                        route = Screens.SeriesDetails.withArgs(seriesId)
                    )
                },
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
        composable(
            route = Screens.Player(),
            arguments = listOf(
                navArgument("id") {
                    // id is declared as a string, so this one destination takes stream ids,
                    // episode ids and trailer keys.
                    type = NavType.StringType
                },
                navArgument("type") {
                    type = NavType.StringType
                },
                navArgument("format") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val id = backStackEntry.arguments?.getString("id") ?: ""
            val type = backStackEntry.arguments?.getString("type") ?: ""
            val format = backStackEntry.arguments?.getString("format") ?: ""
            // Context is read from the composition to start an activity from the effect below.
            val context = LocalContext.current
            // Playback runs in PlayerActivity; this destination pops itself once it is started again.
            LaunchedEffect(Unit) {
                // Extras use the same three keys as the route arguments, so values pass through
                // unchanged.
                val intent = Intent(context, PlayerActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("type", type)
                intent.putExtra("format", format)
                // Keyed on Unit, so recomposition of this destination does not start the activity
                // a second time.
                context.startActivity(intent)
                // The pop runs in the entry's lifecycleScope, not the effect's scope, so it is
                // cancelled if the entry is destroyed and otherwise waits until the entry reaches
                // STARTED. Removing the entry keeps back navigation from landing on this empty
                // destination again.
                backStackEntry.lifecycleScope.launchWhenStarted {
                    navController.popBackStack()
                }
            }

        }
        composable(
            route = Screens.Radio(),
            arguments = listOf(
                navArgument("id") {
                    type = NavType.IntType
                },
                navArgument("image") {
                    type = NavType.StringType
                },
                navArgument("title") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            val radioId = backStackEntry.arguments?.getInt("id") ?: 0
            // A missing image or title becomes an empty string, and a missing id becomes 0.
            val radioImage = backStackEntry.arguments?.getString("image") ?: ""
            val radioTitle = backStackEntry.arguments?.getString("title") ?: ""
            // Radio plays inside the navigation graph rather than through PlayerActivity, and its
            // only exit is back.
            RadioScreen(
                id = radioId,
                image = radioImage,
                title = radioTitle,
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
        // Settings takes no arguments and only pops back.
        composable(route = Screens.Settings()) {
            SettingsScreen(
                onBackClick = {
                    navController.popBackStack()
                }
            )
        }
    }
}
