/*
 * Supplies the top bar's trailing action: one icon button that turns search mode on and off. Two
 * MutableStates hold the state. isSearchingState flips on each click, and turning search off
 * empties searchQueryState. The icon reads the same search state during composition, so each
 * toggle recomposes the button to show Close while searching and Search otherwise.
 */
package com.example.omkara

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color

internal class TopBarActions(private val isSearchingState: MutableState<Boolean>, private val searchQueryState: MutableState<String>, private val goldColor: Long) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // When p3 masked with 17 gives 16 (bit 4 set, bit 0 clear) and the composer allows
        // skipping, the previous output is reused and the body is not run.
        if ((p3 and 17) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1860458477,
                p3,
                -1,
                "com.example.omkara.OmkaraApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:327)"
            )
        }

        p2.startReplaceGroup(-379881572)

        var onSearchToggle = p2.rememberedValue()
        // No key is compared, so the handler keeps the state objects captured on first composition
        // for as long as this slot exists.
        if (onSearchToggle == Composer.Companion.Empty) {
            onSearchToggle = fun() {
                // Example: false becomes true and the query is left as typed; true becomes false
                // and the query is then set to "".
                setSearching(isSearchingState, !isSearching(isSearchingState))
                // Closing the search clears the query
                if (!isSearching(isSearchingState)) {
                    setSearchQuery(searchQueryState, "")
                }
            }
            p2.updateRememberedValue(onSearchToggle)
        }

        p2.endReplaceGroup()
        p2.composeSource {
            // Reading isSearching here subscribes this composition to the state, so a click
            // redraws the icon.
            IconButton(onSearchToggle as () -> Unit) {
                Icon(
                    if (isSearching(isSearchingState)) Icons.Default.Close else Icons.Default.Search,
                    "Search",
                    tint = Color(goldColor)
                )
            }
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }

    }
}
