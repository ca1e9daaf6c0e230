/*
 * Holds one ticket: transferStatus is fixed at creation, while status and isScanned can be changed
 * on the instance.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.domain.model

data class Ticket(
    val id: String,
    val title: String,
    val transferStatus: Status,
    var status: Status,
    var isScanned: Boolean = false,
    val isArchtics: Boolean
) {
    enum class Status {
        AVAILABLE,
        INELIGIBLE
    }
}
