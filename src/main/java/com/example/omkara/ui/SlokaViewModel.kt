/*
 * Backs the sloka screens with three StateFlows fed from SlokaRepository, and moves favourites and
 * user slokas to and from a JSON backup file. Each load call starts a collector in viewModelScope
 * that copies every repository emission into the matching mutable flow. Toggling a favourite and
 * deleting a user sloka write through the repository and then re-run a load. Export reads one
 * snapshot of each list and writes a JSON object with "favorites" and "myStotras" arrays to the
 * given URI; import reads that shape back inside one database transaction and reports through
 * callbacks on the main dispatcher.
 */
package com.example.omkara.ui

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.example.omkara.data.AppDatabase
import com.example.omkara.data.SlokaEntity
import com.example.omkara.data.SlokaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Each load function collects a flow in viewModelScope; a new load of favourites or user slokas
 * cancels the collector it replaces, and slokasState takes only the latest requested god's list.
 */
class SlokaViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = SlokaRepository(application)

    private val _userSlokas = MutableStateFlow<List<com.example.omkara.data.UserSlokaEntity>>(emptyList())
    val userSlokas: StateFlow<List<com.example.omkara.data.UserSlokaEntity>> = _userSlokas

    private val _favoriteSlokas = MutableStateFlow<List<SlokaEntity>>(emptyList())
    val favoriteSlokas: StateFlow<List<SlokaEntity>> = _favoriteSlokas

    private val _slokasState = MutableStateFlow<List<SlokaEntity>>(emptyList())
    val slokasState: StateFlow<List<SlokaEntity>> = _slokasState

    private var userSlokasJob: Job? = null
    private var favoriteSlokasJob: Job? = null
    /**
     * The god most recently passed to loadSlokas; emissions from collectors started for any other
     * god are dropped by comparing against it.
     */
    private var requestedGod = ""

    fun exportBackup(context: Context, uri: Uri, onFailure: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first() takes a single snapshot rather than collecting, and the filter keeps
                // only rows with isFavorite set. Only title and godName go into the backup.
                val favs = repository.getAllFavoriteSlokas().first().filter { it.isFavorite }
                val root = org.json.JSONObject()
                
                val favArr = org.json.JSONArray()
                favs.forEach { 
                    val obj = org.json.JSONObject()
                    obj.put("title", it.title)
                    obj.put("godName", it.godName)
                    favArr.put(obj)
                }
                root.put("favorites", favArr)

                // User slokas are saved with title and lyrics only.
                val myStotras = repository.getAllUserSlokas().first()
                val mySArr = org.json.JSONArray()
                myStotras.forEach {
                    val obj = org.json.JSONObject()
                    obj.put("title", it.title)
                    obj.put("lyrics", it.lyrics)
                    mySArr.put(obj)
                }
                root.put("myStotras", mySArr)

                // A null stream from the resolver is a failure too, reported like any other.
                (context.contentResolver.openOutputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())).use { outputStream ->
                    outputStream.write(root.toString(4).toByteArray())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // This coroutine runs on IO, so the failure callback is posted to Main; the
                // exception itself is only printed.
                viewModelScope.launch(Dispatchers.Main) { onFailure() }
            }
        }
    }

    fun importBackup(context: Context, uri: Uri, onSuccess: () -> Unit, onFailure: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                (context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())).use { inputStream ->
                    val reader = java.io.BufferedReader(java.io.InputStreamReader(inputStream))
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    // Malformed JSON, or an entry without "title" or "lyrics", throws here or in
                    // the loops below; the transaction then rolls back every entry already
                    // written and onFailure is called instead of onSuccess.
                    val root = org.json.JSONObject(sb.toString())
                    AppDatabase.getDatabase(context).withTransaction {

                        // Restore Favorites
                        root.optJSONArray("favorites")?.let { arr ->
                            for (i in 0 until arr.length()) {
                                val obj = arr.getJSONObject(i)
                                // Favourites are restored by title alone; the godName stored in
                                // the file is not read.
                                repository.updateFavoriteStatus(obj.getString("title"), true)
                            }
                        }

                        // Restore MyStotras
                        root.optJSONArray("myStotras")?.let { arr ->
                            for (i in 0 until arr.length()) {
                                val obj = arr.getJSONObject(i)
                                // Each backup entry becomes a new UserSlokaEntity built from its
                                // title and lyrics.
                                repository.insertUserSloka(com.example.omkara.data.UserSlokaEntity(
                                    title = obj.getString("title"),
                                    lyrics = obj.getString("lyrics")
                                ))
                            }
                        }
                    }

                    // Refresh local state immediately
                    viewModelScope.launch(Dispatchers.Main) {
                        // Each of these cancels the collector it replaces before starting a new one.
                        loadFavoriteSlokas()
                        loadUserSlokas()
                        // onSuccess runs once the new collectors are launched, not once they have
                        // emitted.
                        onSuccess()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                viewModelScope.launch(Dispatchers.Main) { onFailure() }
            }
        }
    }

    fun loadUserSlokas() {
        userSlokasJob?.cancel()
        userSlokasJob = viewModelScope.launch {
            repository.getAllUserSlokas().collect { _userSlokas.value = it }
        }
    }

    fun addUserSloka(title: String, lyrics: String) {
        viewModelScope.launch {
            // Unlike deleteUserSloka, this triggers no reload; userSlokas changes only through a
            // collector already started by loadUserSlokas.
            repository.insertUserSloka(com.example.omkara.data.UserSlokaEntity(title = title, lyrics = lyrics))
        }
    }

    fun deleteUserSloka(sloka: com.example.omkara.data.UserSlokaEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // The delete finishes before the reload. loadUserSlokas launches its collector on
            // viewModelScope's default dispatcher, not on IO.
            repository.deleteUserSloka(sloka)
            // Refresh local list immediately
            loadUserSlokas()
        }
    }

    fun loadFavoriteSlokas() {
        favoriteSlokasJob?.cancel()
        favoriteSlokasJob = viewModelScope.launch {
            repository.getAllFavoriteSlokas().collect { _favoriteSlokas.value = it }
        }
    }

    /**
     * With a non-blank godName, that god's list is reloaded, which also makes it requestedGod.
     * With a blank one, the favourites collector is restarted instead.
     */
    fun toggleFavorite(context: Context, slokaHeading: String, isFav: Boolean, godName: String) {
        viewModelScope.launch {
            repository.updateFavoriteStatus(slokaHeading, isFav)
            if (godName.isNotBlank()) {
                loadSlokas(context, godName)
            } else {
                loadFavoriteSlokas()
            }
        }
    }

    fun loadSlokas(context: Context, godName: String) {
        // Set before launching, so the check in the collector sees the newest request. Example:
        // loadSlokas(A) then loadSlokas(B) leaves both collectors running, but A's emissions fail
        // the comparison and only B's reach slokasState.
        requestedGod = godName
        viewModelScope.launch {
            repository.getSlokas(godName).collect { if (godName == requestedGod) _slokasState.value = it }
        }
    }
}
