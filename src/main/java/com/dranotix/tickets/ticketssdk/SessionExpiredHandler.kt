package com.dranotix.tickets.ticketssdk

/**
 * Implemented by a host activity that wants to know when the member's session expired and the
 * SDK logged out.
 */
interface SessionExpiredHandler {
    fun onSessionExpired()
}
