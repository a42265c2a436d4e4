/*
 * Returns a RowScope composable lambda for a top bar: a gold "Click for more" label with a
 * drop-down arrow, and a dark 280 dp menu. The shared expanded state ties them together: clicking
 * the label sets it true, dismissing the menu sets it false, and the DropdownMenu shows while it
 * is true. The menu's items come from SlokaDropdownContent, which gets the font size, the database
 * list, the coroutine scope, the lines, the list state and the same expanded flag.
 */
package com.example.omkara.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.omkara.data.SlokaEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Returns a lambda instead of composing directly, so the caller can pass it where RowScope content
 * is expected. The parameters are only read when that lambda runs.
 */
internal fun SlokaDetailsTopBarContent(
    expanded: MutableState<Boolean>,
    fontSize: MutableState<Int>,
    dbSlokaList: State<List<SlokaEntity>>,
    coroutineScope: CoroutineScope,
    finalSlokaLines: List<FourTuple>,
    listState: LazyListState,
): @Composable RowScope.() -> Unit =
    {
        // Clickable label that opens the menu
        Row(
            modifier =
                Modifier.clickable {
                    // The click only opens the menu. Closing is done by onDismissRequest, and
                    // SlokaDropdownContent also receives this state.
                    expanded.value =
                        true
                },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label and arrow share the same gold colour so they read as one control on the
            // dark bar.
            Text(
                text = "Click for more",
                fontSize = 13.sp,
                color = Color(0xFFFFD700),
            )
            Icon(Icons.Default.ArrowDropDown, "Menu", tint = Color(0xFFFFD700))
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value =
                    false
            },
            modifier =
                Modifier
                    .background(
                        Color(0xFF1E1E1E),
                    ).width(280.dp),
            content = SlokaDropdownContent(fontSize, dbSlokaList, coroutineScope, finalSlokaLines, listState, expanded),
        )
    }
