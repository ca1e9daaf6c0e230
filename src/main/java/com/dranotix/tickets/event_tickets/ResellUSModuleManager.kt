/*
 * Starts resale of one event's order. It picks a web locale from the config and the user's locale,
 * builds a transfer-sell-order handler for it, and launches the handler's sell intent through the
 * given launcher. Orders are first filtered by resale eligibility. A single order sells at once,
 * several open a selection dialog whose pick sells, and none does nothing. Each sell runs through
 * isDeviceConnected.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.dranotix.presencesdk.event_tickets.OrderData
import com.dranotix.presencesdk.event_tickets.SelectOrdersDialogView
import com.dranotix.presencesdk.event_tickets.TicketsTransferSellOrderHandler
import com.dranotix.presencesdk.event_tickets.filterByResaleElegible
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.util.locale.WebActionPrefix
import com.dranotix.tickets.util.locale.WebLocaleType
import com.dranotix.tickets.util.locale.getBaseCookie
import com.dranotix.tickets.util.locale.getBaseHostUrl

/**
 * Resale of North American (and Mexican) events: opens the account manager's sell page of the
 * event's order; with several resale-eligible orders the member picks one first.
 */
internal class ResellUSModuleManager(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val orderDataList: List<OrderData>,
    private val configManager: ConfigManager,
    private val locale: String,
    private val eventId: String,
    private val intentActivityResultLauncher: ActivityResultLauncher<Intent>,
    private val eventSource: EventSource,
) {

    operator fun invoke() {
        // Mexico is checked first. Canada with a locale such as fr_CA gives FR, while Canada with
        // en_CA and every other market give US.
        val webLocale = when {
            configManager.isMx -> WebLocaleType.MX
            configManager.isCanada && locale.startsWith("fr") -> WebLocaleType.FR
            else -> WebLocaleType.US
        }
        val handler = TicketsTransferSellOrderHandler(
            getBaseHostUrl(context, WebActionPrefix.OTHERS, webLocale), getBaseCookie(webLocale), eventSource
        )
        // When neither the order nor any of its tickets carries a non-blank encoded id, sell is
        // still called, with an empty string.
        val sell = { encodedOrderId: String ->
            isDeviceConnected(context) {
                intentActivityResultLauncher.launch(handler.sell(context, eventId, encodedOrderId))
            }
        }
        val orders = orderDataList.filterByResaleElegible()
        // Zero eligible orders match neither branch, so nothing is shown or launched.
        if (orders.size == 1) {
            sell(encodedOrderId(orders[0]))
        } else if (orders.isNotEmpty()) {
            val dialog = SelectOrdersDialogView.newInstance(context, orders)
            dialog.setListener(object : SelectOrdersDialogView.OrderSelectorListener {
                // The connectivity check runs when an order is picked, not when the dialog opens.
                override fun select(orderData: OrderData) = sell(encodedOrderId(orderData))
            })
            dialog.show(fragmentManager, "SelectOrdersDialogView")
        }
    }

    /** The order's own encoded id, else the first one a ticket of the order carries. */
    private fun encodedOrderId(orderData: OrderData): String =
        orderData.order?.encodedOrderId?.takeIf { it.isNotBlank() }
            ?: orderData.tickets.firstOrNull { !it.mEncodedOrderId.isNullOrBlank() }?.mEncodedOrderId.orEmpty()
}
