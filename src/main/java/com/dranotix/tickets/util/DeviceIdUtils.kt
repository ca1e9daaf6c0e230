package com.dranotix.tickets.util

import android.content.Context
import java.util.Locale
import java.util.UUID

/**
 * A random id made once per install and kept in the app's preferences; it identifies the device to
 * the tickets API.
 */
object DeviceIdUtils {
    private const val PREFS = "tickets_device"
    private const val KEY_ID = "unique_user_id"

    @JvmStatic
    fun getUniqueUserId(context: Context): String {
        val preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return preferences.getString(KEY_ID, null) ?: UUID.randomUUID().toString().also {
            preferences.edit().putString(KEY_ID, it).apply()
        }
    }

    @JvmStatic
    fun isFrench(): Boolean = Locale.getDefault().language == Locale.FRENCH.language
}
