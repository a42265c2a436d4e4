/*
 * Builds parts of the sloka detail screen, which shows slokas as one flat list of FourTuple lines.
 * SlokaDropdownContent returns the overflow menu body. Its font entries step the shared fontSize
 * state by 2: larger has no upper bound, and smaller stops at 10, so 11 becomes 10 and 10 stays
 * 10. Its jump entries are numbered from 1; each closes the menu, finds the first line carrying
 * that sloka's id and animates the shared LazyListState there. A sloka with no line is left alone.
 * SlokaDetailsItem renders one line and uses its index in the same list to decide on a closing
 * divider.
 */
package com.example.omkara.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.example.omkara.data.SlokaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One display line of a sloka; isFirstLine marks the line that carries the heading. */
data class FourTuple(val heading: String, val line: String, val isFirstLine: Boolean, val sloka: SlokaEntity)

@Composable
internal fun SlokaDetailsTitle(godName: String) {
    /**
     * The title shows the god name exactly as it is passed in.
     */
    Text(text = godName, color = Color(0xFFFFD700), fontWeight = FontWeight.Bold)
}

@Composable
internal fun SlokaDetailsNavigationIcon(navController: NavController) {
    // Popping the back stack returns to the screen that opened the details.
    IconButton(onClick = { navController.popBackStack() }) {
        BackIcon()
    }
}

/** Menu content: the font size steps, then one entry per sloka that jumps to its first line. */
internal fun SlokaDropdownContent(
    fontSize: MutableState<Int>,
    dbSlokaList: State<List<SlokaEntity>>,
    coroutineScope: CoroutineScope,
    finalSlokaLines: List<FourTuple>,
    listState: LazyListState,
    expanded: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit =
    {
        DropdownMenuItem(
            text = { Text("A+  Larger text", color = Color.White) },
            onClick = { fontSize.value += 2 }
        )
        DropdownMenuItem(
            text = { Text("A-  Smaller text", color = Color.White) },
            onClick = { fontSize.value = (fontSize.value - 2).coerceAtLeast(10) }
        )
        HorizontalDivider(color = Color(0xFF2A2A2A))
        dbSlokaList.value.forEachIndexed { index, sloka ->
            DropdownMenuItem(
                text = { Text("${index + 1}. ${sloka.title}", color = Color.White) },
                onClick = {
                    expanded.value = false
                    val target = finalSlokaLines.indexOfFirst { it.sloka.id == sloka.id }
                    if (target >= 0) coroutineScope.launch { listState.animateScrollToItem(target) }
                }
            )
        }
    }

/** One display line at [fontSize]; the heading line adds the heading with its favourite heart. */
@Composable
internal fun SlokaDetailsItem(
    finalSlokaLines: List<FourTuple>,
    model: SlokaViewModel,
    context: Context,
    fontSize: Int,
    index: Int,
    item: FourTuple,
) {
    Column {
        // Only the line flagged as first in its sloka gets the heading row with the heart.
        if (item.isFirstLine) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The heading is 2 sp larger than the body text, for example 18 sp when fontSize
                // is 16.
                Text(
                    text = item.heading,
                    color = Color(0xFFD4AF37),
                    fontSize = (fontSize + 2).sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                // The local flag reflects a tap at once. Because it is keyed on the entity's
                // isFavorite, it resets to the stored value whenever an entity with a different
                // flag arrives.
                val localFavState = remember(item.sloka.isFavorite) { mutableStateOf(item.sloka.isFavorite) }
                // The click action and the icon receive the same state object, so both work from
                // one favourite flag.
                IconButton(onClick = FavoriteToggleAction(model, context, item, localFavState), content = FavoriteIcon(localFavState))
            }
        }
        // The body uses fontSize sp with a line height 8 sp larger, so 16 gives 24 and 14 gives
        // 22.
        Text(text = item.line, color = Color.White, fontSize = fontSize.sp, lineHeight = (fontSize + 8).sp)
        // The last line of a sloka closes it with a divider before the next heading.
        if (finalSlokaLines.getOrNull(index + 1)?.isFirstLine == true) {
            HorizontalDivider(modifier = Modifier.padding(top = 12.dp), color = Color(0xFF2A2A2A))
        }
    }
}
