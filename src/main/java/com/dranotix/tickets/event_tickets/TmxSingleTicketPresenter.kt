package com.dranotix.tickets.event_tickets

/**
 * The state of one ticket as its page shows it: posted for resale, sent, completed or not at all.
 */
class TmxSingleTicketPresenter(private val ticket: TmxEventTicketsResponseBody.EventTicket) {

    enum class ThirdPartyOrderState {
        POSTED,
        SENT,
        COMPLETED,
        THIRD_PARTY_NOTIFICATION,
        THIRD_PARTY_DELAYED,
        THIRD_PARTY_CONFIRMED,
        ERROR
    }

    /**
     * Null when the ticket is neither posted, sold nor transferred: the page shows no overlay.
     */
    fun getOrderState(): ThirdPartyOrderState? = when {
        ticket.mPostingStatus == "SOLD" || ticket.mTransferStatus == "TRANSFER COMPLETE" -> ThirdPartyOrderState.COMPLETED
        ticket.mTransferStatus == "TRANSFER PENDING" -> ThirdPartyOrderState.SENT
        ticket.mPostingStatus == "POSTED" || ticket.mPostingStatus == "PENDING POSTED" -> ThirdPartyOrderState.POSTED
        else -> null
    }
}
