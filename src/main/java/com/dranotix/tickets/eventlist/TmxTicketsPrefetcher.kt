package com.dranotix.tickets.eventlist

/**
 * The events of the last event list, looked up by order: the events an order holds, and an
 * order's legacy (TAP) id and back. GetTicketsUrlBuilder builds the ticket retry URLs from them.
 */
object TmxTicketsPrefetcher {

    @Volatile
    private var events: List<ShortEvent> = emptyList()

    @JvmStatic
    fun setEvents(tmEvents: List<TmxEventListResponseBody.TmEvent>) {
        events = tmEvents.map { ShortEvent(it) }
    }

    @JvmStatic
    fun findEventsByOrder(orderId: String?): List<ShortEvent> =
        events.filter { event -> event.hostOrders.orEmpty().any { it.mOrderId == orderId } }

    @JvmStatic
    fun findTapOrderIdByOrderId(orderId: String?): String? =
        hostOrders().firstOrNull { it.mOrderId == orderId }?.mLegacyOrderId

    @JvmStatic
    fun findOrderIdByOrderTapId(tapOrderId: String?): String? =
        hostOrders().firstOrNull { it.mLegacyOrderId == tapOrderId }?.mOrderId

    private fun hostOrders() = events.flatMap { it.hostOrders.orEmpty() }
}
