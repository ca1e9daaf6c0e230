/*
 * Deferred action for the middle listener that, when run, shows the pager's select-orders dialog
 * with the stored orders, the original middle listener and its extra data.
 */
package com.dranotix.tickets.event_tickets
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.presencesdk.event_tickets.OrderData

internal class SetListenersMiddleCallback(
    private val view: TmxTicketsPagerView,
    private val orderDataList: List<OrderData>,
    private val originalMiddleListener: (ModuleBase.ExtraData) -> Unit,
    private val extraData: ModuleBase.ExtraData
) : () -> Unit {
    override fun invoke() {
        view.showSelectOrdersDialogView(
            orderDataList, originalMiddleListener, extraData
        )
    }
}
