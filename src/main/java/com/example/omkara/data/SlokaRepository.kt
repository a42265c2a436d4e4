/*
 * Serves sloka data from the Room DAO. Each collection of getSlokas first replaces that god's
 * stored rows with the bundled local list and then emits the stored rows. Favorite flags are
 * carried across by title. The other methods pass straight through to the DAO for favorites and
 * user slokas.
 */
package com.example.omkara.data

import android.content.Context
import com.example.omkara.ui.getLocalSlokasForGod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SlokaRepository(context: Context) {
    private val slokaDao = AppDatabase.getDatabase(context.applicationContext).slokaDao()

    fun getSlokas(godName: String): Flow<List<SlokaEntity>> = flow {
        // Rebuild the stored slokas from the bundled local list, keeping the titles marked as favorite
        val localSlokas = getLocalSlokasForGod(godName)
        val existing = slokaDao.getSlokasForGod(godName)
        // Favorite titles are read before the delete because the rows are recreated and only the
        // title links them back.
        val favorites = existing.filter { it.isFavorite }.map { it.title }.toSet()

        // Delete existing and insert latest local list to keep db in sync
        slokaDao.deleteSlokasForGod(godName)
        val entities = localSlokas.map { sloka ->
            val cleanTitle = sloka.heading.replace(Regex("^\\d+\\.\\s*"), "").trim()
            // Headings containing any of these spellings share one title, so their favorite flag
            // is both looked up and stored under that single title.
            val normalizedTitle = if (cleanTitle.contains("బిల్వ") || cleanTitle.contains("బ్\u200cల్వ") || cleanTitle.contains("బీ\u0c55ల్వ")) {
                "బిల్వాష్టకం"
            } else {
                cleanTitle
            }
            SlokaEntity(
                godName = godName,
                title = normalizedTitle,
                text = sloka.lyrics,
                meaning = "",
                isFavorite = favorites.contains(normalizedTitle)
            )
        }
        slokaDao.insertSlokas(entities)

        // Emit the database entries for this god
        emit(slokaDao.getSlokasForGod(godName))
    }

    fun getAllFavoriteSlokas(): Flow<List<SlokaEntity>> = slokaDao.getAllFavoriteSlokas()

    suspend fun updateFavoriteStatus(slokaHeading: String, isFav: Boolean) {
        slokaDao.updateFavoriteStatus(slokaHeading, isFav)
    }

    fun getAllUserSlokas(): Flow<List<UserSlokaEntity>> = slokaDao.getAllUserSlokas()

    suspend fun insertUserSloka(sloka: UserSlokaEntity) {
        slokaDao.insertUserSloka(sloka)
    }

    suspend fun deleteUserSloka(sloka: UserSlokaEntity) {
        // Only the title is passed to the DAO, not the id.
        slokaDao.deleteUserSloka(sloka.title)
    }
}
