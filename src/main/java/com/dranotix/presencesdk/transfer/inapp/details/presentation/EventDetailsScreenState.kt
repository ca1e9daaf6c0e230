/*
 * Closed set of event details screen states, so a when over them can be exhaustive.
 */
package com.dranotix.presencesdk.transfer.inapp.details.presentation

sealed class EventDetailsScreenState {
    object Idle : EventDetailsScreenState()
    object Accepted : EventDetailsScreenState()
    object Loading : EventDetailsScreenState()
    data class Error(val errorMsg: String) : EventDetailsScreenState()
}
