/*
 * Cache form of a ticket; both status fields use the same two-value enum.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.cache.model

data class TicketCache(
    val id: String,
    val title: String,
    val transferStatus: Status,
    val status: Status,
    val isScanned: Boolean = false,
    val isArchtics: Boolean
) {
    enum class Status {
        AVAILABLE,
        INELIGIBLE
    }
}
