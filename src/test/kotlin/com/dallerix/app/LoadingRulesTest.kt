/*
 * Builds view models straight from AppModule's repositories, with no activity. Each test judges
 * how often a load runs by counting matching lines in PanelServer's request log before and after
 * an action. With no compose rule, nothing drives the main looper, so idleUntil and settle run it
 * while the view models' coroutines resume there. updateUser with a renamed copy of the account
 * makes the user flow emit again.
 */
package com.dallerix.app

import androidx.test.core.app.ApplicationProvider
import com.dallerix.app.core.di.AppModule
import com.dallerix.app.data.repository.UserPrefsRepositoryImpl
import com.dallerix.app.presentation.screens.auth.AuthViewModel
import com.dallerix.app.presentation.screens.category.CategoryViewModel
import com.dallerix.app.presentation.screens.dashboard.DashboardViewModel
import com.dallerix.app.presentation.screens.live.LiveViewModel
import com.dallerix.app.presentation.screens.movies.MoviesViewModel
import com.dallerix.app.presentation.screens.series.SeriesViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loading rules that jobs 2, 5, 10, 11 and 14 rest on, in their view models against the panel
 * stand-in: a load runs for the call that asks for it and not again on a later user emission, and
 * a failing panel ends the loading and refreshing states.
 */
@RunWith(RobolectricTestRunner::class)
class LoadingRulesTest {
    /**
     * Only SavedSession: the saved user and the server URLs, with no activity.
     */
    @get:Rule
    val session = SavedSession(ali)

    /** The same account under another name, so that the view model's user flow emits again. */
    private val renamed = ali.copy(name = "Ali R.")

    /**
     * Prefixes carry the full query, so only calls of exactly that shape are counted.
     */
    private fun count(prefix: String) = Stubs.panel.requests().count { it.startsWith(prefix) }
    private fun movies() = AppModule.provideMoviesRepository(AppModule.provideMoviesService())
    private fun series() = AppModule.provideSeriesRepository(AppModule.provideSeriesService())

    @Test
    fun refreshLoadsEachShelfOnceAndDoesNotFollowTheUser() {
        val moviesModel = MoviesViewModel(movies(), sessions())
        val seriesModel = SeriesViewModel(series(), sessions())
        // Three categories per shelf is the loaded state both refreshes start from.
        idleUntil { moviesModel.categorizedMovies.value.size == 3 && seriesModel.categorizedSeries.value.size == 3 }
        // The second refresh comes while the first one still loads.
        moviesModel.refresh(); moviesModel.refresh()
        seriesModel.refresh(); seriesModel.refresh()
        // settle gives any duplicate load a second to appear before the check.
        settle()
        // The same ids in the same order, so two overlapping refreshes must leave no duplicated
        // category.
        assertEquals(listOf(1, 2, 3), moviesModel.categorizedMovies.value.map { it.category.id })
        assertEquals(listOf(11, 12, 13), seriesModel.categorizedSeries.value.map { it.category.id })
        val favourites = listOf("vod", "series").map { "GET /api/$it?username=ali&password=secret123&limit=30&onlyFavorites=1" }
        // Counted after the refreshes have settled, so only requests caused by the rename show up.
        val before = favourites.map(::count)
        moviesModel.updateUser(renamed)
        seriesModel.updateUser(renamed)
        settle()
        // Exactly one more favourites request per model; for example, a count of 2 must become 3,
        // not stay at 2 or reach 4.
        assertEquals(before.map { it + 1 }, favourites.map(::count))
    }

    @Test
    fun aCategoryPageLoadsOnceWhateverTheUserDoesLater() {
        val pages = listOf("vod" to 1, "series" to 11).map { (kind, id) -> "GET /api/$kind?username=ali&password=secret123&categories=$id&limit=33" }
        // Counted before the models exist, so the first page load is part of the expected +1.
        val before = pages.map(::count)
        val moviesModel = CategoryViewModel(movies(), series(), sessions())
        val seriesModel = CategoryViewModel(movies(), series(), sessions())
        moviesModel.getMovies(1)
        seriesModel.getSeries(11)
        // The movie page is cut at its limit of 33; series category 11 holds two entries.
        idleUntil { moviesModel.movies.value.size == 33 && seriesModel.series.value.size == 2 }
        moviesModel.updateUser(renamed)
        seriesModel.updateUser(renamed)
        settle()
        assertEquals(33, moviesModel.movies.value.size)
        // Each page was requested once in the whole test; the rename added none.
        assertEquals(before.map { it + 1 }, pages.map(::count))
    }

    @Test
    fun onlyTheLastChosenLiveAndRadioCategoryIsLoadedAgain() {
        val model = LiveViewModel(AppModule.provideLiveRepository(AppModule.provideLiveService()),
            AppModule.provideRadioRepository(AppModule.provideRadioService()), sessions())
        model.getLives(21)
        model.getRadios(31)
        idleUntil { model.lives.value.isNotEmpty() && model.radios.value.isNotEmpty() }
        model.getLives(22)
        model.getRadios(32)
        // Waits for the lists of the second choices, 22 and 32, so the later checks start from
        // them.
        idleUntil { model.lives.value.map { it.id } == listOf(304, 303) && model.radios.value.map { it.id } == listOf(404, 403) }
        val earlier = listOf("live" to 21, "radio" to 31).map { (kind, id) -> "GET /api/$kind?username=ali&password=secret123&categories=$id" }
        val before = earlier.map(::count)
        model.updateUser(renamed)
        settle()
        // The rename must not request the earlier categories 21 and 31 again, and the live list
        // stays that of category 22.
        assertEquals(before, earlier.map(::count))
        assertEquals(listOf(304, 303), model.lives.value.map { it.id })
    }

    @Test
    fun aFailingPanelEndsLoginAndRefreshWithTheirStateCleared() {
        // Port 0 takes a free port, and every path answers 500 with no body (-1).
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        // The services below are created after this line, so they talk to the failing server.
        System.setProperty("dallerix.panel.url", "http://127.0.0.1:${failing.address.port}/")
        try {
            val auth = AuthViewModel(AppModule.provideAuthRepository(AppModule.provideAuthService()),
                UserPrefsRepositoryImpl(prefs()), ApplicationProvider.getApplicationContext())
            val dashboard = DashboardViewModel(series(), movies(), sessions())
            val moviesModel = MoviesViewModel(movies(), sessions())
            val seriesModel = SeriesViewModel(series(), sessions())
            auth.login("ali", "secret123")
            dashboard.refresh()
            moviesModel.refresh()
            seriesModel.refresh()
            // idleUntil fails after 10 s if any of the four flags stays true despite the errors.
            idleUntil {
                !auth.isLoading.value && !dashboard.isRefreshing.value && !moviesModel.isRefreshing.value && !seriesModel.isRefreshing.value
            }
            assertEquals("Something went wrong, please try again", auth.authErrorMessage.value)
        } finally {
            // Always restored, so later tests in this JVM reach PanelServer again.
            failing.stop(0)
            Stubs.pointAppAtStubs()
        }
    }
}
