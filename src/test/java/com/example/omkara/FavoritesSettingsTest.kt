/*
 * Robolectric UI tests that start MainActivity and drive favourites, the settings backup and
 * restore, and the My Stotras screen through Compose semantics. Document pickers are answered by
 * taking the started activity-for-result intent from the activity shadow and feeding a result Uri
 * back. The shadow content resolver supplies the stream behind each content Uri. Data is seeded
 * and checked directly through a SlokaRepository alongside the UI, and each test waits for the
 * home screen before acting.
 */
package com.example.omkara

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.example.omkara.data.SlokaRepository
import com.example.omkara.data.UserSlokaEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
class FavoritesSettingsTest {
    /**
     * The rule launches a fresh MainActivity for each test and exposes it as rule.activity.
     */
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * resetStaticState runs after every test, whatever its outcome.
     */
    @After
    fun tearDown() = resetStaticState()

    /**
     * This is the text the favourites screen shows when it is empty; the tests assert both its
     * presence and its absence.
     */
    private val emptyMessage = "ఇంకా ఏ స్తోత్రాలు ఫేవరెట్స్‌లో యాడ్ చేయలేదు బాస్!"

    /**
     * A node described as "Settings" is taken as the sign that home is showing. waitUntil throws
     * if none appears within 10 seconds.
     */
    private fun awaitHome() =
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Settings").fetchSemanticsNodes().isNotEmpty() }

    /** Answers the document picker that [button] opens with [uri]. */
    private fun pickDocument(button: String, action: String, uri: Uri) {
        rule.onNodeWithText(button).performClick()
        val shadow = shadowOf(rule.activity)
        // Taking the next started-for-result request removes it from the shadow's queue, so each
        // call must follow exactly one click.
        val request = shadow.nextStartedActivityForResult
        // This checks which contract fired: CreateDocument sends ACTION_CREATE_DOCUMENT and
        // OpenDocument sends ACTION_OPEN_DOCUMENT.
        assertEquals(action, request.intent.action)
        // The result goes back on the UI thread to the launcher that started the request, with the
        // Uri as the picked document.
        rule.runOnUiThread { shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri)) }
    }

    // Toasts are posted to the main looper, which waitForIdle runs.
    private fun awaitToast(text: String) =
        rule.waitUntil(10_000) { rule.waitForIdle(); ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun heartAddsFavouriteThatIsListedReportedAndRemoved() {
        awaitHome()
        // Favourites must start empty, so the later listing can come only from the heart tapped
        // below.
        rule.onNodeWithContentDescription("Favorites").performClick()
        rule.awaitText(emptyMessage).assertIsDisplayed()
        rule.onNodeWithContentDescription("Back").performClick()

        awaitHome()
        rule.onNodeWithText("Siva").performClick()
        rule.awaitText("లింగాష్టకం")
        // This takes the second node described as "Fav". The assertions that follow require it to
        // be the heart of the sloka they name.
        rule.onAllNodesWithContentDescription("Fav")[1].performClick()
        rule.onNodeWithContentDescription("Back").performClick()
        awaitHome()
        rule.onNodeWithContentDescription("Favorites").performClick()
        rule.awaitText("1. లింగాష్టకం").assertIsDisplayed()
        // Once one favourite exists, the empty message is gone.
        assertTrue(rule.onAllNodesWithText(emptyMessage).fetchSemanticsNodes().isEmpty())

        rule.onNodeWithText("Report Error (తప్పులను నివేదించండి)").performClick()
        // The report button starts the next activity directly, not for a result; its intent must
        // be a mailto SENDTO whose subject names the sloka.
        val mail = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Omkara App - Error Report in: లింగాష్టకం", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // On the favourites screen the heart is described as "Favorite", not "Fav". Removing the
        // only favourite brings back the empty message.
        rule.onNodeWithContentDescription("Favorite").performClick()
        rule.awaitText(emptyMessage).assertIsDisplayed()
    }

    @Test
    fun backupWritesAndRestoreReadsFavouritesAndStotras() {
        awaitHome()
        val repository = SlokaRepository(rule.activity)
        runBlocking {
            repository.getSlokas("siva").first()
            // The seed gives the backup exactly one favourite and one stotra to write.
            repository.updateFavoriteStatus("లింగాష్టకం", true)
            repository.insertUserSloka(UserSlokaEntity(title = "My Prayer", lyrics = "Om"))
        }
        rule.onNodeWithContentDescription("Settings").performClick()
        rule.awaitText("About Omkara").assertIsDisplayed()

        val resolver = shadowOf(rule.activity.contentResolver)
        val fullUri = Uri.parse("content://documents/full.json")
        // Every write to this stream throws, so export must fail and report through its failure
        // toast.
        resolver.registerOutputStream(fullUri, object : OutputStream() { override fun write(b: Int) = throw IOException("No space") })
        pickDocument("Backup", Intent.ACTION_CREATE_DOCUMENT, fullUri)
        awaitToast("Backup failed")

        val backupUri = Uri.parse("content://documents/backup.json")
        val backup = ByteArrayOutputStream()
        // Writes to this Uri land in the byte buffer, where the test can read them back.
        resolver.registerOutputStream(backupUri, backup)
        pickDocument("Backup", Intent.ACTION_CREATE_DOCUMENT, backupUri)
        // Waiting for bytes avoids assuming the export finishes before pickDocument returns.
        rule.waitUntil(10_000) { backup.size() > 0 }
        // The backup is parsed as UTF-8 JSON holding "favorites" and "myStotras" arrays of objects
        // with a "title".
        val written = JSONObject(backup.toString(Charsets.UTF_8.name()))
        assertEquals("లింగాష్టకం", written.getJSONArray("favorites").getJSONObject(0).getString("title"))
        assertEquals("My Prayer", written.getJSONArray("myStotras").getJSONObject(0).getString("title"))

        val restoreUri = Uri.parse("content://documents/restore.json")
        // This restore file gives a favourite as title plus godName and a stotra as title plus
        // lyrics.
        val json = """{"favorites":[{"title":"రుద్రాష్టకం","godName":"siva"}],"myStotras":[{"title":"Evening","lyrics":"Deepam"}]}"""
        resolver.registerInputStream(restoreUri, ByteArrayInputStream(json.toByteArray()))
        pickDocument("Restore", Intent.ACTION_OPEN_DOCUMENT, restoreUri)
        awaitToast("Backup restored")
        val restored = runBlocking {
            val favourites = repository.getAllFavoriteSlokas().first().map { it.title }
            // Restore adds to what is stored rather than replacing it. Sets are compared so the
            // order does not matter.
            assertEquals(setOf("లింగాష్టకం", "రుద్రాష్టకం"), favourites.toSet())
            assertEquals(setOf("My Prayer", "Evening"), repository.getAllUserSlokas().first().map { it.title }.toSet())
            // The restored state is kept as a snapshot, so a later failed restore can be shown to
            // change nothing.
            favourites to repository.getAllUserSlokas().first()
        }

        // A backup whose last stotra has no lyrics restores nothing and says so.
        val brokenUri = Uri.parse("content://documents/broken.json")
        val broken = """{"favorites":[{"title":"కాలభైరవాష్టకం"}],"myStotras":[{"title":"Night","lyrics":"Om"},{"title":"Dawn"}]}"""
        resolver.registerInputStream(brokenUri, ByteArrayInputStream(broken.toByteArray()))
        pickDocument("Restore", Intent.ACTION_OPEN_DOCUMENT, brokenUri)
        awaitToast("Restore failed")
        runBlocking {
            // Both lists must equal the snapshot in order, so neither the bad favourite nor the
            // valid "Night" stotra was applied.
            assertEquals(restored.first, repository.getAllFavoriteSlokas().first().map { it.title })
            assertEquals(restored.second, repository.getAllUserSlokas().first())
        }

        // Back from settings returns to home.
        rule.onNodeWithContentDescription("Back").performClick()
        awaitHome()
    }

    @Test
    fun myStotrasAddsListsAndDeletes() {
        awaitHome()
        rule.onNodeWithContentDescription("My Stotras").performClick()
        rule.onNodeWithContentDescription("Add Stotra").performClick()
        // Save with a blank title must keep the dialog open, as the next assertion checks.
        rule.onNodeWithText("Save").performClick()
        rule.onNodeWithText("New Stotra").assertIsDisplayed()
        // The first editable field is the title and the last is the lyrics.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Evening Prayer")
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Subham karoti")
        rule.onNodeWithText("Save").performClick()
        rule.awaitText("Evening Prayer").assertIsDisplayed()
        rule.onNodeWithText("Subham karoti").assertIsDisplayed()
        // A successful save closes the dialog.
        assertTrue(rule.onAllNodesWithText("New Stotra").fetchSemanticsNodes().isEmpty())

        rule.onNodeWithContentDescription("Delete").performClick()
        // The card disappears only after the view model emits the shorter list, so the test waits
        // instead of asserting at once.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Evening Prayer").fetchSemanticsNodes().isEmpty() }
    }
}
