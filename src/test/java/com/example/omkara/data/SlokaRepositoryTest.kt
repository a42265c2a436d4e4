/*
 * Runs SlokaRepository against a real Room database under Robolectric. The repository and the DAO
 * reach the same database through AppDatabase.getDatabase. After each test, tearDown clears the
 * cached statics so that the next test starts with an empty database. The tests cover three cases:
 * a god's list is loaded from the bundled slokas, favourites persist across reloads, and an
 * unknown god gets a placeholder.
 */
package com.example.omkara.data

import androidx.test.core.app.ApplicationProvider
import com.example.omkara.resetStaticState
import com.example.omkara.ui.getLocalSlokasForGod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SlokaRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val repository = SlokaRepository(context)
    private val dao = AppDatabase.getDatabase(context).slokaDao()

    @After
    fun tearDown() = resetStaticState()

    @Test
    fun storesAGodsWholeListInOrderWithCleanTitlesAndKeepsOtherGods() = runBlocking {
        val rama = repository.getSlokas("rama").first()
        val siva = repository.getSlokas("siva").first()

        val bundled = getLocalSlokasForGod("siva")
        assertEquals(19, siva.size)
        // Each title is the bundled heading with everything up to the first ". " removed, so a
        // heading of "5. X" gives the title "X".
        assertEquals(bundled.map { it.heading.substringAfter(". ") }, siva.map { it.title })
        assertEquals(bundled.map { it.lyrics }, siva.map { it.text })
        assertEquals("బిల్వాష్టకం", siva[4].title)
        assertEquals(6, rama.size)
        // Loading siva after rama must not drop rama's rows, so the DAO still returns rama's list
        // unchanged.
        assertEquals(rama, dao.getSlokasForGod("rama"))
    }

    @Test
    fun favouriteSurvivesAReload() = runBlocking {
        repository.getSlokas("siva").first()
        repository.updateFavoriteStatus("లింగాష్టకం", true)

        val reloaded = repository.getSlokas("siva").first()
        assertEquals(listOf("లింగాష్టకం"), reloaded.filter { it.isFavorite }.map { it.title })
        assertEquals(listOf("లింగాష్టకం"), repository.getAllFavoriteSlokas().first().map { it.title })
    }

    @Test
    fun unknownGodGetsComingSoon() = runBlocking {
        // A god with no bundled slokas falls back to a single entry titled Coming Soon whose text
        // is not blank.
        val slokas = repository.getSlokas("DEVA_1").first()
        assertEquals(listOf("Coming Soon"), slokas.map { it.title })
        assertTrue(slokas.single().text.isNotBlank())
    }
}
