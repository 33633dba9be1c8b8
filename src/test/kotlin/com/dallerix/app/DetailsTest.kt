/*
 * Opens movie and series details by clicking a poster on the dashboard, with the `ali` session
 * saved. It checks which PlayerActivity intent each play, episode and trailer button starts, and
 * how the like toggle behaves with its favourites requests. startedPlayer consumes Robolectric's
 * queue of started intents, so every click is checked against its own intent, in order.
 */
package com.dallerix.app

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.dallerix.app.presentation.screens.main.MainActivity
import com.dallerix.app.presentation.screens.player.PlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 12 and 13: movie and series details, from a dashboard poster. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(ali)).around(rule)

    /**
     * waitForText first, so the poster exists; onFirst because a title can sit on several shelves.
     */
    private fun open(title: String) = rule.waitForText(title).let {
        rule.onAllNodesWithText(title).onFirst().performScrollTo().performClick()
    }

    // The semantics action, as the details content may lie below the fold.
    private fun click(text: String) = rule.waitForText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** The intent the player destination started, as "id type format". */
    private fun startedPlayer(): String {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns from the queue, so each call sees only
        // intents started since the previous one.
        rule.waitUntil(10_000) { rule.waitForIdle(); intent = shadowOf(rule.activity).nextStartedActivity; intent != null }
        assertEquals(PlayerActivity::class.java.name, intent!!.component!!.className)
        // Each extra must exist, or !! throws. An empty format still joins, so a YouTube trailer
        // reads as the id, the type and a trailing space.
        return listOf("id", "type", "format").joinToString(" ") { intent!!.getStringExtra(it)!! }
    }

    @Test
    fun movieDetailsPlayTrailerCastAndLike() {
        open("Night Train")
        rule.waitForText("A chase on the last train out of the city.")
        rule.onNodeWithText("2024 • Action, Drama").assertExists()
        click("Play")
        assertEquals("1 VOD mp4", startedPlayer())
        click("Night Train - Official Trailer")
        assertEquals("NightTrain1 YOUTUBE ", startedPlayer())
        rule.waitForText("Dara Noor")
        rule.waitForText("Kian Vahdat")
        // Unlike shows first because the movie is already among the saved user's favourites. The
        // click must send a remove request and turn the icon into Like.
        rule.onNodeWithContentDescription("Unlike").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForRequest("POST /api/vod/favorites/remove")
        rule.waitForDescription("Like")
        // The favourites change makes the app fetch the account again.
        rule.waitForRequest("GET /api/account?username=ali&password=secret123")
    }

    @Test
    fun seriesDetailsSeasonsEpisodesTrailerCastAndLike() {
        open("Shadows of Tehran")
        rule.waitForText("A detective hunts a forger.")
        click("Play latest episode")
        assertEquals("20122 SERIES mkv", startedPlayer())
        // Pilot belongs to the season shown first; Return is reachable only after choosing Season
        // 2.
        click("Pilot")
        assertEquals("20111 SERIES mp4", startedPlayer())
        click("Season 2")
        click("Return")
        assertEquals("20121 SERIES mp4", startedPlayer())
        click("Shadows of Tehran - Trailer")
        assertEquals("ShadowsThr1 YOUTUBE ", startedPlayer())
        rule.waitForText("Reza Kia")
        rule.waitForText("Farid Nik")
        rule.onNodeWithContentDescription("Unlike").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForRequest("POST /api/series/favorites/remove")
        rule.waitForDescription("Like")
    }

    @Test
    fun playLatestEpisodeOfASeasonWithoutEpisodesPlaysNothing() {
        open("Beyond the Stars")
        rule.waitForText("A crew wakes up far from home.")
        // This series' latest season has no episodes, so the button must start nothing.
        click("Play latest episode")
        rule.waitForIdle()
        assertNull(shadowOf(rule.activity).nextStartedActivity)
    }
}
