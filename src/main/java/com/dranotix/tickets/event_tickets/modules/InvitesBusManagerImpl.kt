/*
 * Backs the invites bus with two private mutable shared flows that are exposed read-only, so only
 * setState and dispatchEvent can publish.
 */
package com.dranotix.tickets.event_tickets.modules

import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class InvitesBusManagerImpl : InvitesBusManager {
    /**
     * Replays the latest state to each new collector.
     */
    private val _states = MutableSharedFlow<InvitesState>(1)
    /**
     * Keeps the last five events for replay, so a late collector still gets them, and every new
     * collector gets them again.
     */
    private val _events = MutableSharedFlow<InvitesEvents>(5)
    override val events: SharedFlow<InvitesEvents> = _events.asSharedFlow()
    override val states: SharedFlow<InvitesState> = _states.asSharedFlow()

    override suspend fun setState(state: InvitesState) {
        _states.emit(state)
    }

    override suspend fun dispatchEvent(event: InvitesEvents) = _events.emit(event)

}
