/*
 * Picks the Discovery API domain for a market: UK and IE use the UK one, and every other market
 * uses the US one.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.enums.TMMarketDomain

object DiscoveryUtils {
    internal fun getDiscoveryAPIDomain(marketDomain: TMMarketDomain): String {
        return when (marketDomain) {
            TMMarketDomain.UK, TMMarketDomain.IE -> "ticketmaster-uk"
            else -> "ticketmaster-us"
        }
    }
}
