/*
 * Robolectric UI tests that start MainActivity signed in, open the Movies or Series tab, and check
 * the shelf requests and titles, a search hit and an empty search, and a category's paged grid.
 */
package com.dallerix.app

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import com.dallerix.app.presentation.screens.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 10 and 11: the Movies and Series tabs, their search and the Category grid. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(ali)).around(rule)

    /**
     * Both calls look for the one editable field; onNode fails if the screen ever shows more than
     * one.
     */
    private fun search(text: String) {
        rule.onNode(hasSetTextAction()).performTextInput(text)
        rule.onNode(hasSetTextAction()).performImeAction()
    }

    /**
     * The second clear must restore the normal view, which is checked by the empty message
     * disappearing.
     */
    private fun searchFindsThenNothingThenClears(found: String) {
        search(found)
        rule.waitForText(found)
        rule.onNodeWithContentDescription("Clear").performClick()
        search("zzz")
        rule.waitForText("No items to display")
        rule.onNodeWithContentDescription("Clear").performClick()
        rule.onNodeWithText("No items to display").assertDoesNotExist()
    }

    @Test
    fun moviesTabShowsShelvesSearchesAndPagesACategory() {
        rule.waitForText("Movies").performClick()
        rule.waitForText("Favorites")
        rule.waitForRequest("GET /api/vod?username=ali&password=secret123&limit=30&onlyFavorites=1&lang=en")
        rule.waitForText("The Silent River")
        rule.waitForText("Comedy")
        searchFindsThenNothingThenClears("Movie 5")
        rule.waitForText("Action").performScrollTo().performClick()
        // Opening a category requests its first page of 33 items, at offset 0.
        rule.waitForRequest("GET /api/vod?username=ali&password=secret123&categories=1&limit=33&offset=0&")
        rule.waitForText("Desert Wind")
        // Index 32 is the last of the first 33 items (0 to 32), and reaching it triggers the
        // request for offset 33.
        rule.onNode(hasScrollToIndexAction()).performScrollToIndex(32)
        rule.waitForRequest("GET /api/vod?username=ali&password=secret123&categories=1&limit=33&offset=33&")
        // Index 41 exists only once the second page has arrived, so the scroll is retried for up
        // to 10 s until it succeeds.
        rule.waitUntil(10_000) {
            runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToIndex(41) }.isSuccess
        }
        rule.waitForText("Movie 1")
    }

    @Test
    fun seriesTabShowsShelvesSearchesAndOpensACategory() {
        rule.waitForText("Series").performClick()
        rule.waitForText("Favorite")
        rule.waitForRequest("GET /api/series?username=ali&password=secret123&limit=30&onlyFavorites=1&lang=en")
        rule.waitForText("Shadows of Tehran")
        rule.waitForText("Family")
        searchFindsThenNothingThenClears("Beyond the Stars")
        rule.waitForText("Crime").performScrollTo().performClick()
        // For Series, only the first page of category 11 is checked.
        rule.waitForRequest("GET /api/series?username=ali&password=secret123&categories=11&limit=33&offset=0&")
        rule.waitForText("Cold Case Files")
    }
}
