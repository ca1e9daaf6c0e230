/*
 * Keeps the selected market and maps it to two hosts: the discovery API domain, which the request
 * interceptor puts on every call, and the market's web domain. The market can be changed at
 * runtime through setDiscoveryCurrentMarket. Both getters read currentMarket on each access, so
 * later requests follow the change without rebuilding anything.
 */
package com.dranotix.discoveryapi

import com.dranotix.discoveryapi.enums.MarketDomain
import com.dranotix.discoveryapi.enums.TMMarketDomain

class ApiEndPointProvider(internal var currentMarket: TMMarketDomain = TMMarketDomain.US) {

    companion object {
        /**
         * The app's test server (scheme, host and port), set by its "ci" environment: while set, the
         * discovery requests go there instead of the market's host.
         */
        @JvmStatic
        var testServer: String? = null
    }

    internal fun setDiscoveryCurrentMarket(market: TMMarketDomain) {
        this.currentMarket = market
    }

    internal val discoveryEndpoint: String
        get() {
            // US maps to MarketDomain.NA, and every other market maps to the MarketDomain entry
            // with the same name. The when is an exhaustive expression, so a new TMMarketDomain
            // entry won't compile until it is mapped here.
            return when (currentMarket) {
                TMMarketDomain.US -> MarketDomain.NA.discoveryBaseApiDomain
                TMMarketDomain.CA -> MarketDomain.CA.discoveryBaseApiDomain
                TMMarketDomain.MX -> MarketDomain.MX.discoveryBaseApiDomain
                TMMarketDomain.UK -> MarketDomain.UK.discoveryBaseApiDomain
                TMMarketDomain.IE -> MarketDomain.IE.discoveryBaseApiDomain
                TMMarketDomain.AU -> MarketDomain.AU.discoveryBaseApiDomain
                TMMarketDomain.NZ -> MarketDomain.NZ.discoveryBaseApiDomain
            }
        }

    /**
     * Uses the same market mapping as discoveryEndpoint but returns the market's domain rather
     * than its discovery API domain.
     */
    val webEndpoint: String
        get() {
            return when (currentMarket) {
                TMMarketDomain.US -> MarketDomain.NA.domain
                TMMarketDomain.CA -> MarketDomain.CA.domain
                TMMarketDomain.MX -> MarketDomain.MX.domain
                TMMarketDomain.UK -> MarketDomain.UK.domain
                TMMarketDomain.IE -> MarketDomain.IE.domain
                TMMarketDomain.AU -> MarketDomain.AU.domain
                TMMarketDomain.NZ -> MarketDomain.NZ.domain
            }
        }
}
