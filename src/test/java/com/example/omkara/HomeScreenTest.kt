/*
 * Robolectric UI tests of the splash and home screens: the default god folders, search, and
 * creator mode with its add-folder dialog. They check both what Compose shows and what
 * DatabaseHelper has stored. Toasts are read from ShadowToast, and scenario.recreate restarts the
 * activity to check what the next start does with stored folders.
 */
package com.example.omkara

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = resetStaticState()

    @Test
    fun splashOpensHomeWithDefaultFoldersAndLeavesTheBackStack() {
        // Right after launch the splash is showing, so no folder name is on screen yet.
        assertTrue(rule.onAllNodesWithText("Ganesha").fetchSemanticsNodes().isEmpty())
        // The splash title is displayed before the folders appear.
        rule.onNodeWithText("ఓంకారం").assertIsDisplayed()
        rule.awaitText("Ganesha").assertIsDisplayed()
        rule.onNodeWithText("Siva").assertIsDisplayed()
        val ids = DatabaseHelper(rule.activity).getAllFolders().map { it.id }
        // Exactly 16 default folders are stored, with lowercase ids, some containing spaces.
        assertEquals(16, ids.size)
        assertTrue(ids.containsAll(listOf("ganesha", "daily slokas", "subrahmanya")))

        // A back press on home finishes the activity, which shows the splash was not left on the
        // back stack beneath it.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun searchFiltersByNameAndCloseClearsTheQuery() {
        rule.awaitText("Ganesha")
        rule.onNodeWithContentDescription("Search").performClick()
        // The partial lowercase query "kri" still finds "Krishna" and hides everything else.
        rule.onNode(hasSetTextAction()).performTextInput("kri")
        rule.onNodeWithText("Krishna").assertIsDisplayed()
        assertTrue(rule.onAllNodesWithText("Ganesha").fetchSemanticsNodes().isEmpty())

        rule.onNode(hasSetTextAction()).performTextReplacement("zzz")
        // A query that matches nothing shows the no-results message instead of an empty grid.
        rule.onNodeWithText("ఏమీ దొరకలేదు boss! 🔍").assertIsDisplayed()

        // A second tap on Search removes the field and shows all folders again.
        rule.onNodeWithContentDescription("Search").performClick()
        assertTrue(rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Ganesha").assertIsDisplayed()
        // Reopened, the field starts empty, so nothing is filtered.
        rule.onNodeWithContentDescription("Search").performClick()
        rule.onNodeWithText("Ganesha").assertIsDisplayed()
    }

    @Test
    fun creatorModeAddsAFolderThatIsStoredAcrossRestarts() {
        rule.awaitText("Ganesha")
        // The add-folder tile is hidden until creator mode is on.
        assertTrue(rule.onAllNodesWithText("+ దేవ పేరు").fetchSemanticsNodes().isEmpty())
        // A long click on the splash-style title toggles creator mode, and the toast confirms the
        // new mode.
        rule.onNodeWithText("ఓంకారం").performTouchInput { longClick() }
        assertEquals("Creator Mode Activated! 🔓", ShadowToast.getTextOfLatestToast())

        // The folder grid is found by its scroll-to-index action; the add tile may lie below the
        // fold.
        val grid = rule.onNode(hasScrollToIndexAction())
        grid.performScrollToNode(hasText("+ దేవ పేరు"))
        rule.onNodeWithText("+ దేవ పేరు").performClick()
        // Cancel closes the dialog without showing the validation message.
        rule.onNodeWithText("Cancel").performClick()
        assertTrue(rule.onAllNodesWithText("దేవ పేరు ఇవ్వండి").fetchSemanticsNodes().isEmpty())

        rule.onNodeWithText("+ దేవ పేరు").performClick()
        rule.onNodeWithText("Save").performClick()
        // Saving an empty name shows the validation message and keeps the dialog open.
        rule.onNodeWithText("దేవ పేరు ఇవ్వండి").assertIsDisplayed()
        rule.onNode(hasSetTextAction()).performTextInput("Ayyappa")
        rule.onNodeWithText("Save").performClick()
        // A non-empty name closes the dialog.
        assertTrue(rule.onAllNodesWithText("దేవ పేరు ఇవ్వండి").fetchSemanticsNodes().isEmpty())
        // A substring match is used because the tile text need not equal the bare name.
        grid.performScrollToNode(hasText("Ayyappa", substring = true))

        // A second long click switches back and hides the add tile again.
        rule.onNodeWithText("ఓంకారం").performTouchInput { longClick() }
        assertEquals("User Mode Activated! 🔒", ShadowToast.getTextOfLatestToast())
        assertTrue(rule.onAllNodesWithText("+ దేవ పేరు").fetchSemanticsNodes().isEmpty())

        // A stale image id is re-mapped on the next start.
        DatabaseHelper(rule.activity).insertFolder(GodFolder("ganesha", "Ganesha", 1))
        // Recreating the activity reruns startup against the stored folders, including the
        // overwritten Ganesha row and the added Ayyappa row.
        rule.activityRule.scenario.recreate()
        rule.awaitText("Ganesha")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Ayyappa"))
        val stored = DatabaseHelper(rule.activity).getAllFolders()
        assertEquals(R.drawable.img_ganesha, stored.first { it.id == "ganesha" }.imageRes)
        // The folder added in creator mode survives the restart.
        assertTrue(stored.any { it.name == "Ayyappa" })
    }
}
