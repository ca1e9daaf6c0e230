/*
 * Reads recent contacts from the repository and trims them to a short list.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

internal class GetRecentContactsUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Contact>? {
        // A null repository result passes through as null. Otherwise only the first three entries
        // are kept, so five contacts become three and two stay two.
        return repository.getRecentContacts()?.take(RECENT_CONTACTS_AMOUNT)
    }

    private companion object {
        const val RECENT_CONTACTS_AMOUNT = 3
    }
}
