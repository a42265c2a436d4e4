/*
 * Draws the settings screen and runs backup and restore through the system document picker. Two
 * activity-result launchers are registered during composition. Backup asks the picker to create a
 * JSON document, and Restore asks it to open one. Each returned Uri goes to the view model's
 * exportBackup or importBackup, whose callbacks raise toasts. The top bar's back button pops the
 * navigation back stack, and BackIconContent is the back-arrow icon that other screens reuse with
 * their own tint.
 */
package com.example.omkara

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.omkara.ui.SlokaViewModel

/** Settings: About and Important Note panels, and backup / restore of favourites and the user's stotras. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(navController: NavHostController, viewModel: SlokaViewModel) {
    // The hosting context is captured once and used for both the view model calls and the toasts
    // shown from the launcher callbacks.
    val context = LocalContext.current
    val goldColor = Color(0xFFFFD700)
    // The launcher is registered on every composition, before any click can launch it.
    // CreateDocument lets the user choose a place and name for a new JSON file and returns its
    // Uri, or null when the picker is cancelled, in which case nothing happens.
    val backupLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) {
            // Only a failure callback is passed, so a successful backup shows no toast, while
            // restore reports both outcomes.
            viewModel.exportBackup(context, uri, onFailure = {
                Toast.makeText(context, "Backup failed", Toast.LENGTH_SHORT).show()
            })
        }
    }
    // OpenDocument receives the MIME types to offer when it is launched, and returns the chosen
    // document's Uri or null on cancel.
    val restoreLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            viewModel.importBackup(context, uri, onSuccess = {
                Toast.makeText(context, "Backup restored", Toast.LENGTH_SHORT).show()
            }, onFailure = {
                Toast.makeText(context, "Restore failed", Toast.LENGTH_SHORT).show()
            })
        }
    }
    Scaffold(
        containerColor = Color(0xFF0D0D0D),
        topBar = {
            TopAppBar(
                title = { Text("Settings", color = goldColor, fontWeight = FontWeight.Bold) },
                navigationIcon = { SettingsBackButton(onBackClick = { navController.popBackStack() }, goldColor = goldColor) },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(0xFF111111))
            )
        }
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())) {
            // The two panels come first, each followed by a divider. The whole column scrolls, so
            // the buttons stay reachable below long panel text.
            SettingsAboutContent(goldColor)
            HorizontalDivider(color = Color(0xFF2A2A2A))
            SettingsImportantNoteContent(goldColor)
            HorizontalDivider(color = Color(0xFF2A2A2A))
            Row(modifier = Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // One colour set is shared by both buttons.
                val buttonColors = ButtonDefaults.buttonColors(containerColor = goldColor, contentColor = Color.Black)
                // The argument is only the suggested file name; the user can change it in the
                // picker.
                Button(onClick = { backupLauncher.launch("omkara_backup.json") }, colors = buttonColors) { Text("Backup") }
                // Only JSON documents are offered for restore.
                Button(onClick = { restoreLauncher.launch(arrayOf("application/json")) }, colors = buttonColors) { Text("Restore") }
            }
        }
    }
}

/**
 * This is the shared back arrow. Its "Back" content description is what the UI tests click, and
 * the auto-mirrored icon flips in right-to-left layouts.
 */
@Composable
internal fun BackIconContent(tint: Color) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = tint)
}
