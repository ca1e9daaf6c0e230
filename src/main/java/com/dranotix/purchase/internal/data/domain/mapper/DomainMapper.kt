/*
 * Turns a discovery market into either a list of URL strings tied to that market or the host
 * string stored on the matching MarketDomain. The two methods are independent lookups with no
 * shared state. Both switch on every TMMarketDomain constant without an else branch, so a new
 * market must be added to each.
 */
package com.dranotix.purchase.internal.data.domain.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.domain.entity.MarketDomain

internal class DomainMapper {
    fun toDomainList(tmMarketDomain: TMMarketDomain): List<String> {
        return when (tmMarketDomain) {
            // US and CA return the same four URLs, while every other market returns exactly one.
            TMMarketDomain.US -> listOf(
                "https://.dranotix.com",
                "https://.ticketmaster.ca",
                "https://.livenation.com",
                "https://.livenation.ca"
            )

            TMMarketDomain.CA -> listOf(
                "https://.dranotix.com",
                "https://.ticketmaster.ca",
                "https://.livenation.com",
                "https://.livenation.ca"
            )

            TMMarketDomain.MX -> listOf(
                "https://.dranotix.com.mx"
            )

            TMMarketDomain.AU -> listOf(
                "https://.dranotix.com.au"
            )

            TMMarketDomain.NZ -> listOf(
                "https://.ticketmaster.co.nz"
            )

            TMMarketDomain.UK -> listOf(
                "https://.ticketmaster.co.uk"
            )

            TMMarketDomain.IE -> listOf(
                "https://.ticketmaster.ie"
            )
        }
    }

    fun toHost(tmMarketDomain: TMMarketDomain): String {
        return when (tmMarketDomain) {
            // Follows the same market mapping as MarketDomainMapper, so US reads its host from
            // MarketDomain.NA.
            TMMarketDomain.US -> MarketDomain.NA.domain
            TMMarketDomain.CA -> MarketDomain.CA.domain
            TMMarketDomain.MX -> MarketDomain.MX.domain
            TMMarketDomain.AU -> MarketDomain.AU.domain
            TMMarketDomain.NZ -> MarketDomain.NZ.domain
            TMMarketDomain.UK -> MarketDomain.UK.domain
            TMMarketDomain.IE -> MarketDomain.IE.domain
        }
    }
}
