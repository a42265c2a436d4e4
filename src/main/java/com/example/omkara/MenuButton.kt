/*
 * Draws the top bar's menu icon button, tinted with the gold color passed in. Compose calls it
 * with a Composer and a change bitmask. An empty click handler is stored in the composition once
 * and reused on every later recomposition.
 */
package com.example.omkara

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

internal class MenuButton(private val goldColor: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the two low bits of p2 equal 2 and the composer allows skipping, the output from
        // last time is kept and nothing below runs.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                997929910,
                p2,
                -1,
                "com.example.omkara.OmkaraApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:322)"
            )
        }

        p1.startReplaceGroup(-379889791)
        var onMenuClick = p1.rememberedValue()

        // rememberedValue yields Composer.Empty only when the slot has no value yet, as on first
        // composition; no key is compared, so the stored handler stays for the slot's lifetime.
        if (onMenuClick == Composer.Companion.Empty) {
            onMenuClick = fun() {
            }

            p1.updateRememberedValue(onMenuClick)
        }
        p1.endReplaceGroup()
        p1.composeSource {
            // The cast is needed because rememberedValue returns an untyped value.
            IconButton(onMenuClick as () -> Unit) { Icon(Icons.Default.Menu, "Menu", tint = Color(goldColor)) }
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
