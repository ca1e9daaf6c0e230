/*
 * Marks a venue as suppressed or not, with an optional app name and link when it is suppressed.
 */
package com.dranotix.tickets.event_tickets

sealed class TmxSuppressedVenueStatus {
    data object TmxNotSuppressedVenueStatus : TmxSuppressedVenueStatus()
    data class TmxSuppressedVenue(val appName: String?, val appUrl: String?) :
        TmxSuppressedVenueStatus()
}
