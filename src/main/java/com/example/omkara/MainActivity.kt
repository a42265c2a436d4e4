package com.example.omkara

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContent so the Compose content is laid out edge to edge from the
        // first frame.
        enableEdgeToEdge()
        setContent {
            DivineWisdomScraperApp()
        }
    }
}
