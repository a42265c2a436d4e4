/*
 * Shows the slokas for one god as a scrollable list of cards and lets the user jump to, favourite
 * and report each one. LiveSlokaListScreen starts the load through SlokaViewModel and redraws from
 * its slokasState flow. Every control in the screen drives one shared LazyListState: two floating
 * buttons, two overlay buttons and a dropdown of titles. Each row is a SlokaCardRow, which keeps
 * its own expand flag. The row passes favourite taps back up as a callback, so the heart shown
 * always comes from the entity the view model emitted.
 */
package com.example.omkara.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.omkara.data.SlokaEntity
import kotlinx.coroutines.launch

/**
 * Screen for one god's slokas. It loads the list, shows a spinner while the list is empty, and
 * otherwise shows a jump menu above a LazyColumn of cards. Text size and menu state live here so
 * that every card and control shares them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveSlokaListScreen(godName: String, viewModel: SlokaViewModel, onBackClick: () -> Unit) {
    // The Android context is passed to the view model for loading and favouriting, because those
    // calls take it as an argument.
    val context = LocalContext.current
    // Scope tied to this composition, used to run the suspending animateScrollToItem calls from
    // click handlers, which cannot suspend themselves.
    val coroutineScope = rememberCoroutineScope()
    // One list state is shared by the LazyColumn, both pairs of scroll buttons and the dropdown,
    // so any of them can move the same list.
    val listState = rememberLazyListState()
    // Body text size in sp for every card. A- lowers it by one but never below 10 (for example 10
    // stays 10). A+ raises it by one with no upper cap.
    var textSizeSp by remember { mutableStateOf(18) }
    // Whether the jump-to-sloka menu is open. The header row sets it to true, and picking an item
    // or dismissing the menu sets it back to false.
    var isDropdownExpanded by remember { mutableStateOf(false) }

    // Keyed on godName, so the load runs on first composition and again only when a different god
    // is shown, not on every recomposition.
    LaunchedEffect(key1 = godName) { viewModel.loadSlokas(context, godName) }
    // Reading slokas here makes the screen recompose whenever the view model emits a new list,
    // including after a favourite toggle.
    val slokas by viewModel.slokasState.collectAsState()

    // The top bar holds back navigation and text size controls, and the floating buttons scroll to
    // the ends. The body switches between a spinner and the list.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(text = godName, color = Color(0xFFFFD700), fontWeight = FontWeight.Bold)
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back", tint = Color.White)
                    }
                },
                actions = {
                    IconButton(onClick = { textSizeSp = (textSizeSp - 1).coerceAtLeast(10) }) { Text(text = "A-", color = Color.White) }
                    IconButton(onClick = { textSizeSp++ }) { Text(text = "A+", color = Color.White) }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF111111))
            )
        },
        floatingActionButton = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Scrolls to the first item, index 0, which is valid even for a one-item list.
                FloatingActionButton(
                    onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } },
                    modifier = Modifier.size(44.dp),
                    containerColor = Color(0xFFFFD700),
                    contentColor = Color.Black
                ) { Icon(Icons.Default.KeyboardArrowUp, "Scroll Up", modifier = Modifier.size(28.dp)) }
                // Scrolls to the last sloka. With 5 slokas the target is index 4.
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            // The list is read at tap time. The guard stops an empty list from
                            // asking for index -1.
                            if (slokas.isNotEmpty()) {
                                listState.animateScrollToItem(slokas.size - 1)
                            }
                        }
                    },
                    modifier = Modifier.size(44.dp),
                    containerColor = Color(0xFFFFD700),
                    contentColor = Color.Black
                ) { Icon(Icons.Default.KeyboardArrowDown, "Scroll Down", modifier = Modifier.size(28.dp)) }
            }
        }
    ) { paddingValues ->
        if (slokas.isEmpty()) {
            // An empty list is treated as still loading, so a god with no slokas also keeps
            // showing this spinner.
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFFD700))
            }
        } else {
            // Box layers the content column under the two overlay scroll buttons, which are placed
            // with align at the middle of each edge.
            Box(
                modifier = Modifier.fillMaxSize().padding(paddingValues).background(Color(0xFF0D0D0D)),
                contentAlignment = Alignment.TopStart
            ) {

                // --- MAIN CONTENT ---
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // 1. "Click for more" dropdown for jumping to a sloka
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        // Tapping this label opens the menu. The DropdownMenu below sits in the
                        // same Box, which is aligned to the end, so the menu anchors near the
                        // right side.
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .clickable { isDropdownExpanded = true },
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Click for more ",
                                color = Color.LightGray,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = "▼",
                                color = Color(0xFFFFD700),
                                fontSize = 12.sp,
                                modifier = Modifier.padding(start = 2.dp)
                            )
                        }

                        // Lists every sloka as "n. title", with n counted from 1. Choosing one
                        // closes the menu and scrolls to its zero-based index, so entry "3."
                        // scrolls to index 2.
                        DropdownMenu(
                            expanded = isDropdownExpanded,
                            onDismissRequest = { isDropdownExpanded = false },
                            modifier = Modifier
                                .background(Color(0xFF1E1E1E))
                                .widthIn(max = 280.dp),
                            content = {
                                slokas.forEachIndexed { index, sloka ->
                                    DropdownMenuItem(
                                        text = { Text(text = "${index + 1}. ${sloka.title}", color = Color.White) },
                                        onClick = {
                                            isDropdownExpanded = false
                                            coroutineScope.launch { listState.animateScrollToItem(index) }
                                        }
                                    )
                                }
                            }
                        )
                    }

                    // 2. Live Sloka List
                    LazyColumn(
                        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Card numbers are one-based (index 0 shows as 1.), matching the dropdown.
                        // The favourite callback passes the negation of the current flag, so a
                        // favourite is unset and any other sloka is set.
                        itemsIndexed(slokas) { index, sloka ->
                            SlokaCardRow(
                                index = index + 1,
                                sloka = sloka,
                                textSize = textSizeSp,
                                onFavClick = { viewModel.toggleFavorite(context, sloka.title, !sloka.isFavorite, godName) }
                            )
                        }
                    }
                }

                // --- SEMI-TRANSPARENT SCROLL BUTTONS ---

                // Up Scroll Button (Middle-Left)
                IconButton(
                    onClick = { coroutineScope.launch { listState.animateScrollToItem(0) } },
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = 4.dp)
                        .background(
                            color = Color.Black.copy(alpha = 0.5f),
                            shape = RoundedCornerShape(50)
                        )
                        .size(44.dp)
                ) {
                    // The overlay up button does the same scroll as the floating up button. It has
                    // a half-transparent round background so the text behind stays visible.
                    Icon(Icons.Default.KeyboardArrowUp, "Scroll Up", tint = Color.White, modifier = Modifier.size(28.dp))
                }

                // Down Scroll Button (Middle-Right)
                IconButton(
                    onClick = {
                        coroutineScope.launch {
                            // Same empty check as the floating down button, so animateScrollToItem
                            // always gets an index of zero or more.
                            if (slokas.isNotEmpty()) {
                                listState.animateScrollToItem(slokas.size - 1)
                            }
                        }
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 4.dp)
                        .background(
                            color = Color.Black.copy(alpha = 0.5f),
                            shape = RoundedCornerShape(50)
                        )
                        .size(44.dp)
                ) {
                    Icon(Icons.Default.KeyboardArrowDown, "Scroll Down", tint = Color.White, modifier = Modifier.size(28.dp))
                }
            }
        }
    }
}

/**
 * One sloka card showing its number, title, favourite heart, body text and a report link. Tapping
 * the card toggles only a local flag that changes its background. The heart comes from
 * sloka.isFavorite, so it changes only when the caller supplies an updated entity.
 */
@Composable
fun SlokaCardRow(index: Int, sloka: SlokaEntity, textSize: Int, onFavClick: () -> Unit) {
    // Remembered per list item, so it resets to collapsed when the LazyColumn disposes the item
    // after it scrolls out of view.
    var isFullMode by remember { mutableStateOf(false) }
    // This animates only the card's background colour, between a lighter
    // shade when expanded and a darker one when collapsed; the label only tags the animation for
    // tooling.
    val cardColor by animateColorAsState(targetValue = if (isFullMode) Color(0xFF262626) else Color(0xFF161616), label = "CardClickAnimation")

    // The whole card is clickable. The heart and report row inside it handle their own taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isFullMode = !isFullMode }
            .border(1.dp, Color(0xFF222222), RoundedCornerShape(12.dp)),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title all the width left over after the icon button, so
                // long titles wrap instead of pushing the heart off the card.
                Text(
                    text = "$index. ${sloka.title}",
                    color = Color(0xFFD4AF37),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                // The heart's filled or outline icon and its tint both follow sloka.isFavorite.
                // Tapping it only calls onFavClick and changes no local state.
                IconButton(onClick = onFavClick) {
                    Icon(
                        imageVector = if (sloka.isFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                        contentDescription = "Favorite",
                        tint = if (sloka.isFavorite) Color.Red else Color.Gray
                    )
                }
            }

            Spacer(modifier = Modifier.height(8.dp))
            HorizontalDivider(thickness = 1.dp, color = Color(0xFF2A2A2A))
            Spacer(modifier = Modifier.height(8.dp))

            // Line height is the text size plus 9 sp. At the default of 18 sp, lines are 27 sp
            // apart, and the gap keeps its size as the text is scaled.
            Text(
                text = sloka.text,
                color = Color.White,
                fontSize = textSize.sp,
                lineHeight = (textSize + 9).sp
            )

            Spacer(modifier = Modifier.height(12.dp))
            HorizontalDivider(thickness = 0.5.dp, color = Color(0xFF2A2A2A))
            Spacer(modifier = Modifier.height(8.dp))

            // Read during composition, because a composition local cannot be read inside the
            // non-composable click lambda below.
            val context = LocalContext.current
            // Opens an e-mail draft to report a mistake in this sloka
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // ACTION_SENDTO with a bare mailto: URI limits the choice of apps to mail
                        // handlers. The recipient, subject and body are passed as extras.
                        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf("reports@app.example"))
                            // The subject includes the sloka title, so each report says which
                            // sloka it is about.
                            putExtra(Intent.EXTRA_SUBJECT, "Omkara App - Error Report in: ${sloka.title}")
                            putExtra(Intent.EXTRA_TEXT, "నమస్కారం బాస్, ఈ శ్లోకంలో ఉన్న తప్పు వివరాలు ఇక్కడ రాయండి:\n\n")
                        }
                        // Any exception from startActivity, for example when no app handles the
                        // intent, is caught and dropped, so the tap then does nothing.
                        try { context.startActivity(emailIntent) } catch (e: Exception) {}
                    },
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The small icon and label are pushed to the right end of the row by
                // Arrangement.End.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = "Report",
                    modifier = Modifier.size(14.dp),
                    tint = Color.Gray
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = "Report Error (తప్పులను నివేదించండి)",
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
