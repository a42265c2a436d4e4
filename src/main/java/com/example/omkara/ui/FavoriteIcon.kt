/*
 * Builds a composable lambda that draws a heart from a shared flag: a filled red heart when the
 * flag is true and an outlined gray heart when it is false.
 */
package com.example.omkara.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Reads localFavState.value inside the lambda, so Compose redraws the icon whenever the flag
 * changes.
 */
internal fun FavoriteIcon(
    localFavState: MutableState<Boolean>,
): @Composable () -> Unit =
    {
        Icon(
            imageVector =
                if (localFavState.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = "Fav",
            tint = if (localFavState.value) Color.Red else Color.Gray,
        )
    }
