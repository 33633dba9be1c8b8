/*
 * Starts MainActivity under Robolectric with the `ali` account already saved and drives the
 * dashboard through the Compose test rule. Each test checks up to three things: what the screen
 * shows, the requests PanelServer logged, and what the app stored in its preferences. Shelves load
 * asynchronously after launch, so every test first waits for a shelf title. The application locale
 * is cleared after each test.
 */
package com.dallerix.app

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.core.os.LocaleListCompat
import com.dallerix.app.data.model.AppTheme
import com.dallerix.app.presentation.screens.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 5 to 9: the dashboard's shelves, its theme and language menu, settings and logout. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(ali)).around(rule)

    @After
    fun resetLanguage() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    /**
     * The control described as Back is the one that opens the theme and language menu, and the one
     * described as Settings opens the account menu; the helper names follow what each menu holds.
     */
    private fun openSettingsMenu() = rule.onNodeWithContentDescription("Back").performClick()
    private fun openAccountMenu() = rule.onNodeWithContentDescription("Settings").performClick()

    @Test
    fun shelvesLoadRefreshAndOpenDetails() {
        rule.waitForText("Shadows of Tehran")
        rule.waitForText("Night Train")
        assertTrue(rule.waitForRequest("GET /api/vod?").isNotEmpty())
        // PanelServer treats 9999999 as its trending category, so these are the trending shelves
        // for series and movies.
        rule.waitForRequest("GET /api/series?username=ali&password=secret123&categories=9999999")
        rule.waitForRequest("GET /api/vod?username=ali&password=secret123&categories=9999999")
        // Requests logged so far are skipped below, so only a list request caused by the swipe
        // counts.
        val before = Stubs.panel.requests().size
        // A downward swipe on the first scrollable container is the pull-to-refresh gesture.
        rule.onAllNodes(hasScrollAction())[0].performTouchInput { swipeDown() }
        rule.waitUntil(10_000) { rule.waitForIdle(); Stubs.panel.requests().drop(before).any { it.startsWith("GET /api/vod?") } }
        rule.onAllNodesWithText("Night Train").onFirst().performScrollTo().performClick()
        rule.waitForText("A chase on the last train out of the city.")
    }

    @Test
    fun themeMenuCyclesLightDarkAutoAndSavesIt() {
        rule.waitForText("Night Train")
        openSettingsMenu()
        // The menu's trailing label names the theme in force.
        for ((expected, label) in listOf(AppTheme.LIGHT to "تم روشن", AppTheme.DARK to "تم تیره", AppTheme.AUTO to "تم خودکار")) {
            // Each click moves the stored theme one step, so the first click must give LIGHT and
            // three clicks complete the cycle.
            rule.onNodeWithText("تغییر تم").performClick()
            rule.waitForText(label)
            // Reading the preferences proves each step is saved, not only displayed.
            assertEquals(expected, runBlocking { prefs().getTheme() })
        }
    }

    @Test
    fun languageMenuSwitchesToPersianAndRefetches() {
        rule.waitForText("Night Train")
        openSettingsMenu()
        rule.onNodeWithText("تغییر زبان").performClick()
        // Checked right after the click without waiting, so the language switch must set the
        // locale synchronously.
        assertEquals("fa", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // The prefix fixes lang=fa and the parameter order, because waitForRequest matches the
        // start of the raw logged line.
        rule.waitForRequest("GET /api/vod?username=ali&password=secret123&limit=30&onlyFavorites=0&lang=fa")
        // PanelServer sends the Persian title only for lang=fa, so this text proves the list was
        // fetched again.
        rule.waitForText("قطار شب")
    }

    @Test
    fun settingsShowAccountAndAppAndSaveLandscape() {
        rule.waitForText("Night Train")
        openAccountMenu()
        rule.onNodeWithText("اطلاعات کاربری").performClick()
        // The account screen shows the saved user's email, id and expiry date, and the version
        // name from BuildConfig.
        rule.waitForText("ali@example.com")
        rule.onNodeWithText("101").assertExists()
        rule.onNodeWithText("2099-12-31").assertExists()
        rule.onNodeWithText(BuildConfig.VERSION_NAME).assertExists()
        // onNode demands exactly one match, so the landscape switch must be the only toggleable
        // node here.
        rule.onNode(isToggleable()).performScrollTo().performClick()
        // The orientation request lands after recomposition, so it is polled rather than read
        // once.
        rule.waitUntil(5_000) { rule.waitForIdle(); rule.activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE }
        assertTrue(runBlocking { prefs().getLandscapeMode() })
        rule.onNodeWithContentDescription("Back").performClick()
        rule.waitForText("Night Train")
    }

    @Test
    fun logoutAfterConfirmationRemovesUserAndShowsLogin() {
        rule.waitForText("Night Train")
        openAccountMenu()
        rule.onNodeWithText("خروج از حساب").performClick()
        // Only the confirmation removes the user; the login form's Username field then appears.
        rule.onNodeWithText("Confirm").performClick()
        rule.waitForText("Username")
        runBlocking { assertNull(prefs().getUser()) }
    }
}
