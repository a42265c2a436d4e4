/*
 * Renders the splash screen for the navigation graph and gives it a completion callback that moves
 * to the "home" route. The callback is cached in the composition. It is rebuilt when the
 * NavHostController differs from the instance seen in the previous composition, so the cached
 * callback always navigates with the controller it was last given.
 */
package com.example.omkara

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class SplashDestination(private val navController: NavHostController) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                1508647105,
                p4,
                -1,
                "com.example.omkara.OmkaraApp.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:236)"
            )
        }
        p3.startReplaceGroup(-364861682)
        // Compares by identity with the controller recorded last time and records the current one;
        // true on a different instance.
        val changedInstance = p3.changedInstance(this.navController)

        var onComplete = p3.rememberedValue()

        // Either condition rebuilds the callback: a new controller, or an empty slot on first
        // composition.
        if (changedInstance ||
                onComplete == Composer.Companion.Empty) {
            onComplete = fun() {
                // Go to home and drop the splash screen from the back stack
                navController.navigate("home") {
                    // With inclusive set, "splash" itself is removed too, so pressing Back from
                    // home does not return to the splash screen.
                    popUpTo("splash") {
                        inclusive = true
                    }
                }
            }
            p3.updateRememberedValue(onComplete)
        }
        p3.endReplaceGroup()
        p3.composeSource { SplashScreen(onComplete as () -> Unit) }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }


}
