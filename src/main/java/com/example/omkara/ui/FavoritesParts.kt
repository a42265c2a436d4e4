/*
 * Small composables for the favourites screen: its gold title, the hint shown in the empty card,
 * and BackIcon. BackIcon is a white back arrow built on the shared BackIconContent and is also
 * used by the My Stotras and sloka detail screens.
 */
package com.example.omkara.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.omkara.BackIconContent

@Composable
internal fun FavoritesTitle() {
    Text(text = "Favorites", color = Color(0xFFFFD700), fontWeight = FontWeight.Bold)
}

@Composable
internal fun BackIcon() {
    // Only the tint is chosen here; the "Back" content description comes from BackIconContent.
    BackIconContent(Color.White)
}

/** The empty favourites card: how a sloka gets here. */
@Composable
internal fun FavoriteCardContent() {
    Text(
        text = "Tap the ♡ beside a sloka's heading to add it here.",
        color = Color(0xFFFFD700),
        fontSize = 14.sp,
        modifier = Modifier.padding(16.dp)
    )
}
