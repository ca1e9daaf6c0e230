/*
 * Handles an order picked in the select-orders dialog by calling the module's original listener
 * again with new extra data. That data keeps the earlier view but carries an order built from the
 * presenter's event and venue ids and the chosen order's info and tickets.
 */
package com.dranotix.tickets.event_tickets

import android.view.View

import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.presencesdk.event_tickets.OrderData
import com.dranotix.presencesdk.event_tickets.SelectOrdersDialogView

internal class OrderSelectedListener(
    private val originalListener: (ModuleBase.ExtraData) -> Unit,
    private val extraData: ModuleBase.ExtraData,
    private val view: TmxTicketsPagerView
) : SelectOrdersDialogView.OrderSelectorListener {
    override fun select(orderData: OrderData) {
        // The view is reused from the extra data captured when the listener was created, so the
        // result is tied to the element that started the selection.
        val selectedView: View = extraData.view
        originalListener(
            ModuleBase.ExtraData(
                selectedView,
                TicketsModuleDelegate.Order(
                    view.presenter.getEventId(),
                    view.presenter.getVenueId(),
                    orderData.toOrderInfo(),
                    orderData.toPresenceTickets()
                )
            )
        )
    }
}
