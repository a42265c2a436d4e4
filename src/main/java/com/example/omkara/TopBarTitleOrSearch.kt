/*
 * Draws the top bar's title area, switching on isSearchingState between a search text field and a
 * centered title text. In search mode the field shows searchQueryState and writes every edit back
 * to it. Otherwise a Box layout node is built by hand around the title. A long press on the title
 * flips isCreatorModeState and shows a Toast naming the new mode. Each branch sits in its own
 * replace group with a distinct key, so switching modes replaces the other branch's slots instead
 * of reusing them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)

package com.example.omkara

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class TopBarTitleOrSearch(private val goldColor: Long, private val isSearchingState: MutableState<Boolean>, private val searchQueryState: MutableState<String>, private val context: Context, private val isCreatorModeState: MutableState<Boolean>) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // When the two low bits of p2 equal 2 and the composer allows skipping, the previous title
        // area is kept unchanged.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1533843960,
                p2,
                -1,
                "com.example.omkara.OmkaraApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:290)"
            )
        }

        // Reading the state during composition subscribes this lambda, so toggling search
        // recomposes it into the other branch.
        if (isSearching(isSearchingState)) {
            p1.startReplaceGroup(1106303245)
            // The query is read once per composition and passed as the field's current value; the
            // field shows only what is in searchQueryState.
            val searchQuery = searchQuery(searchQueryState)

            // Only the first two colors (white text when focused and unfocused) and the focused
            // border (gold) are set; every other color keeps its theme default.
            val searchFieldColors: TextFieldColors = p1.composeSource {
                OutlinedTextFieldDefaults.colors(
                    focusedTextColor = Color.White,
                    unfocusedTextColor = Color.White,
                    focusedBorderColor = Color(goldColor)
                )
            }
            val fieldModifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)

            p1.startReplaceGroup(-379950381)
            var onValueChange = p1.rememberedValue()

            // Built only when the slot is empty. Every keystroke's full new text replaces the
            // stored query; for example, typing "a" then "b" stores "a", then "ab".
            if (onValueChange == Composer.Companion.Empty) {
                onValueChange = fun(str: String) {
                    setSearchQuery(searchQueryState, str)
                }

                p1.updateRememberedValue(onValueChange)
            }
            p1.endReplaceGroup()
            p1.composeSource {
                OutlinedTextField(
                    searchQuery,
                    onValueChange as (String) -> Unit,
                    fieldModifier,
                    placeholder = { Text("Search...", color = Color.Gray) },
                    colors = searchFieldColors
                )
            }
            // Closes the search-branch group opened with key 1106303245.
            p1.endReplaceGroup()
        } else {
            // The title branch uses its own group key, distinct from the search branch.
            p1.startReplaceGroup(1107103727)
            // Four source markers open in this branch: here, at the Layout, at ReusableComposeNode
            // and at the Box content. They are closed in reverse order after the text, and the
            // node is ended between the first and second close.
            sourceInformationMarkerStart(p1, 733328855, "CC(Box)P(2,1,3)72@3384L130:Box.kt#2w3rfo")
            // Center alignment, with minimum constraints not passed on to the child.
            val measurePolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(
                Alignment.Center,
                false
            )

            sourceInformationMarkerStart(p1, -1323940314, "CC(Layout)P(!1,2)79@3208L23,82@3359L411:Layout.kt#80mrfh")
            // The key hash, composition locals and materialized modifier are taken before the node
            // starts, so they describe this call site rather than the node's contents.
            val currentCompositeKeyHash = p1.compoundKeyHash
            val currentCompositionLocalMap = p1.currentCompositionLocalMap
            val materialize = p1.materialize(Modifier.fillMaxWidth())
            val constructor = ComposeUiNode.Companion.Constructor
            sourceInformationMarkerStart(p1, -692256719, "CC(ReusableComposeNode)P(1,2)376@14062L9:Composables.kt#9igjgp")
            // Layout nodes can only be emitted through an Applier; any other applier ends in
            // invalidApplier.
            if (p1.applier !is Applier<*>) {
                invalidApplier()
            }
            p1.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing node
            // is reused.
            if (p1.inserting) {
                p1.createNode(constructor)
            } else {
                p1.useNode()
            }
            val nodeComposer: Composer = p1
            // Updater.set applies a value to the node only when it differs from the value stored
            // last time.
            Updater<ComposeUiNode>(nodeComposer).set(measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater<ComposeUiNode>(nodeComposer).set(currentCompositionLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            // The key hash is kept in a slot and pushed to the node only when the node is new or
            // the hash has changed.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != currentCompositeKeyHash) {
                nodeComposer.updateRememberedValue(currentCompositeKeyHash)
                nodeComposer.apply(currentCompositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(nodeComposer).set(materialize, ComposeUiNode.Companion.SetModifier)

            sourceInformationMarkerStart(p1, -2146769399, "C73@3429L9:Box.kt#2w3rfo")
            p1.startReplaceGroup(315053453)
            // The long-press handler is rebuilt when the Context instance differs, because the
            // Toast needs the current Context.
            val changedInstance = p1.changedInstance(context)
            var onLongClick = p1.rememberedValue()
            if (changedInstance || onLongClick == Composer.Companion.Empty) {
                onLongClick = fun() {
                    // Example: with creator mode false, a long press sets it to true and shows the
                    // creator message; the next long press sets it back to false and shows the
                    // user message.
                    setCreatorMode(
                        isCreatorModeState,
                        !creatorMode(isCreatorModeState)
                    ) // Toggle mode on long press
                    // This reads the state again after the toggle, so the message reflects the new
                    // mode.
                    Toast.makeText(
                        context,
                        if (creatorMode(isCreatorModeState)) "Creator Mode Activated! 🔓" else "User Mode Activated! 🔒",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                p1.updateRememberedValue(onLongClick)
            }
            p1.endReplaceGroup()

            p1.startReplaceGroup(315051073)
            // combinedClickable needs a click handler as well as the long press, so an empty one
            // is remembered once and reused.
            var onClick = p1.rememberedValue()

            if (onClick == Composer.Companion.Empty) {
                onClick = fun() {
                }

                p1.updateRememberedValue(onClick)
            }
            p1.endReplaceGroup()
            p1.composeSource {
                // A tap runs the empty onClick handler, and only a long press changes the mode.
                Text(
                    "ఓంకారం",
                    Modifier.combinedClickable(
                        onLongClick = onLongClick as Function0<Unit>,
                        onClick = onClick as Function0<Unit>
                    ),
                    Color(goldColor),
                    24.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Closes the Box content marker; the three closes after endNode match the
            // ReusableComposeNode, Layout and Box markers.
            sourceInformationMarkerEnd(p1)
            // Ends the layout node started by startReusableNode, after its child text was emitted.
            p1.endNode()
            sourceInformationMarkerEnd(p1)
            sourceInformationMarkerEnd(p1)
            sourceInformationMarkerEnd(p1)
            // Closes the title-branch group opened with key 1107103727.
            p1.endReplaceGroup()
        }
        // Trace end runs only while tracing, matching the guarded start at the top.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
