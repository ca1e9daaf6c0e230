package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactCache

/**
 * Stores the contacts as JSON in shared preferences, one entry per user mail (an empty key when the user has none).
 */
class ContactsPrefsManagerImpl(context: Context, private val userMail: String?) : ContactsPrefsManager {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun getContacts(): List<ContactCache> {
        val json = prefs.getString(userMail.orEmpty(), null) ?: return emptyList()
        return gson.fromJson(json, object : TypeToken<List<ContactCache>>() {}.type)
    }

    override fun saveContacts(contacts: List<ContactCache>) {
        prefs.edit().putString(userMail.orEmpty(), gson.toJson(contacts)).apply()
    }

    private companion object {
        const val PREFS_NAME = "assign_recent_contacts"
    }
}
