/*
 * Builds a Discovery client for a requested market domain and registers it with Voltron. create
 * maps the domain through the mapper, reduces it to one of two market strings with getMarket, then
 * registers the client with a logging config.
 */
package com.dranotix.purchase.internal.data.discovery

import android.content.Context
import com.dranotix.purchase.internal.data.discovery.entity.DiscoveryParams
import com.dranotix.purchase.internal.data.discovery.mapper.MarketDomainMapper
import com.dranotix.purchase.internal.data.domain.entity.MarketDomain
import com.dranotix.voltron.Discovery
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig

internal class DiscoveryFactory(
    private val applicationContext: Context,
    private val marketDomainMapper: MarketDomainMapper
) {

    private fun getMarket(marketDomain: MarketDomain): String {
        return when (marketDomain) {
            // Only UK and IE get the UK market string; any other domain, such as US, falls through
            // to the US string.
            MarketDomain.UK, MarketDomain.IE -> "ticketmaster-uk"
            else -> "ticketmaster-us"
        }
    }

    fun create(discoveryParams: DiscoveryParams): Discovery {
        val config: VoltronConfig = VoltronConfig.Builder().setLoggingEnabled(discoveryParams.debug).build()
        val market = getMarket(marketDomainMapper.fromTMMarketDomain(discoveryParams.marketDomain))
        val discovery: Discovery = Discovery("app.dranotix.com", discoveryParams.apiKey, market)
        // This runs on every create call, so each new client is registered again.
        Voltron.with(applicationContext, config, discovery)
        return discovery
    }
}
