/*
 * Implements the transfer-and-sell handler by passing each action to the page settings'
 * openWebWithCookie with the matching flow. Each method returns whatever intent that call builds,
 * which may be null.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent

class TransferSellNAMHandler(private val namWebPageSettings: NAMWebPageSettings) :
    TransferSellHandler {
    // The posting id keeps its default value for the transfer and sell flows
    override fun transfer(eventId: String): Intent? =
        namWebPageSettings.openWebWithCookie(eventId, namFlow = NAMWebPageSettings.NAMFlow.TRANSFER)

    override fun sell(eventId: String): Intent? =
        namWebPageSettings.openWebWithCookie(eventId, namFlow = NAMWebPageSettings.NAMFlow.SELL)

    /**
     * Editing and cancelling act on one existing posting, so these two methods pass its id along
     * with the event id and flow.
     */
    override fun editListing(eventId: String, postingId: String): Intent? =
        namWebPageSettings.openWebWithCookie(
            eventId,
            postingId,
            NAMWebPageSettings.NAMFlow.EDIT_LISTING
        )

    override fun cancelPosting(eventId: String, postingId: String): Intent? =
        namWebPageSettings.openWebWithCookie(
            eventId,
            postingId,
            NAMWebPageSettings.NAMFlow.CANCEL_POSTING
        )
}
