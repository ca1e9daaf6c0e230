/*
 * Returns the event held by the repository, from a plain suspend call with no mapping of its own.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Event

internal class GetEventUseCase(private val repository: AssignSenderRepository) {

    suspend operator fun invoke(): Event = repository.getEvent()
}
