/*
 * Clears any saved user, so MainActivity shows its first screen without a session. It waits for a
 * node with text, prints every non-blank text and editable text, and renders the window's decor
 * view into a bitmap. Native graphics mode lets the Canvas produce real pixels, and the qualifiers
 * fix the screen at 400 by 800 dp at xhdpi.
 */
package com.dallerix.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.dallerix.app.presentation.screens.main.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's host part (README): Robolectric plays the phone, the stand-in servers of
 * stubs/ run, MainActivity starts as the launcher would start it, and the visible screen's text is
 * printed and drawn to target/start-screen.png. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class StartApp {
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(SavedSession(null)).around(rule)

    /**
     * Matches display text as well as an editable field's contents, so typed values are printed
     * too.
     */
    private val hasText = SemanticsMatcher("has text") {
        SemanticsProperties.Text in it.config || SemanticsProperties.EditableText in it.config
    }

    @Test
    fun start() {
        rule.waitUntil(10_000) { rule.onAllNodes(hasText).fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        println("---- screen text ----")
        // The unmerged tree keeps each text on its own node instead of folding it into a parent.
        rule.onAllNodes(hasText, useUnmergedTree = true).fetchSemanticsNodes().forEach { node ->
            val texts = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
            texts.filter { it.isNotBlank() }.forEach { println(it) }
        }
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        // The path is relative, so it resolves against the working directory; the target folder
        // must already exist, because outputStream does not create it.
        val png = File("target/start-screen.png")
        // PNG is lossless, so the quality of 100 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screen drawn to ${png.absolutePath} ----")
    }
}
