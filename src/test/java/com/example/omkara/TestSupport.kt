package com.example.omkara

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.example.omkara.data.AppDatabase

/**
 * Robolectric gives each test a fresh application and data folder but keeps statics: drop the
 * cached Room instance and the view-model factory that holds the previous test's application.
 */
fun resetStaticState() {
    // Fields are looked up by name, so renaming either one makes this throw NoSuchFieldException.
    AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}

/** Waits (Room and the splash work off the UI clock) until [text] is shown, and returns its node. */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    // Polls every match, since a single-node query fails while nothing is shown; gives up after 10
    // seconds.
    waitUntil(10_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    return onNodeWithText(text, substring)
}
