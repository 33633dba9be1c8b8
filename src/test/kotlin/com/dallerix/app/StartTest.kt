/*
 * Starts MainActivity once without a saved user and once with the `ali` session. The first run
 * must show the login form and no dashboard; the second must show the dashboard with its tabs and
 * no login form.
 */
package com.dallerix.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dallerix.app.presentation.screens.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartWithoutSessionTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(null)).around(rule)

    @Test
    fun showsLogin() {
        rule.waitForText("Username").assertIsDisplayed()
        rule.onNodeWithText("Password").assertIsDisplayed()
        // The absence check on the other screen's text shows that only one of the two screens is
        // composed.
        rule.onNodeWithText("Dashboard").assertDoesNotExist()
    }
}

@RunWith(RobolectricTestRunner::class)
class StartWithSessionTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(ali)).around(rule)

    @Test
    fun showsDashboardWithTabs() {
        rule.waitForText("Dashboard").assertIsDisplayed()
        listOf("Series", "Movies", "Live").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("Username").assertDoesNotExist()
    }
}
