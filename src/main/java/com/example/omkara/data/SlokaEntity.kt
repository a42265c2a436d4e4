/*
 * One fetched sloka row. An id of 0 lets Room assign the key on insert, and lastUpdated is stamped
 * when the object is constructed.
 */
package com.example.omkara.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "local_slokas")
data class SlokaEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,

    val godName: String,
    val title: String,
    val text: String,
    val meaning: String,
    val isFavorite: Boolean = false,
    val lastUpdated: Long = System.currentTimeMillis()
)
