/*
 * Builds the invoice module for one order as a ModuleBase with a single left button. Its click
 * runs through isDeviceConnected, then builds a transfer-sell-order handler for the US web locale.
 * It launches the order-page intent that the handler returns for this event and encoded order id
 * through the caller's launcher.
 */
package com.dranotix.tickets.event_tickets

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.presencesdk.event_tickets.TicketsTransferSellOrderHandler
import com.dranotix.tickets.R
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.util.locale.WebActionPrefix
import com.dranotix.tickets.util.locale.WebLocaleType
import com.dranotix.tickets.util.locale.getBaseCookie
import com.dranotix.tickets.util.locale.getBaseHostUrl

/**
 * A module that the app adds below an order's tickets: one button opening the order's invoice
 * (its order page on the account manager).
 */
class InvoiceModule(private val eventId: String, private val encodedOrderId: String) : TicketsSDKModule {

    /**
     * requireContext throws unless the fragment is attached, so build must run after attachment.
     * The launched page's result goes to whoever registered launcher.
     */
    fun build(fragment: Fragment, launcher: ActivityResultLauncher<Intent>, eventSource: EventSource): ModuleBase {
        val context = fragment.requireContext()
        return ModuleBase(context).apply {
            setLeftButtonText(context.getString(R.string.tickets_invoice))
            setLeftClickListener {
                isDeviceConnected(context) {
                    // The handler is created on each click, so the host URL and cookie are read at
                    // click time. The locale here is always US, whatever the member's market.
                    val handler = TicketsTransferSellOrderHandler(
                        getBaseHostUrl(context, WebActionPrefix.OTHERS, WebLocaleType.US),
                        getBaseCookie(WebLocaleType.US),
                        eventSource
                    )
                    launcher.launch(handler.order(context, eventId, encodedOrderId))
                }
            }
        }
    }
}
