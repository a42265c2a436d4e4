/*
 * Renders the screen body as a two-column grid of folder cards, or a centred message when the
 * filtered list is empty. In creator mode it adds a card that opens a dialog for naming a new
 * folder. Three MutableState holders are passed in from the caller and read and written here
 * through property delegates, so the caller and this class always see the same values. Tapping a
 * folder card navigates to a "god/<id>" route. Saving in the dialog writes the new folder to the
 * database first and then appends it to the observable dbFolders list.
 */
package com.example.omkara

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage

/**
 * Holds the colours, data and controllers the body needs, so that invoke can be passed as the
 * scaffold's content lambda taking the inner padding.
 */
internal class OmkaraScaffoldContent(
    val premiumDark: Color,
    val filteredFolders: List<GodFolder>,
    val navController: NavHostController,
    val cardDark: Color,
    isCreatorModeState: MutableState<Boolean>,
    val goldColor: Color,
    showDialogState: MutableState<Boolean>,
    val dbHelper: DatabaseHelper,
    val dbFolders: SnapshotStateList<GodFolder>,
    newGodNameState: MutableState<String>
) {
    // Backed by the enclosing screen's state holders
    private val isCreatorMode by isCreatorModeState
    /**
     * Assigning showDialog or newGodName writes through to the caller's MutableState, which
     * triggers recomposition wherever that state is read, while isCreatorMode is only read here.
     */
    private var showDialog by showDialogState
    private var newGodName by newGodNameState

    /**
     * The operator form lets an instance be called like a composable function, for example
     * content(innerPadding), and the scaffold's padding is applied before any child is laid out.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The dialog further down is a child of this Box rather than of the grid, so it can still
        // be shown when the filtered list is empty.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    premiumDark
                )
                .padding(
                    innerPadding
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // With an empty filter result, neither the grid nor the add card is composed, so in
            // creator mode the add card can't be reached until the list has at least one entry.
            if (
                filteredFolders.isEmpty()
            ) {
                Text(
                    "ఏమీ దొరకలేదు boss! 🔍",
                    modifier = Modifier.align(
                        Alignment.Center
                    ),
                    color = Color.Gray,
                    fontSize = 16.sp
                )
            } else {
                // Fixed(2) gives exactly two equal-width columns, and the same 12 dp gap is used
                // between rows and between columns.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(
                        2
                    ),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(
                        12.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(
                        12.dp
                    )
                ) {
                    // Grid cards
                    items(
                        filteredFolders,
                        key = { it.id }
                    ) { folder ->
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(
                                    200.dp
                                )
                                .border(
                                    1.dp,
                                    Color(
                                        0xFF222222
                                    ),
                                    RoundedCornerShape(
                                        16.dp
                                    )
                                )
                                .clickable {
                                    // The route is built straight from the folder id, so a folder
                                    // with id "DEVA_12345" navigates to "god/DEVA_12345", and the
                                    // id must match what the destination route expects.
                                    navController.navigate(
                                        "god/${folder.id}"
                                    )
                                },
                            shape = RoundedCornerShape(
                                16.dp
                            ),
                            colors = CardDefaults.cardColors(
                                containerColor = cardDark
                            )
                        ) {
                            // The name bar keeps its natural height and the image box, weighted
                            // 1f, fills whatever is left of the card's fixed 200 dp height.
                            Column(
                                modifier = Modifier.fillMaxSize()
                            ) {
                                // Square image section
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(
                                            1f
                                        )
                                ) {
                                    // Coil loads the image from imagePath without blocking, and
                                    // Crop fills the whole box, trimming the overflow instead of
                                    // leaving empty bands.
                                    AsyncImage(
                                        model = folder.imagePath,
                                        contentDescription = folder.name,
                                        modifier = Modifier.matchParentSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                    // The gradient runs from transparent at the top to the card
                                    // colour at 90% opacity at the bottom, so the image fades into
                                    // the name bar below it.
                                    Box(
                                        modifier = Modifier
                                            .matchParentSize()
                                            .background(
                                                Brush.verticalGradient(
                                                    colors = listOf(
                                                        Color.Transparent,
                                                        cardDark.copy(
                                                            alpha = 0.9f
                                                        )
                                                    )
                                                )
                                            )
                                    )
                                }
                                // Name bar
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            cardDark
                                        )
                                        .padding(
                                            horizontal = 14.dp,
                                            vertical = 5.dp
                                        )
                                ) {
                                    // Long names may take up to three lines before they are cut
                                    // with an ellipsis, and the weighted image area shrinks to
                                    // make room.
                                    Text(
                                        text = folder.name,
                                        color = Color.White,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 12.sp,
                                        maxLines = 3,
                                        overflow = TextOverflow.Ellipsis
                                    )
                                    // The bracketed second line is composed only when telugu_name
                                    // has at least one character, so cards without it are one line
                                    // shorter and their image is taller.
                                    if (
                                        folder.telugu_name.isNotEmpty()
                                    ) {
                                        Text(
                                            text = "(${folder.telugu_name})",
                                            color = goldColor,
                                            fontSize = 12.sp,
                                            maxLines = 1,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Add card
                    if (isCreatorMode) {
                        // This item has no key and is placed after every folder card, so it always
                        // fills the last grid cell. When the folder count is odd, it shares the
                        // last row with the final folder.
                        item {
                            Card(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(
                                        200.dp
                                    )
                                    .clickable {
                                        // Setting this flag is the only thing the add card does,
                                        // and the AlertDialog below appears on the next
                                        // recomposition because it reads the same state.
                                        showDialog = true
                                    }
                                    .border(
                                        1.dp,
                                        goldColor,
                                        RoundedCornerShape(
                                            16.dp
                                        )
                                    ),
                                shape = RoundedCornerShape(
                                    16.dp
                                ),
                                colors = CardDefaults.cardColors(
                                    containerColor = Color.Transparent
                                )
                            ) {
                                Box(
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Only the label is centred; the card gets its size from the
                                    // modifier above, not from this Box.
                                    Text(
                                        "+ దేవ పేరు",
                                        color = goldColor,
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 16.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Add God Dialog
            if (showDialog) {
                // Tapping outside the dialog, pressing back and tapping Cancel all just clear the
                // flag. None of them clears newGodName, so text typed earlier is shown again the
                // next time the dialog opens.
                AlertDialog(
                    onDismissRequest = {
                        showDialog = false
                    },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                if (
                                    newGodName.isNotBlank()
                                ) {
                                    // The id is "DEVA_" followed by the current time in
                                    // milliseconds, so a save at time 12345 produces "DEVA_12345".
                                    val newId = "DEVA_" + System.currentTimeMillis()
                                    // The typed text is used as both name and telugu_name, and
                                    // imagePath starts as an empty string.
                                    val newFolder = GodFolder(
                                        id = newId,
                                        name = newGodName,
                                        telugu_name = newGodName,
                                        imagePath = ""
                                    )
                                    // The database insert runs before the in-memory add, and both
                                    // run on the UI thread inside this click handler.
                                    dbHelper.insertFolder(
                                        newFolder
                                    )
                                    // Adding to the SnapshotStateList notifies every composable
                                    // that reads it, which is how the new folder can reach the
                                    // grid without reloading from the database.
                                    dbFolders.add(
                                        newFolder
                                    )
                                    // The field is cleared only after a successful save, so the
                                    // next dialog opens empty. When the input is blank or only
                                    // whitespace, nothing above runs and the dialog stays open.
                                    newGodName = ""
                                    showDialog = false
                                }
                            }
                        ) {
                            // Save stays enabled even with blank input, and the blank check in
                            // onClick is what decides whether anything happens.
                            Text(
                                "Save",
                                color = goldColor
                            )
                        }
                    },
                    dismissButton = {
                        TextButton(
                            onClick = {
                                showDialog = false
                            }
                        ) {
                            // Cancel only hides the dialog. The typed text remains in newGodName,
                            // just as it does when the dialog is dismissed.
                            Text(
                                "Cancel",
                                color = Color.Gray
                            )
                        }
                    },
                    title = {
                        Text(
                            "దేవ పేరు ఇవ్వండి",
                            color = goldColor
                        )
                    },
                    text = {
                        OutlinedTextField(
                            value = newGodName,
                            onValueChange = {
                                newGodName = it
                            },
                            label = {
                                Text(
                                    "తెలుగు పేరు",
                                    color = Color.Gray
                                )
                            },
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = Color.White,
                                unfocusedTextColor = Color.White,
                                focusedBorderColor = goldColor,
                                cursorColor = goldColor
                            )
                        )
                    },
                    containerColor = cardDark
                )
            }
        }
    }
}
