/*
 * Runs a one-time cache migration tracked by an integer stored in preferences named after the
 * package. While that value is still 0, it copies the whole files directory into the SDK cache
 * subfolder and then records version 1.
 */
package com.dranotix.presencesdk.datastore.file

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.IOException

class CacheMigrationImpl : CacheMigration {

    private fun migrateToVersionOne(
        context: Context,
        preferences: SharedPreferences
    ) {
        // Create Cache Directory
        // Copy files from previous path to presence_sdk_cache
        val helper: FileHelper = FileHelperImpl(context)
        val source = File(context.filesDir.path)
        // The destination sits inside the source; copyDirectory skips that folder's name so the
        // copy does not descend into itself.
        val destination = File(helper.getPDSKCachePath())
        try {
            helper.copyDirectory(source, destination)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val editor = preferences.edit()
        editor.putInt("psdk_cache_version", 1)
        editor.apply()
    }

    override fun migrate(context: Context) {
        val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val oldVersion = preferences.getInt("psdk_cache_version", 0)
        if (oldVersion == 0) {
            migrateToVersionOne(context, preferences)
        }
    }

}
