/*
 * Each subclass is one request from the events screen; the requests about a single invite carry
 * its ids and source.
 */
package com.dranotix.tickets.transfer.inapp.invites.ui

import com.dranotix.tickets.eventlist.EventSource

/**
 * What the events screen asks the invites logic to do.
 */
sealed class InvitesEvents {
    data class LoadInvites(val isEventsEmpty: Boolean, val forceRefresh: Boolean) : InvitesEvents()

    object LoadEvents : InvitesEvents()

    data class AcceptInvite(
        val inviteId: String,
        val eventId: String,
        val orderId: String?,
        val source: EventSource?
    ) : InvitesEvents()

    /**
     * Carries every value EventDetails.mapToUI takes besides the event details themselves, under
     * the same names.
     */
    data class ViewInviteDetails(
        val senderName: String?,
        val senderLastName: String?,
        val senderEmail: String?,
        val note: String?,
        val eventId: String,
        val inviteId: String,
        val orderId: String?,
        val source: EventSource?
    ) : InvitesEvents()

    data class DismissInvite(val id: String) : InvitesEvents()
}
