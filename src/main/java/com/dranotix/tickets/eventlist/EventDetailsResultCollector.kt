/*
 * Maps each event-details result to a newly built InvitesState pushed on the view model's invites
 * bus: an error carrying the message, a details-loading marker, or the fetched details mapped for
 * display. Each emission sets only one field, and the rest keep their constructor defaults.
 */
package com.dranotix.tickets.eventlist

import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.EventDetailsResult
import com.dranotix.tickets.transfer.inapp.details.ui.mapper.mapToUI
import com.dranotix.tickets.transfer.inapp.invites.presentation.InvitesState
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import kotlinx.coroutines.flow.FlowCollector

internal class EventDetailsResultCollector(
    private val viewModel: EventsViewModel,
    private val event: InvitesEvents
) : FlowCollector<EventDetailsResult> {

    override suspend fun emit(value: EventDetailsResult) {
        when (value) {
            is EventDetailsResult.Error -> {
                viewModel.invitesBusManager.setState(InvitesState(errorType = InvitesState.ErrorInviteType.InviteDetails(value.errorMsg)))
            }
            EventDetailsResult.Loading -> {
                viewModel.invitesBusManager.setState(InvitesState(loadingType = InvitesState.LoadingType.InviteDetails))
            }
            is EventDetailsResult.Success -> {
                // mapToUI combines the fetched data with the sender name, last name, email, note,
                // event, invite and order ids, and source taken from the triggering event, so that
                // event must be a ViewInviteDetails or the cast throws.
                viewModel.invitesBusManager.setState(InvitesState(eventDetails = value.data.mapToUI((event as InvitesEvents.ViewInviteDetails).senderName, event.senderLastName, event.senderEmail, event.note, event.eventId, event.inviteId, event.orderId, event.source)))
            }
        }
    }
}
