/*
 * Stateless singleton events that PendingAssignsViewModel.onEvent dispatches on with an exhaustive
 * when.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation

sealed class PendingAssignEvents {
    object GetPendingAssignsForBanner : PendingAssignEvents()
    object GetPendingAssignsForScreen : PendingAssignEvents()
    object ViewClicked : PendingAssignEvents()

}
