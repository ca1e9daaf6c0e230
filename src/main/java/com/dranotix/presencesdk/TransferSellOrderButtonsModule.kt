/*
 * Builds a three-button module for an event's orders that sends, sells or opens tickets through
 * the handler. Each button resolves an encoded order id and passes it on. If the candidate list
 * holds exactly one order with tickets, the id is taken from its first ticket at once. Otherwise a
 * selection dialog shows the list and the chosen order's id is used. Sell and orders both call
 * order, differing only in the list they start from.
 */
package com.dranotix.presencesdk

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.presencesdk.event_tickets.OrderData
import com.dranotix.presencesdk.event_tickets.SelectOrdersDialogView
import com.dranotix.presencesdk.event_tickets.TransferSellOrderHandler
import com.dranotix.presencesdk.event_tickets.filterByResaleElegible
import com.dranotix.presencesdk.event_tickets.filterByTransferElegible
import com.dranotix.tickets.util.CommonUtils

internal class TransferSellOrderButtonsModule(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val eventId: String,
    private val isTransferDisabled: Boolean,
    private val isSellDisabled: Boolean,
    private val orderDataList: ArrayList<OrderData>,
    private val transferSellOrderHandler: TransferSellOrderHandler
) {

    /**
     * Both the direct path and the dialog path end in the handler's order call with the captured
     * list.
     */
    private fun getOrdersClickListener(list: ArrayList<OrderData>) : (View) -> Unit {
        val action: (String) -> Unit = { encodedOrderId ->
            transferSellOrderHandler.order(context, eventId, encodedOrderId)
        }

        return {
            if (isOrderTicketsNotEmpty(list)) {
                val encodedOrderId =
                    list[0].tickets[0]
                        .mEncodedOrderId ?: ""
                action(encodedOrderId)
            } else {
                // With zero orders, several orders, or one order without tickets, the whole list
                // goes to the dialog.
                showOrdersDialog(list) { encodedOrderId ->
                    action(encodedOrderId)
                }
            }
        }
    }

    private fun showOrdersDialog(
        list: ArrayList<OrderData>,
        onSelect: (String) -> Unit
    ) {
        val view = SelectOrdersDialogView.newInstance(list)
        view.show(fragmentManager, "SelectOrdersDialogView")
        view.listener = object : SelectOrdersDialogView.OrderSelectorListener {
            override fun select(orderData: OrderData) {
                // This path reads the order's own id, not a ticket's as the direct path does.
                val encodedOrderId = orderData.order?.encodedOrderId ?: ""
                onSelect(encodedOrderId)
            }
        }
    }

    fun build(): ModuleBase {
        return ModuleBase(context).apply {
            leftButtonText = context.getString(R.string.presence_sdk_send_tickets)
            middleButtonText = context.getString(R.string.presence_sdk_sell_tickets)
            rightButtonText = context.getString(R.string.presence_sdk_orders)

            // Disabling only styles the view; the click listeners below are attached regardless of
            // both flags.
            if (isTransferDisabled) {
                findViewById<View>(R.id.presence_sdk_module_btn1).apply {
                    CommonUtils.setDisabled(this)
                }
            }

            if (isSellDisabled) {
                findViewById<View>(R.id.presence_sdk_module_btn2).apply {
                    CommonUtils.setDisabled(this)
                }
            }

            setModuleLeftListener(this) { encodedOrderId ->
                transferSellOrderHandler.transfer(context, eventId, encodedOrderId)
            }

            // The resale filter runs once here, so this button keeps the list as it was at build
            // time.
            middleClickListener = getOrdersClickListener(orderDataList.filterByResaleElegible())
            rightClickListener = getOrdersClickListener(orderDataList)
        }
    }

    /**
     * For example, one order with zero tickets gives false and leads to the dialog.
     */
    private fun isOrderTicketsNotEmpty(list: ArrayList<OrderData>) : Boolean
        = (list.size == 1 && !list[0].tickets.isEmpty())

    private fun setModuleLeftListener(
        moduleBase: ModuleBase,
        onSelect : (String) -> Unit
    ) {
        // Unlike the other buttons, the transfer filter runs on each click.
        moduleBase.leftClickListener = {
            val list = orderDataList.filterByTransferElegible()
            if (isOrderTicketsNotEmpty(list)) {
                val encodedOrderId =
                    list[0].tickets[0]
                        .mEncodedOrderId ?: ""
                onSelect(encodedOrderId)
            } else {
                showOrdersDialog(list) { encodedOrderId ->
                    onSelect(encodedOrderId)
                }
            }
        }
    }
}
