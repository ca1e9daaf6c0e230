package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactCache

/**
 * Keeps the recent contacts of one user across launches.
 */
interface ContactsPrefsManager {
    fun getContacts(): List<ContactCache>
    fun saveContacts(contacts: List<ContactCache>)
}
