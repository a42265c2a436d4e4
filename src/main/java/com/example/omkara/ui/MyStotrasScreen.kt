/*
 * Lists the user's own stotras from the view model's userSlokas flow and changes them only through
 * view model calls. The screen asks the view model to load them when it enters composition. The
 * list then follows the flow, so adds and deletes show up only once the view model emits a new
 * list. The add button opens a dialog whose title and lyrics live in remembered state: they
 * survive Cancel and are cleared only after a successful save.
 */
package com.example.omkara.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

/** The user's own stotras: list, add (title and lyrics) and delete. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyStotrasScreen(navController: NavHostController, viewModel: SlokaViewModel) {
    val goldColor = Color(0xFFFFD700)
    // collectAsState without an initial value needs a StateFlow, so the list starts from its
    // current value and recomposes on every new emission.
    val userSlokas by viewModel.userSlokas.collectAsState()
    // The dialog flag and the two field values are kept outside the dialog, so typed text outlives
    // closing it until the screen leaves composition.
    var showDialog by remember { mutableStateOf(false) }
    var title by remember { mutableStateOf("") }
    var lyrics by remember { mutableStateOf("") }

    // With a Unit key this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadUserSlokas()
    }

    Scaffold(
        containerColor = Color(0xFF0D0D0D),
        topBar = {
            TopAppBar(
                title = { Text("My Stotras", color = goldColor, fontWeight = FontWeight.Bold) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) { BackIcon() }
                },
                actions = {
                    IconButton(onClick = { showDialog = true }) { Icon(Icons.Default.Add, "Add Stotra", tint = goldColor) }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF111111))
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Keying by id keeps each card's identity when items are inserted or removed above it.
            // Ids must be unique in the list, because a lazy list rejects duplicate keys.
            items(userSlokas, key = { it.id }) { sloka ->
                Card(colors = CardDefaults.cardColors(containerColor = Color(0xFF161616))) {
                    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Weight takes the remaining row width, so a long title wraps instead
                            // of pushing the delete button off the card.
                            Text(
                                text = sloka.title,
                                color = Color(0xFFD4AF37),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                modifier = Modifier.weight(1f)
                            )
                            // Deletion happens on one tap with no confirmation. The card goes away
                            // when the flow emits the shorter list.
                            IconButton(onClick = { viewModel.deleteUserSloka(sloka) }) {
                                Icon(Icons.Default.Delete, "Delete", tint = Color.Gray)
                            }
                        }
                        // The lyrics are shown in full under the title, with no line limit.
                        Text(text = sloka.lyrics, color = Color.White, fontSize = 16.sp)
                    }
                }
            }
        }
    }

    // The dialog is composed after the Scaffold and draws over it only while showDialog is true.
    if (showDialog) {
        // Like the add-folder dialog: Save does nothing while the title is blank.
        AlertDialog(
            onDismissRequest = { showDialog = false },
            confirmButton = {
                TextButton(onClick = {
                    if (title.isNotBlank()) {
                        // Only the title is checked, so a stotra may be saved with empty lyrics.
                        viewModel.addUserSloka(title, lyrics)
                        // The fields are cleared before closing, so the next Add starts empty;
                        // Cancel skips this and keeps the draft.
                        title = ""
                        lyrics = ""
                        showDialog = false
                    }
                }) { Text("Save", color = goldColor) }
            },
            dismissButton = {
                TextButton(onClick = { showDialog = false }) { Text("Cancel", color = Color.Gray) }
            },
            title = { Text("New Stotra", color = goldColor) },
            text = {
                Column {
                    // The title field comes first and the lyrics field last; the UI test relies on
                    // this order to find them.
                    OutlinedTextField(value = title, onValueChange = { title = it }, label = { Text("Title") })
                    // minLines keeps the lyrics box at least three lines tall even when empty.
                    OutlinedTextField(value = lyrics, onValueChange = { lyrics = it }, label = { Text("Lyrics") }, minLines = 3)
                }
            }
        )
    }
}
