package com.example.omkara

/**
 * imageRes holds a drawable resource id, which is only valid for the build that stored it.
 */
data class GodFolder(val id: String, val name: String, val imageRes: Int)
