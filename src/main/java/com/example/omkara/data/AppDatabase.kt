/*
 * Provides one process-wide Room database holding SlokaEntity and UserSlokaEntity rows, with
 * SlokaDao for both. A version change without a migration drops and rebuilds its tables.
 */
package com.example.omkara.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SlokaEntity::class, UserSlokaEntity::class], version = 5, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun slokaDao(): SlokaDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * The volatile INSTANCE lets other threads see a finished build without locking. Using the
         * application context keeps the singleton from holding the caller's context.
         */
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "omkara_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
