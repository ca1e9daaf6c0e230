package com.dranotix.presencesdk.event_tickets

/**
 * Returns the orders reduced to their transfer eligible tickets, dropping orders left without any.
 */
@Suppress("MagicNumber")
internal fun List<OrderData>.filterByTransferElegible(): ArrayList<OrderData> {
    // Drops tickets whose transfer status is "NOT AVAILABLE" or "TRANSFER COMPLETE" and keeps null
    // statuses. Orders left with no tickets are removed. Returns a new list and leaves the
    // receiver unchanged.
    return ArrayList(this.mapNotNull {
        val tickets = it.tickets.mapNotNull {
            if (it.mTransferStatus != "NOT AVAILABLE" && it.mTransferStatus != "TRANSFER COMPLETE") {
                it
            } else {
                null
            }
        }
        if (tickets.isNotEmpty()) {
            OrderData(it.order, tickets)
        } else {
            null
        }
    })
}

/**
 * Returns the orders reduced to their resale eligible tickets, dropping orders left without any.
 */
@Suppress("MagicNumber")
internal fun List<OrderData>.filterByResaleElegible(): ArrayList<OrderData> {
    // Same as the transfer filter, but on posting status, dropping "NOT AVAILABLE" and "SOLD".
    return ArrayList(this.mapNotNull {
        val tickets = it.tickets.mapNotNull {
            if (it.mPostingStatus != "NOT AVAILABLE" && it.mPostingStatus != "SOLD") {
                it
            } else {
                null
            }
        }
        if (tickets.isNotEmpty()) {
            OrderData(it.order, tickets)
        } else {
            null
        }
    })
}
