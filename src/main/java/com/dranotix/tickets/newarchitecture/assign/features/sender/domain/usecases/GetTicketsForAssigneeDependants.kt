/*
 * Fetches tickets for the assignee's dependants straight from the repository and exposes the call
 * as an invokable suspend function, adding no logic of its own.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class GetTicketsForAssigneeDependants(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): List<Ticket> = repository.getTicketsForAssigneeDependants()
}
