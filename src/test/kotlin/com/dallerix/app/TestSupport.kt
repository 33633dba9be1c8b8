/*
 * Shared helpers for the Robolectric tests. Stubs starts PanelServer and TmdbServer lazily and
 * publishes their URLs as system properties. SavedSession writes or clears the saved user before
 * an activity launches. The AppRule extensions and idleUntil wait, at most 10 s each, for text,
 * descriptions, requests or any condition while the main looper runs. prefs and sessions open the
 * preferences named user_prefs.
 */
package com.dallerix.app

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.dallerix.app.data.datasource.local.SessionManager
import com.dallerix.app.data.datasource.local.SharedPrefsDataSource
import com.dallerix.app.data.model.Favorites
import com.dallerix.app.data.model.User
import com.dallerix.app.data.repository.UserPrefsRepositoryImpl
import com.dallerix.stubs.PanelServer
import com.dallerix.stubs.TmdbServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The stand-in servers of stubs/, started once for the test JVM; the app's settings point at them. */
object Stubs {
    /**
     * lazy: each server starts on first use, once per JVM, on a free port, reading stubs/data
     * relative to the working directory.
     */
    val panel: PanelServer by lazy { PanelServer.start(File("stubs/data")) }
    val tmdb: TmdbServer by lazy { TmdbServer.start(File("stubs/data")) }

    /**
     * Reading panel and tmdb here starts both servers on the first call.
     */
    fun pointAppAtStubs() {
        System.setProperty("dallerix.panel.url", panel.url())
        System.setProperty("dallerix.tmdb.url", tmdb.url())
        System.setProperty("dallerix.tmdb.image.url", tmdb.url() + "t/p/w500")
    }
}

/** The active account of stubs/data/accounts.json, as the panel describes it. */
val ali = User(101, "Ali Rezaei", "ali@example.com", "ali", "secret123", "2099-12-31",
    Favorites(listOf("1", "3"), listOf("201"), listOf("301"), listOf("401")))

/**
 * A new data source on every call, over the same named preferences.
 */
fun prefs(): SharedPrefsDataSource = SharedPrefsDataSource(
    ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("user_prefs", Context.MODE_PRIVATE))

/** The session of the saved user, as the view models get it. */
fun sessions() = SessionManager(UserPrefsRepositoryImpl(prefs()))

/** Runs the main looper, where the view models' coroutines resume, until [done] holds (at most 10 s). */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        // check throws IllegalStateException once the 10 s have passed.
        check(System.currentTimeMillis() < end) { "condition not met within 10 s" }
        // idle runs every task queued on the main looper; the sleep gives background threads, such
        // as HTTP calls, time to post more.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper for a second, so that whatever is still to come arrives. */
fun settle() {
    val end = System.currentTimeMillis() + 1_000
    // The condition only becomes true after the second has passed, so the looper keeps being idled
    // until then.
    idleUntil { System.currentTimeMillis() > end }
}

/**
 * Runs before the activity starts: points the app at the stand-ins and saves [user] as the session
 * (none when null), through the app's own preference store.
 */
class SavedSession(private val user: User?) : ExternalResource() {
    override fun before() {
        Stubs.pointAppAtStubs()
        // removeUser runs first, so a user saved by an earlier test does not survive when user is
        // null.
        runBlocking { prefs().removeUser(); user?.let { prefs().setUser(it) } }
    }
}

/**
 * The star projection lets the helpers accept any compose rule backed by a ComponentActivity.
 */
typealias AppRule = AndroidComposeTestRule<*, out ComponentActivity>

fun AppRule.waitForText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    // Queried again after the wait, and the first match is returned.
    return onAllNodesWithText(text, substring)[0]
}

fun AppRule.waitForDescription(description: String) =
    waitUntil(10_000) { onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

/** Waits until the panel stand-in has received a request that starts with [prefix] and returns it. */
fun AppRule.waitForRequest(prefix: String): String {
    // waitForIdle lets the main looper run, so the app's coroutines go on while this waits.
    waitUntil(10_000) { waitForIdle(); Stubs.panel.requests().any { it.startsWith(prefix) } }
    // The newest matching request.
    return Stubs.panel.requests().last { it.startsWith(prefix) }
}
