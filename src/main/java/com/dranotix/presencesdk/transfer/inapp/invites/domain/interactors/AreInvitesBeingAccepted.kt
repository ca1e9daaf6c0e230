/*
 * Suspends to ask the repository whether invites are being accepted, returning its Boolean answer
 * unchanged.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.invites.domain.repository.InvitesRepository

internal class AreInvitesBeingAccepted(private val repository: InvitesRepository) {
	suspend operator fun invoke() : Boolean = repository.areInvitesBeingAccepted()
}
