package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent

/**
 * Builds the screens that transfer, sell or show an order of an event.
 */
interface TransferSellOrderHandler {
    fun transfer(context: Context, eventId: String, orderId: String): Intent
    fun sell(context: Context, eventId: String, orderId: String): Intent
    fun order(context: Context, eventId: String, orderId: String): Intent
}
