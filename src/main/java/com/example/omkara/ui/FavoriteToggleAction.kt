/*
 * Provides a click handler that flips a shared favorite flag and sends the new value, with the
 * item's heading, to the view model.
 */
package com.example.omkara.ui

import android.content.Context
import androidx.compose.runtime.MutableState

internal class FavoriteToggleAction(
    private val viewModel: SlokaViewModel,
    private val context: Context,
    private val item: FourTuple,
    private val localFavState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // The flag is flipped first so the view model gets the new value, and any icon reading
        // this state updates right away.
        localFavState.value =
            !localFavState
                .value
        viewModel.toggleFavorite(context, item.heading, localFavState.value, "")
    }
}
