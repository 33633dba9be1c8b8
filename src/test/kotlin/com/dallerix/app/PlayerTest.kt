/*
 * Launches PlayerActivity through ActivityScenario with the id, type and format extras that the
 * details screens put in their intents. It then reads PanelServer's log to see which stream URL
 * the player requested. The empty compose rule starts no activity itself but finds the Compose
 * content of whichever activity runs. SavedSession supplies the user whose name and password
 * appear in each URL.
 */
package com.dallerix.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dallerix.app.presentation.screens.player.PlayerActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: PlayerActivity builds each stream URL from the saved user and hands it to the player. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val rule = createEmptyComposeRule()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(ali)).around(rule)

    private fun play(id: String, type: String, format: String): ActivityScenario<PlayerActivity> =
        ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), PlayerActivity::class.java)
                .putExtra("id", id).putExtra("type", type).putExtra("format", format)
        )

    /**
     * Stream requests are everything outside /api.
     */
    private fun streams() = Stubs.panel.requests().filter { !it.startsWith("GET /api") }

    @Test
    fun vodSeriesAndLiveStreamsReachThePanel() {
        play("1", "VOD", "mp4")
        rule.waitUntil(10_000) { rule.waitForIdle(); "GET /vod/ali/secret123/1.mp4" in streams() }
        play("20122", "SERIES", "mkv")
        rule.waitUntil(10_000) { rule.waitForIdle(); "GET /series/ali/secret123/20122.mkv" in streams() }
        // LIVE is given no format, yet the request must still end in .m3u8.
        play("301", "LIVE", "")
        rule.waitUntil(10_000) { rule.waitForIdle(); "GET /live/ali/secret123/301.m3u8" in streams() }
    }

    @Test
    fun youtubeOpensThePlayerViewAndBackFinishes() {
        val scenario = play("NightTrain1", "YOUTUBE", "")
        rule.waitUntil(10_000) {
            rule.waitForIdle()
            var found = false
            // onActivity runs the block on the main thread, so found is set before it is read.
            scenario.onActivity { found = hasYouTubeView(it.window.decorView) }
            found
        }
        rule.onNodeWithContentDescription("Back").performSemanticsAction(SemanticsActions.OnClick)
        // Back must finish the activity, not just leave the screen.
        scenario.onActivity { assertTrue(it.isFinishing) }
    }

    /**
     * Depth-first search of the view tree.
     */
    private fun hasYouTubeView(view: android.view.View): Boolean = view is YouTubePlayerView ||
        (view is android.view.ViewGroup && (0 until view.childCount).any { hasYouTubeView(view.getChildAt(it)) })
}
