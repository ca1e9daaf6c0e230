/*
 * Fetches tickets for the owner's dependants from the repository in one suspending call, exposed
 * through the invoke operator, without any further processing.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class GetTicketsForOwnerDependantsUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Ticket> = repository.getTicketsForOwnerDependants()

}
