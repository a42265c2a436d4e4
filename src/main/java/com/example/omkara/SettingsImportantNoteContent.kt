package com.example.omkara

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Static Important Note panel of the Settings screen.
 *
 * A non-interactive column with a gold heading flagged by a warning
 * emoji (⚠️) and a Telugu paragraph explaining that the hymns were
 * collected from various web sources and that typos can be reported
 * with the 'Report Error' button below each hymn.
 */
@Composable
internal fun SettingsImportantNoteContent(goldColor: Color) {
    // The 16 dp padding and the alignment match the About panel, so the two panels line up when
    // stacked.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // At 15 sp this heading is smaller than the 18 sp About heading, marking it as a note
        // rather than a section title.
        Text(
            // Telugu heading "Important Note" with a warning emoji.
            text = "\u26A0\uFE0F గమనిక (Important Note)",
            color = goldColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // A 6 dp gap sits between the About panel's 4 dp and 8 dp spacings.
        Spacer(modifier = Modifier.height(6.dp))
        // The 20 sp line height on 13 sp text is about 1.5 times the font size. That gives the
        // long paragraph extra room between lines. The text is written as escape sequences, so
        // changes must keep it as valid escapes.
        Text(
            text = "\u0c08 \u0c2f\u0c3e\u0c2a\u0c4d\u200c\u0c32\u0c4b\u0c28\u0c3f \u0c36\u0c4d\u0c32\u0c4b\u0c15\u0c3e\u0c32\u0c41 \u0c2d\u0c15\u0c4d\u0c24\u0c41\u0c32 \u0c38\u0c4c\u0c15\u0c30\u0c4d\u0c2f\u0c3e\u0c30\u0c4d\u0c25\u0c02 \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u0c35\u0c46\u0c2c\u0c4d \u0c2e\u0c42\u0c32\u0c3e\u0c32 \u0c28\u0c41\u0c02\u0c21\u0c3f \u0c38\u0c47\u0c15\u0c30\u0c3f\u0c02\u0c1a\u0c2c\u0c21\u0c3f\u0c28\u0c35\u0c3f. \u0c35\u0c40\u0c1f\u0c3f\u0c32\u0c4b \u0c0f\u0c35\u0c48\u0c28\u0c3e \u0c05\u0c1a\u0c4d\u0c1a\u0c41 \u0c24\u0c2a\u0c4d\u0c2a\u0c41\u0c32\u0c41 \u0c2e\u0c40 \u0c26\u0c43\u0c37\u0c4d\u0c1f\u0c3f\u0c15\u0c3f \u0c35\u0c38\u0c4d\u0c24\u0c47, \u0c26\u0c2f\u0c1a\u0c47\u0c38\u0c3f \u0c2a\u0c4d\u0c30\u0c24\u0c3f \u0c36\u0c4d\u0c32\u0c4b\u0c15\u0c02 \u0c15\u0c3f\u0c02\u0c26 \u0c09\u0c28\u0c4d\u0c28 'Report Error' \u0c2c\u0c1f\u0c28\u0c4d \u0c26\u0c4d\u0c35\u0c3e\u0c30\u0c3e \u0c2e\u0c3e\u0c15\u0c41 \u0c24\u0c46\u0c32\u0c3f\u0c2f\u0c1c\u0c47\u0c2f\u0c17\u0c32\u0c30\u0c41. \u0c24\u0c26\u0c41\u0c2a\u0c30\u0c3f \u0c05\u0c2a\u0c4d\u200c\u0c21\u0c47\u0c1f\u0c4d\u200c\u0c32\u0c4b \u0c35\u0c3e\u0c1f\u0c3f\u0c28\u0c3f \u0c35\u0c46\u0c02\u0c1f\u0c28\u0c47 \u0c38\u0c30\u0c3f\u0c26\u0c3f\u0c26\u0c4d\u0c26\u0c41\u0c24\u0c3e\u0c2e\u0c41.",
            color = Color.LightGray,
            fontSize = 13.sp,
            lineHeight = 20.sp
        )
    }
}
