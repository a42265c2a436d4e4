package com.example.omkara

/**
 * imageRes holds a drawable resource id, which is only valid for the build that stored it.
 * imagePath is the card's image model: the stored resource by default, "" for none.
 */
data class GodFolder(
    val id: String,
    val name: String,
    val imageRes: Int = 0,
    val telugu_name: String = "",
    val imagePath: Any = imageRes
)
