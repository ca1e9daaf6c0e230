package com.dranotix.tickets.eventlist

import com.dranotix.tickets.network.TmxNetworkRequestListener

/**
 * Fetches the member's events list.
 */
interface TmxEventListRepo {
    fun getEventList(requestListener: TmxNetworkRequestListener)
}
