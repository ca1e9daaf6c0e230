/*
 * Saves a new contact by passing it to the repository in one suspending call.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

internal class SaveNewContactUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(contact: Contact) {
        // The return only passes the repository's Unit result through. No checks are made on the
        // contact here.
        return repository.saveContact(contact)
    }
}
