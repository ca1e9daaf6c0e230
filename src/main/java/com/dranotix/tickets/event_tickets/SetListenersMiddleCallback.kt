package com.dranotix.tickets.event_tickets

internal class SetListenersMiddleCallback(
    private val view: TmxTicketsPagerView,
    private val orderDataList: List<OrderData>,
    private val originalMiddleListener: (ModuleBase.ExtraData) -> Unit,
    private val extraData: ModuleBase.ExtraData
) : () -> Unit {
    /**
     * originalMiddleListener is handed to the order picker rather than called here.
     */
    override fun invoke() {
        view.showSelectOrdersDialogView(
            orderDataList, originalMiddleListener, extraData
        )
    }
}
