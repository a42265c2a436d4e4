package com.example.omkara

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Back arrow [IconButton] for the Settings screen's top bar.
 *
 * Calls [onBackClick] when tapped. The icon itself is drawn by
 * [BackIconContent] in [goldColor].
 */
@Composable
internal fun SettingsBackButton(
    onBackClick: () -> Unit,
    goldColor: Color
) {
    // onBackClick is handed straight to the button, so the caller alone decides what going back
    // does.
    IconButton(onClick = onBackClick) {
        BackIconContent(goldColor)
    }
}
