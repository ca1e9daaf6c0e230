/*
 * Wraps the repository's contact selection in a single suspending call, so callers pick a contact
 * without touching AssignSenderRepository directly.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Contact

internal class SelectContactUseCase(private val repository: AssignSenderRepository) {
    suspend operator fun invoke(contact: Contact) = repository.selectContact(contact)
}
