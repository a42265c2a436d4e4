/*
 * Shows the user's favourite slokas from the view model's state flow, and asks the view model to
 * load them when the screen enters composition. The Scaffold's top bar pops the navigation back
 * stack. Its body checks whether the collected list is empty: if so, it shows a message and a
 * card; if not, it shows a lazy list of numbered rows. The list recomposes each time the flow
 * emits, so removals made through a row's heart appear without any local state here.
 */
package com.example.omkara.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesScreen(navController: NavHostController, viewModel: SlokaViewModel) {
    // The context is read here, in composable scope, because the row click lambda runs outside
    // composition and cannot read LocalContext itself; it is handed on to toggleFavorite.
    val context = LocalContext.current
    // collectAsState without an initial value starts from the StateFlow's current value, so the
    // empty branch can show until loadFavoriteSlokas updates the flow.
    val favoriteSlokas by viewModel.favoriteSlokas.collectAsState()

    // Keyed on Unit, so the load runs once each time the screen enters composition, not on every
    // recomposition; leaving and coming back runs it again.
    LaunchedEffect(Unit) {
        viewModel.loadFavoriteSlokas()
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { FavoritesTitle() },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        BackIcon()
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color(0xFF111111)
                )
            )
        }
    ) { paddingValues ->
        if (favoriteSlokas.isEmpty()) {
            // The Scaffold padding is applied to the Box so the message is not drawn under the top
            // bar; the inner Column then fills that area and centres its children vertically.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color(0xFF0D0D0D)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = "ఇంకా ఏ స్తోత్రాలు ఫేవరెట్స్‌లో యాడ్ చేయలేదు బాస్!",
                        color = Color.Gray,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The border modifier draws an outline with 8dp rounded corners around the
                    // card; what the card shows comes from FavoriteCardContent.
                    Card(
                        modifier = Modifier.border(1.dp, Color(0xFF594400), RoundedCornerShape(8.dp)),
                        colors = CardDefaults.cardColors(containerColor = Color(0xFF1F1600))
                    ) {
                        FavoriteCardContent()
                    }
                }
            }
        } else {
            // Modifier order matters here: the Scaffold padding comes first, then the background,
            // then the 16dp and 8dp inset. The background therefore covers the margin around the
            // rows, and the rows sit inside it.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(Color(0xFF0D0D0D))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Each row's heart calls toggleFavorite with false and an empty string, so it
                // removes the favourite; no row opens the sloka. The row number is the list position plus one, so
                // the first favorite shows as 1, and numbers shift when an earlier entry is
                // removed.
                itemsIndexed(favoriteSlokas) { index, sloka ->
                    SlokaCardRow(
                        index = index + 1,
                        sloka = sloka,
                        textSize = 16,
                        onFavClick = {
                            viewModel.toggleFavorite(context, sloka.title, false, "")
                        }
                    )
                }
            }
        }
    }
}
