/*
 * Allows the transfer flow from step 1 only when dependants and assignees are both null or empty;
 * assignees are fetched only if there are no dependants.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.usecases

import com.dranotix.tickets.newarchitecture.assign.features.sender.domain.AssignSenderRepository

internal class CanLaunchTransferFlowFromStep1UseCase(
    private val repository: AssignSenderRepository
) {
    suspend operator fun invoke(): Boolean {
        if (!repository.getOwnerDependants().isNullOrEmpty()) {
            return false
        }

        if (!repository.getAssignees().isNullOrEmpty()) {
            return false
        }

        return true
    }
}
