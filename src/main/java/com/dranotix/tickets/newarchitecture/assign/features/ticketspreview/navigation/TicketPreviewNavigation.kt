package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.navigation

/**
 * Where the actions of an assigned ticket's preview lead.
 */
interface TicketPreviewNavigation {
    fun openAssignFlow()
    fun openBarcodeScreen()
    fun openTicketDetailsScreen()
}
