package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation

/**
 * Where the pending transfers list can go.
 */
interface PendingAssignsNavigator {
    fun toPendingAssignDetails(eventId: String, assignId: String, eventSource: String)
}
