/*
 * Enumerates four navigation targets: IDLE, FAQ, TRANSFER and MY_TICKETS.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

internal enum class NavigationType {
    IDLE,
    FAQ,
    TRANSFER,
    MY_TICKETS
}
