/*
 * Robolectric UI tests of the sloka detail screen, reached by tapping a tile on the home grid.
 * They cover the heading and placeholder lines, the fallback for a folder with no slokas, and the
 * menu's font steps and jump-to-sloka. They also check the per-god scroll position kept in
 * OmkaraPrefs. openGod waits for home, scrolls the grid to the named tile and taps it. fontSizeOf
 * reads the rendered font size of a text node from its text layout result.
 */
package com.example.omkara

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.sp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlokaDetailsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = resetStaticState()

    private fun openGod(name: String) {
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty() }
        // The tile may be below the fold, so the grid is scrolled to it before the click.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(name))
        rule.onNodeWithText(name).performClick()
    }

    private fun fontSizeOf(text: String): Float {
        val results = mutableListOf<TextLayoutResult>()
        rule.onAllNodesWithText(text).onFirst().fetchSemanticsNode()
            .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
        // The size is read in sp, so a 16 sp body returns 16f.
        return results[0].layoutInput.style.fontSize.value
    }

    @Test
    fun godSlokasShowHeadingOnFirstLineAndBackReturnsHome() {
        openGod("Siva")
        rule.awaitText("శ్రీ శివ అష్టోత్తరశతనామ స్తోత్రం").assertIsDisplayed()
        // The title shows the lowercase folder id "siva", not the tile's name "Siva".
        rule.onNodeWithText("siva").assertIsDisplayed()
        // The placeholder lyrics are two lines; the heading stands once, over the first.
        rule.onAllNodesWithText("లిరిక్స్ త్వరలోనే...").onFirst().assertIsDisplayed()
        rule.onAllNodesWithText("Lyrics coming soon").onFirst().assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").performClick()
        rule.awaitText("Ganesha").assertIsDisplayed()
    }

    @Test
    fun unknownGodShowsComingSoon() {
        rule.awaitText("Ganesha")
        // The folder is inserted on the UI thread, and recreate makes home reload folders so the
        // new tile appears.
        rule.runOnUiThread { DatabaseHelper(rule.activity).insertFolder(GodFolder("DEVA_1", "Ayyappa")) }
        rule.activityRule.scenario.recreate()
        openGod("Ayyappa")
        // A folder with no slokas gets the "Coming Soon" entry with placeholder lyrics.
        rule.awaitText("Coming Soon").assertIsDisplayed()
        rule.onNodeWithText("లిరిక్స్ త్వరలోనే...").assertIsDisplayed()
    }

    @Test
    fun menuChangesFontSizeAndJumpsToASloka() {
        openGod("Daily Slokas")
        rule.awaitText("ఆత్మ ప్రదక్షిణ శ్లోకం")
        // The body starts at 16; A+ gives 18 and two A- steps give 14, staying above the floor of
        // 10.
        assertEquals(16f, fontSizeOf("Lyrics coming soon"))
        rule.onNodeWithText("Click for more").performClick()
        rule.onNodeWithText("A+  Larger text").performClick()
        assertEquals(18f, fontSizeOf("Lyrics coming soon"))
        // The font entries leave the menu open, so A- can be clicked twice without reopening it;
        // only jump entries close it.
        rule.onNodeWithText("A-  Smaller text").performClick()
        rule.onNodeWithText("A-  Smaller text").performClick()
        assertEquals(14f, fontSizeOf("Lyrics coming soon"))

        // The entry numbered 40 jumps to the 40th sloka, after the menu itself is scrolled to show
        // it.
        rule.onNodeWithText("40. మృత్యుంజయ మంత్రం").performScrollTo().performClick()
        rule.awaitText("మృత్యుంజయ మంత్రం").assertIsDisplayed()
        // The lazy list no longer composes the first sloka's heading after the jump, so finding no
        // node for it proves the scroll.
        assertTrue(rule.onAllNodesWithText("ఆత్మ ప్రదక్షిణ శ్లోకం").fetchSemanticsNodes().isEmpty())
        // Go Top scrolls back to the start of the list.
        rule.onNodeWithContentDescription("Go Top").performClick()
        rule.awaitText("ఆత్మ ప్రదక్షిణ శ్లోకం").assertIsDisplayed()
    }

    @Test
    fun scrollPlaceIsSavedPerGodAndRestored() {
        openGod("Daily Slokas")
        rule.awaitText("ఆత్మ ప్రదక్షిణ శ్లోకం")
        rule.onNodeWithContentDescription("Go Bottom").performClick()
        rule.awaitText("మృత్యుంజయ మంత్రం")
        val prefs = rule.activity.getSharedPreferences("OmkaraPrefs", Context.MODE_PRIVATE)
        // The place is stored under "scroll_index_" plus the folder id. After Go Bottom it exceeds
        // 70, while the unvisited siva key reads as 0.
        assertTrue(prefs.getInt("scroll_index_daily slokas", 0) > 70)
        assertEquals(0, prefs.getInt("scroll_index_siva", 0))

        rule.onNodeWithContentDescription("Back").performClick()
        // Visiting another god in between must not disturb the saved place of Daily Slokas.
        openGod("Hanuman")
        rule.awaitText("హనుమాన్ చాలీసా")
        rule.onNodeWithContentDescription("Back").performClick()
        openGod("Daily Slokas")
        // Reopening Daily Slokas restores the bottom position, so the last sloka shows and the
        // first does not.
        rule.awaitText("మృత్యుంజయ మంత్రం").assertIsDisplayed()
        assertTrue(rule.onAllNodesWithText("ఆత్మ ప్రదక్షిణ శ్లోకం").fetchSemanticsNodes().isEmpty())
    }
}
