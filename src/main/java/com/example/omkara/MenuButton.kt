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

/**
 * This is the navigation icon slot of the top bar. It draws a gold menu icon.
 */
internal class MenuButton(private val goldColor: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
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

        // The click handler is created once and kept in the slot table. It is empty, so tapping
        // the button has no effect.
        if (onMenuClick == Composer.Companion.Empty) {
            onMenuClick = fun() {
            }

            p1.updateRememberedValue(onMenuClick)
        }
        p1.endReplaceGroup()
        IconButton(
            onMenuClick as Function0<Unit>,
            null,
            false,
            null,
            null,
            rememberComposableLambda(
                1278401273,
                true,
                content@{ composer: Composer, changed: Int ->
                    if ((changed and 3) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                        return@content
                    }

                    if (isTraceInProgress()) {
                        traceEventStart(
                            1278401273,
                            changed,
                            -1,
                            "com.example.omkara.OmkaraApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:323)"
                        )
                    }

                    Icon(
                        Icons.Default.Menu,
                        "Menu",
                        null,
                        goldColor,
                        composer,
                        3120,
                        4
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                p1,
                54
            ) as Function2<Composer?, Int, Unit?>,
            p1,
            196614,
            30
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
