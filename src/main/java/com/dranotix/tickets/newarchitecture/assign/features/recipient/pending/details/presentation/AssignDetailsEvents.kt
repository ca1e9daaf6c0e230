/*
 * Inputs to the assign details presentation layer: load the details, accept the assign, dismiss an
 * error and leave. Load and accept carry the same three keys.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.presentation

sealed class AssignDetailsEvents {
    data class LoadDetails(val isArchtics: Boolean, val eventId: String, val assignId: String) : AssignDetailsEvents()

    data class AcceptAssign(val isArchtics: Boolean, val eventId: String, val assignId: String) : AssignDetailsEvents()

    object OnCloseErrorMessage : AssignDetailsEvents()

    object Finish : AssignDetailsEvents()
}
