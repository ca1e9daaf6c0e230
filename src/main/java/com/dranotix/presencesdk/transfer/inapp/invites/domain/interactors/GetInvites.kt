/*
 * Builds a cold flow of invite states: Ignore when the Archtics API key is null or blank,
 * otherwise Loading followed by Success or Error.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors

import com.dranotix.tickets.login.ConfigManager
import com.dranotix.presencesdk.transfer.inapp.invites.domain.repository.InvitesRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetInvites(
	private val repository: InvitesRepository,
	private val configManager: ConfigManager
) {
	suspend operator fun invoke(forceRefresh: Boolean): Flow<InviteResult> = flow {
		if (configManager.archticsApiKey.isNullOrBlank()) {
			emit(InviteResult.Ignore)
		} else {
			emit(InviteResult.Loading)
			try {
				val result = repository.getInvites(forceRefresh)
				emit(InviteResult.Success(result))
			} catch (t: Throwable) {
				// Repository failures do not escape the flow; each one becomes an Error holding
				// the throwable's toString text.
				emit(InviteResult.Error(t.toString()))
			}
		}
	}
}
