/*
 * Room row for a user-added sloka; Room assigns id on insert, and createdAt defaults to
 * construction time.
 */
package com.example.omkara.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_slokas")
data class UserSlokaEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val lyrics: String,
    val createdAt: Long = System.currentTimeMillis()
)
