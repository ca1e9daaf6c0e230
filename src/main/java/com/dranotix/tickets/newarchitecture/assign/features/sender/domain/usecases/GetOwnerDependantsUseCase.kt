/*
 * Fetches the owner's dependant tickets by forwarding one suspending call to the repository, with
 * no filtering or mapping added here.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class GetOwnerDependantsUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Ticket> = repository.getOwnerDependants()
}
