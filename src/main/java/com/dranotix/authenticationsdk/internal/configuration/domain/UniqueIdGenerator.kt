/*
 * Keeps one random UUID in private shared preferences and creates and saves it the first time it
 * is read. Later reads return the stored value. After clearUniqueId, the next read generates a new
 * one.
 */
package com.dranotix.authenticationsdk.internal.configuration.domain

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

internal class UniqueIdGenerator(
    applicationContext: Context
) {
    companion object {
        private const val UUID_VALUE = "UUID_VALUE"
    }

    private val sharedPreferences: SharedPreferences = applicationContext.getSharedPreferences(
        "NON_SENSITIVE_USER_DETAILS",
        Context.MODE_PRIVATE
    )

    val uniqueId: String
        get() = sharedPreferences.getString(
            UUID_VALUE,
            null
        ) ?: saveUniqueIdWhenAbsent()

    private fun saveUniqueIdWhenAbsent(): String {
        val value = UUID.randomUUID().toString()
        sharedPreferences.edit().also {
            it.putString(UUID_VALUE, value)
        }.apply()
        return value
    }

    fun clearUniqueId() {
        sharedPreferences.edit().remove(UUID_VALUE).apply()
    }
}
