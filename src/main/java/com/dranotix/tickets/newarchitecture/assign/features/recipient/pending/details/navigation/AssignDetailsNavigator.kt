package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation

/**
 * Where the assign details screen can go.
 */
interface AssignDetailsNavigator {
    fun close()

    fun goToLearnMore(url: String)

    fun toMyTicketsScreen(eventId: String)
}
