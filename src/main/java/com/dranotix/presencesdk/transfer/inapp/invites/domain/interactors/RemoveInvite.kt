/*
 * Removes one invite by its id by delegating to the repository, suspending until it finishes.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.invites.domain.repository.InvitesRepository

internal class RemoveInvite(private val repository: InvitesRepository) {
	suspend operator fun invoke(inviteId: String) {
		repository.removeInvite(inviteId)
	}
}
