/*
 * Builds a bar of three buttons for an event's orders (send, sell, orders) and wires each button
 * to launch an Intent from TransferSellOrderHandler on the shared result launcher. build() creates
 * the ModuleBase, sets the three labels, applies the given button states, then attaches the
 * listeners. When exactly one order with tickets applies, a click acts on that order's first
 * ticket id at once. Otherwise a selection dialog opens, and the chosen order's id feeds the same
 * action.
 */
package com.dranotix.tickets

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.presencesdk.event_tickets.OrderData
import com.dranotix.presencesdk.event_tickets.SelectOrdersDialogView
import com.dranotix.tickets.event_tickets.TransferSellOrderHandler
import com.dranotix.presencesdk.event_tickets.filterByResaleElegible
import com.dranotix.presencesdk.event_tickets.filterByTransferElegible
import com.dranotix.tickets.util.CommonUtils

/**
 * Only the buttons named in buttonsState are changed; the others keep whatever state ModuleBase
 * gives them.
 */
internal class TransferSellOrderButtonsModule(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val eventId: String,
    private val orderDataList: List<OrderData>,
    private val transferSellOrderHandler: TransferSellOrderHandler,
    private val intentActivityResultLauncher: ActivityResultLauncher<Intent>,
    private vararg val buttonsState: ButtonsState
) {

    data class ButtonsState(val buttonType: ButtonType, val visibilityType: VisibilityType) {
        enum class ButtonType {
            TRANSFER, SELL, ORDER
        }

        enum class VisibilityType {
            VISIBLE, HIDDEN, DISABLED
        }
    }

    /**
     * Both the middle and the right button use this listener, so both launch
     * transferSellOrderHandler.order. They differ only in the list passed in, so the middle button
     * works on the resale-eligible orders only.
     */
    private fun getOrdersClickListener(list: List<OrderData>): (View) -> Unit {
        val action: (String) -> Unit = { encodedOrderId: String ->
            context.isDeviceConnected {
                intentActivityResultLauncher.launch(
                    transferSellOrderHandler.order(context, eventId, encodedOrderId)
                )
            }
        }
        return {
            // One order holding three tickets acts on the first ticket's id. Two orders, or one
            // order with no tickets, opens the dialog instead.
            if (list.isOrderTicketsNotEmpty()) {
                // A missing order id of the first ticket is passed on as an empty string.
                action(list[0].tickets[0].mEncodedOrderId ?: "")
            } else {
                showOrdersDialog(list, action)
            }
        }
    }

    fun build(): ModuleBase {
        var action: (String) -> Unit

        val moduleBase = ModuleBase(context)
        moduleBase.setLeftButtonText(moduleBase.context.getString(R.string.tickets_send_tickets))
        moduleBase.setMiddleButtonText(moduleBase.context.getString(R.string.tickets_sell_tickets))
        moduleBase.setRightButtonText(moduleBase.context.getString(R.string.tickets_orders))
        // Entries are applied in order, so a later entry for the same button overrides the
        // visibility set by an earlier one.
        for (buttonsState in buttonsState) {
            val view = moduleBase.findViewById<View>(when (buttonsState.buttonType) {
                ButtonsState.ButtonType.TRANSFER -> R.id.presence_sdk_module_btn1
                ButtonsState.ButtonType.SELL -> R.id.presence_sdk_module_btn2
                ButtonsState.ButtonType.ORDER -> R.id.presence_sdk_module_btn3
            })!!
            when (buttonsState.visibilityType) {
                ButtonsState.VisibilityType.HIDDEN -> {
                    view.visibility = View.GONE
                }
                ButtonsState.VisibilityType.DISABLED ->
                    CommonUtils.setDisabled(view!!)
                ButtonsState.VisibilityType.VISIBLE -> view.visibility = View.VISIBLE
            }
        }

        // The id of the order that is acted on is passed to transfer along with the event id.
        action = { encodedOrderId: String ->
            intentActivityResultLauncher.launch(
                transferSellOrderHandler.transfer(moduleBase.context, this.eventId, encodedOrderId))
        }
        moduleBase.setLeftClickListener {
            val list = orderDataList.filterByTransferElegible()
            // On this direct path the transfer action runs without the isDeviceConnected wrapper;
            // only the dialog path below goes through it.
            if (list.isOrderTicketsNotEmpty()) {
                action(list[0].tickets[0].mEncodedOrderId ?: "")
            } else {
                showOrdersDialog(list) {
                    context.isDeviceConnected {
                        action(it)
                    }
                }
            }
        }
        moduleBase.setMiddleClickListener(getOrdersClickListener(orderDataList.filterByResaleElegible()))

        moduleBase.setRightClickListener(getOrdersClickListener(orderDataList))

        return moduleBase
    }

    /**
     * This is true only when the list has exactly one order and that order has at least one
     * ticket. An empty list gives false, so the dialog opens with no orders in it.
     */
    private fun List<OrderData>.isOrderTicketsNotEmpty() =
        this.size == 1 && this[0].tickets.isNotEmpty()

    /**
     * The dialog is shown before its listener is set. Each selection passes one id string to
     * action.
     */
    private fun showOrdersDialog(list: List<OrderData>, action: (String) -> Unit) {
        val selectOrdersView = SelectOrdersDialogView.newInstance(context, list)
        selectOrdersView.show(fragmentManager, "SelectOrdersDialogView")
        selectOrdersView.setListener(object : SelectOrdersDialogView.OrderSelectorListener {
            // If neither the order nor any ticket has a non-blank id, action receives an empty
            // string.
            override fun select(orderData: OrderData) {
                // Prefer the order's own id, otherwise fall back to the first ticket carrying one
                action(
                    orderData.order?.encodedOrderId?.takeIf { it.isNotBlank() }
                        ?: orderData.tickets.firstOrNull { it.mEncodedOrderId?.isNotBlank() ?: false }?.mEncodedOrderId ?: ""
                )
            }
        })
    }
}
