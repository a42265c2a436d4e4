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
 * Static About panel of the Settings screen.
 *
 * A non-interactive column showing the app name, a short Telugu
 * description and the version number, stacked vertically and
 * left-aligned.
 */
@Composable
internal fun SettingsAboutContent(goldColor: Color) {
    // Top and Start are the Column defaults, spelled out so the layout reads the same as the
    // Important Note panel.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "About Omkara",
            color = goldColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // A small 4 dp gap keeps the heading visually tied to the description under it.
        Spacer(modifier = Modifier.height(4.dp))
        // The description uses LightGray so it reads as secondary to the gold heading.
        Text(
            // Telugu description of the app's purpose.
            text = "ఓంకారం యాప్ ద్వారా మీరు అన్ని దేవుళ్ళ నిత్య శ్లోకాలు మరియు సమగ్ర స్తోత్రాలను భక్తి శ్రద్ధలతో చదువుకోవచ్చు. ఇది పూర్తిగా ఉచిత మరియు ప్యూర్ భక్తి అప్లికేషన్ బాస్.",
            color = Color.LightGray,
            fontSize = 14.sp
        )
        // A wider 8 dp gap separates the version line from the description.
        Spacer(modifier = Modifier.height(8.dp))
        // The version number is hard-coded, so it must be edited by hand to stay in step with the
        // build.
        Text(
            text = "Version: 1.0.0",
            color = Color.Gray,
            fontSize = 12.sp
        )
    }
}
