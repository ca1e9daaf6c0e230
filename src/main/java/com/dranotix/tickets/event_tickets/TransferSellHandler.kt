package com.dranotix.tickets.event_tickets

import android.content.Intent

/**
 * Opens the transfer, sell and listing pages of an event; each returns the screen's Intent, or null.
 */
interface TransferSellHandler {
    fun transfer(eventId: String): Intent?
    fun sell(eventId: String): Intent?
    fun editListing(eventId: String, postingId: String): Intent?
    fun cancelPosting(eventId: String, postingId: String): Intent?
}
