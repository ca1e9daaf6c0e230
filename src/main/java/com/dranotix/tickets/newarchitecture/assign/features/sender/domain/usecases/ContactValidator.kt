package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact
import java.util.regex.Pattern

/**
 * Checks a contact entered by hand. currentUserMail is the user's own mail, or phone when the
 * user has no mail: nobody assigns a ticket to themself.
 */
class ContactValidator(
    private val currentUserMail: String,
    private val emailPattern: Pattern,
    private val phonePattern: Pattern
) {

    /** The first fault of the contact, or null when it can be used. */
    operator fun invoke(contact: Contact): ContactErrorType? {
        val info = contact.info.trim()
        return when {
            contact.firstName.isBlank() -> ContactErrorType.EMPTY_FIRST_NAME
            contact.lastName.isBlank() -> ContactErrorType.EMPTY_LAST_NAME
            contact.type == Contact.Type.MAIL -> when {
                info.isEmpty() -> ContactErrorType.MISSING_EMAIL
                !emailPattern.matcher(info).matches() -> ContactErrorType.INVALID_EMAIL
                info.equals(currentUserMail.trim(), ignoreCase = true) -> ContactErrorType.SAME_EMAIL
                else -> null
            }
            else -> when {
                info.isEmpty() -> ContactErrorType.MISSING_RECIPIENT_PHONE
                !phonePattern.matcher(info).matches() -> ContactErrorType.INVALID_PHONE
                info == currentUserMail.trim() -> ContactErrorType.SAME_PHONE
                else -> null
            }
        }
    }

    enum class ContactErrorType {
        EMPTY_FIRST_NAME,
        EMPTY_LAST_NAME,
        MISSING_EMAIL,
        INVALID_EMAIL,
        SAME_EMAIL,
        MISSING_RECIPIENT_PHONE,
        INVALID_PHONE,
        SAME_PHONE
    }
}
