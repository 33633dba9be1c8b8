/*
 * Robolectric UI tests that launch MainActivity with no saved user and drive the Login, Register
 * and activation screens by their visible texts, then check the stored user and token or the error
 * message shown.
 */
package com.dallerix.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dallerix.app.presentation.screens.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 2, 3 and 4: log in, register and activate, from the Login screen a new user sees. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain applies SavedSession(null) outside the compose rule, so its setup is finished
     * before MainActivity launches and picks its start graph from the session.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(null)).around(rule)

    /**
     * Waits for the field's label to appear, then types into that node.
     */
    private fun type(label: String, text: String) = rule.waitForText(label).performTextInput(text)

    private fun logIn(username: String, password: String) {
        type("Username", username)
        type("Password", password)
        rule.onNodeWithText("Login").performClick()
    }

    @Test
    fun loginSavesTokenAndUserThenOpensDashboard() {
        logIn("ali", "secret123")
        rule.waitForText("Dashboard")
        runBlocking {
            // These are read only after Dashboard shows, so the login has finished before the
            // stored user and token are checked.
            assertEquals("ali", prefs().getUser()?.username)
            assertTrue(prefs().getToken()!!.isNotEmpty())
        }
    }

    @Test
    fun wrongPasswordShowsIncorrectInformation() {
        logIn("ali", "wrong")
        // A refused login must leave no user stored.
        rule.waitForText("The information entered is incorrect")
        runBlocking { assertNull(prefs().getUser()) }
    }

    @Test
    fun expiredAccountOpensActivationWhoseCodeIsRefused() {
        // A slash, a question mark and a percent sign in the password, which the route carries.
        logIn("reza", "old/pass?1%")
        type("Activation code", "ABC-123")
        // onNodeWithText matches the whole text by default, so the trailing space in "Activate "
        // is part of the match.
        rule.onNodeWithText("Activate ").performClick()
        rule.waitForText("The information entered is incorrect")
        // Besides the error message, the test requires that a POST /api/activate request was
        // recorded.
        assertTrue(rule.waitForRequest("POST /api/activate").isNotEmpty())
        runBlocking { assertNull(prefs().getUser()) }
    }

    @Test
    fun activationWithoutPendingUserIsRefused() {
        // Opens activation straight from Login, without logging in first, so no user is pending.
        rule.waitForText("Submit code").performClick()
        type("Activation code", "XYZ-999")
        rule.onNodeWithText("Activate ").performClick()
        rule.waitForText("The information entered is incorrect")
    }

    @Test
    fun registerCreatesTrialAccountAndLogsIn() {
        rule.waitForText("Register").performClick()
        type("Name", "Nima Test")
        type("Email", "nima@example.com")
        // The nanoTime suffix makes the username new on every run, which is why the check below
        // tests only the prefix.
        type("Username", "nima${System.nanoTime()}")
        type("Password", "pass1234")
        rule.onNodeWithText("Register").performClick()
        rule.waitForText("Dashboard")
        runBlocking { assertTrue(prefs().getUser()!!.username.startsWith("nima")) }
    }

    @Test
    fun registerWithTakenUsernameShowsError() {
        rule.waitForText("Register").performClick()
        type("Name", "Another Ali")
        type("Email", "ali2@example.com")
        // ali is the account the login test signs into, so registering that name has to fail.
        type("Username", "ali")
        type("Password", "pass1234")
        rule.onNodeWithText("Register").performClick()
        rule.waitForText("The information entered is incorrect")
    }
}
