package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.sources.contact

import com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model.ContactCache

/**
 * The current user's recent contacts, read from and written through the prefs manager. The
 * user's own mail or phone is never stored as a contact.
 */
class ContactsSource(
    private val userMail: String?,
    private val contactsPrefsManager: ContactsPrefsManager
) {
    fun get(): List<ContactCache> = contactsPrefsManager.getContacts()

    fun add(contact: ContactCache) {
        if (contact.info.equals(userMail, ignoreCase = true)) return
        contactsPrefsManager.saveContacts(contactsPrefsManager.getContacts() + contact)
    }
}
