package com.example.omkara.ui

/** One bundled stotra: its numbered heading and its lyrics. */
data class LocalSloka(val heading: String, val lyrics: String)
