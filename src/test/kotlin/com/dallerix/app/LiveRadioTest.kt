/*
 * Drives the Live tab with the saved `ali` session. Picking a TV channel must start
 * PlayerActivity, and picking a radio station must open the radio player, whose stream request
 * PanelServer logs. The second test builds RadioViewModel directly and checks play and mute on its
 * ExoPlayer.
 */
package com.dallerix.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import com.dallerix.app.presentation.screens.main.MainActivity
import com.dallerix.app.presentation.screens.radio.RadioViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 14 and 15: the Live tab's TV and radio, and the radio player. */
@RunWith(RobolectricTestRunner::class)
class LiveRadioTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(ali)).around(rule)

    @Test
    fun liveTabPlaysAChannelAndOpensARadio() {
        rule.waitForText("Live").performClick()
        rule.waitForText("World News 24")
        rule.waitForText("Sports").performClick()
        // Choosing a category requests only that category, with a limit of 200.
        rule.waitForRequest("GET /api/live?username=ali&password=secret123&categories=22&limit=200")
        rule.waitForText("Football Live").performClick()
        rule.waitUntil(10_000) {
            rule.waitForIdle()
            // The let yields the Unit of assertEquals, so the wait ends at the first started
            // intent, which must be channel 304 as LIVE.
            shadowOf(rule.activity).nextStartedActivity?.let {
                assertEquals("304 LIVE", it.getStringExtra("id") + " " + it.getStringExtra("type"))
            } != null
        }
        rule.waitForText("Radio").performClick()
        rule.waitForText("Talk").performClick()
        rule.waitForText("Morning Talk").performClick()
        // The radio player requests the station's mp3 under the user's name and password.
        rule.waitForRequest("GET /radio/ali/secret123/403.mp3")
        rule.waitForText("Morning Talk")
        rule.onNodeWithContentDescription("Back").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Pop Hits")
    }

    @Test
    fun radioPlayerPlaysTheStationAndMutes() {
        // The model runs outside the UI; the activity rule only keeps the main looper turning
        // inside waitForRequest.
        val model = RadioViewModel(ApplicationProvider.getApplicationContext(), sessions())
        model.initializePlayer(401)
        rule.waitForRequest("GET /radio/ali/secret123/401.mp3")
        val player = model.exoPlayer.value!!
        assertTrue(model.isPlaying.value && player.playWhenReady)
        // Mute sets the volume to 0, and the second toggle restores it to 1.
        model.toggleMute()
        assertEquals(0f, player.volume)
        model.toggleMute()
        assertEquals(1f, player.volume)
    }
}
