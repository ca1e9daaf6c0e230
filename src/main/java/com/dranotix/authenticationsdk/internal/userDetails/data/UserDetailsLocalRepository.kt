/*
 * Stores and reads non-sensitive user details as key-value pairs in a private SharedPreferences
 * file. Callers save values by name and read strings back by key, with the companion constants as
 * keys.
 */
package com.dranotix.authenticationsdk.internal.userDetails.data

import android.content.Context
import android.content.SharedPreferences

internal interface UserDetailsLocalRepository {

    companion object {
        const val USER_DETAILS_SID: String = "USER_DETAILS_SID"
        const val USER_DETAILS_BID: String = "USER_DETAILS_BID"
    }

    fun getString(key: String): String?

    fun save(name: String, value: Any)

    class Impl(applicationContext: Context) : UserDetailsLocalRepository {

        private val sharedPreferences: SharedPreferences? =
            applicationContext.getSharedPreferences("NON_SENSITIVE_USER_DETAILS", Context.MODE_PRIVATE)

        override fun getString(key: String): String? {
            // Returns null for an absent key. A key that was stored as a non-string type makes
            // getString throw ClassCastException.
            return sharedPreferences?.getString(key, null)
        }

        override fun save(name: String, value: Any) {
            sharedPreferences?.let { safeSharedPref ->
                val editor = safeSharedPref.edit()
                // Only String, Boolean, Int and Long values are written. Values of any other type
                // are silently ignored.
                when (value) {
                    is String -> editor.putString(name, value)
                    is Boolean -> editor.putBoolean(name, value)
                    is Int -> editor.putInt(name, value)
                    is Long -> editor.putLong(name, value)
                }
                // apply commits the changes in memory at once and writes them to disk
                // asynchronously.
                editor.apply()
            }
        }

    }
}
