package com.example.omkara

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts MainActivity (Robolectric is the Android host here), waits past the splash and prints the home screen. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        // The test waits until the Ganesha tile exists, which means the splash is over.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ganesha").fetchSemanticsNodes().isNotEmpty() }
        // This asserts nothing. It prints the whole semantics tree, with no depth limit.
        println(rule.onRoot().printToString(maxDepth = Int.MAX_VALUE))
    }
}
