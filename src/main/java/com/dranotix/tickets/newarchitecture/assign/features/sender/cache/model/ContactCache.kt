/*
 * Cache form of a contact, where info holds either a mail or a phone number, as type says.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class ContactCache(
    val firstName: String,
    val lastName: String,
    val info: String,
    val type: Type
) {
    enum class Type {
        MAIL,
        PHONE
    }
}
