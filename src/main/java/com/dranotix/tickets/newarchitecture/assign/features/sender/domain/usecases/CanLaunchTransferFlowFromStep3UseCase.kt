/*
 * Allows the transfer flow from step 3 when at least one untaken ticket has an AVAILABLE
 * transferStatus; the mutable status field is ignored, and an empty list gives false.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Ticket

internal class CanLaunchTransferFlowFromStep3UseCase(
    private val repository: AssignSenderRepository
){
    suspend operator fun invoke(): Boolean {
        return repository.getUntakenTickets().any { it.transferStatus == Ticket.Status.AVAILABLE}
    }
}
