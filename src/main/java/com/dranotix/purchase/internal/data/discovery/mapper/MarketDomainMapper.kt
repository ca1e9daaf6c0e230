/*
 * Converts the discovery library's market enum into the app's own MarketDomain, with US becoming
 * NA and every other market keeping its name.
 */
package com.dranotix.purchase.internal.data.discovery.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.domain.entity.MarketDomain

internal class MarketDomainMapper {

    fun fromTMMarketDomain(tmMarketDomain: TMMarketDomain): MarketDomain {
        // No else branch, so this compiles only while every TMMarketDomain constant is covered.
        return when (tmMarketDomain) {
            TMMarketDomain.US -> MarketDomain.NA
            TMMarketDomain.CA -> MarketDomain.CA
            TMMarketDomain.MX -> MarketDomain.MX
            TMMarketDomain.AU -> MarketDomain.AU
            TMMarketDomain.NZ -> MarketDomain.NZ
            TMMarketDomain.UK -> MarketDomain.UK
            TMMarketDomain.IE -> MarketDomain.IE
        }
    }
}
