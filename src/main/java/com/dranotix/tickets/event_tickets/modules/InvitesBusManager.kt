/*
 * Declares a bus that shares invite screen states and events as flows, and suspending calls that
 * publish a new state or event.
 */
package com.dranotix.tickets.event_tickets.modules

import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.SharedFlow

interface InvitesBusManager {
    val events: SharedFlow<InvitesEvents>
    val states: SharedFlow<InvitesState>
    suspend fun setState(state: InvitesState)
    suspend fun dispatchEvent(event: InvitesEvents)
}
