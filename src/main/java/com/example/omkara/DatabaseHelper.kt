/*
 * Keeps the home screen's folder cards in a small SQLite table of id, name and drawable id.
 * HomeScreen seeds it with insertFolder when getAllFolders returns nothing. It then calls
 * updateDefaultImageMappings to rewrite the stored drawable ids for the known ids, and reads the
 * list again. The caller closes the helper when done.
 */
package com.example.omkara

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelper(context: Context) : SQLiteOpenHelper(context, "omkara_local.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE god_folders (id TEXT PRIMARY KEY, name TEXT, image_res INTEGER)")
    }

    /**
     * A version bump discards every stored folder, custom ones included, and recreates an empty
     * table.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS god_folders")
        onCreate(db)
    }

    fun getAllFolders(): List<GodFolder> {
        val list = mutableListOf<GodFolder>()
        // SELECT * returns columns in the CREATE TABLE order, which the index reads below rely on:
        // 0 is id, 1 is name and 2 is image_res.
        val cursor: Cursor = readableDatabase.rawQuery("SELECT * FROM god_folders", null)
        if (cursor.moveToFirst()) {
            do {
                val id = cursor.getString(0)!!
                val name = cursor.getString(1)!!
                // If reading the drawable id throws, the card falls back to the Ganesha image
                // rather than failing the whole list.
                val imgRes = try { cursor.getInt(2) } catch (e: Exception) { R.drawable.img_ganesha }
                list.add(GodFolder(id, name, imgRes))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }

    fun insertFolder(folder: GodFolder) {
        val db = this.writableDatabase
        val values = ContentValues().apply {
            put("id", folder.id)
            put("name", folder.name)
            put("image_res", folder.imageRes)
        }
        // A folder whose id already exists replaces the old row, so seeding twice still leaves one
        // row per id.
        db.insertWithOnConflict("god_folders", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun updateDefaultImageMappings() {
        val db = this.writableDatabase
        val mappings = mapOf(
            "ganesha" to R.drawable.img_ganesha, "siva" to R.drawable.img_siva, "durga" to R.drawable.img_durga,
            "rama" to R.drawable.img_rama, "hanuman" to R.drawable.img_hanuman, "venkateswara" to R.drawable.img_venkateswara,
            "krishna" to R.drawable.img_krishna, "saibaba" to R.drawable.img_saibaba, "varahi" to R.drawable.img_varahi,
            "lakshmi" to R.drawable.img_lakshmi, "saraswathi" to R.drawable.img_saraswathi, "dakshinamurthy" to R.drawable.img_dakshinamurthy,
            "navagraha" to R.drawable.img_navagraha, "lalitha" to R.drawable.img_lalitha, "subrahmanya" to R.drawable.img_subrahmanya,
            "daily slokas" to R.drawable.img_dailyslokas
        )
        for ((id, resId) in mappings) {
            val values = ContentValues().apply { put("image_res", resId) }
            // Ids absent from the table update zero rows, so a deleted default is not brought back
            // by this refresh.
            db.update("god_folders", values, "id = ?", arrayOf(id))
        }
    }
}
