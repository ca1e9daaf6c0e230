package com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.invites.domain.model.Invite

/**
 * Helper sealed class to return the loaded invites, a loading or ignored state, or an error message.
 */
public sealed class InviteResult {

	object Loading: InviteResult()
	data class Success(val data: List<Invite>): InviteResult()
	data class Error(val errorMsg: String): InviteResult()
	/**
	 * GetInvites emits this when no Archtics API key is configured; no Loading precedes it.
	 */
	object Ignore : InviteResult()

}
