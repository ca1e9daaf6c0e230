package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository
import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model.Stepper

internal class GetCurrentStepUseCase(private val repository: AssignSenderRepository) {

    /**
     * Step 2 (select your own ticket) until the owner ticket is chosen, then step 3 (assign the
     * others). Step 1 is the event's ticket list, shown as soon as the screen opens.
     */
    suspend operator fun invoke(): Stepper =
        if (repository.getOwnerTicket() == null) Stepper.STEP_2 else Stepper.STEP_3
}
