/*
 * Room queries over two tables: slokas fetched per folder name, and user-written slokas. The two
 * Flow queries re-emit whenever their table changes.
 */
package com.example.omkara.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SlokaDao {
    @Query("SELECT * FROM local_slokas WHERE godName = :godName ORDER BY id ASC")
    suspend fun getSlokasForGod(godName: String): List<SlokaEntity>

    @Query("SELECT * FROM user_slokas ORDER BY id DESC")
    fun getAllUserSlokas(): Flow<List<UserSlokaEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSlokas(slokas: List<SlokaEntity>)

    @Insert
    suspend fun insertUserSloka(sloka: UserSlokaEntity)

    /**
     * Matches by title alone, so slokas sharing a title under different folders all change
     * together.
     */
    @Query("UPDATE local_slokas SET isFavorite = :isFav WHERE title = :slokaHeading")
    suspend fun updateFavoriteStatus(slokaHeading: String, isFav: Boolean)

    @Query("SELECT * FROM local_slokas WHERE isFavorite = 1")
    fun getAllFavoriteSlokas(): Flow<List<SlokaEntity>>

    @Query("DELETE FROM local_slokas WHERE godName = :godName")
    suspend fun deleteSlokasForGod(godName: String)

    /**
     * Deletes every user sloka with this title, not just one.
     */
    @Query("DELETE FROM user_slokas WHERE title = :title")
    suspend fun deleteUserSloka(title: String)

}
