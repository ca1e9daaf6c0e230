/*
 * Returns the domain string for each market. With no else branch, the when must name every enum
 * value to compile.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.enums.TMMarketDomain

internal fun TMMarketDomain.toDomainQueryString() =
    when (this) {
        TMMarketDomain.MX -> "dranotix.com.mx"
        TMMarketDomain.AU -> "dranotix.com.au"
        TMMarketDomain.CA -> "ticketmaster.ca"
        TMMarketDomain.US -> "dranotix.com"
        TMMarketDomain.NZ -> "ticketmaster.co.nz"
        TMMarketDomain.IE -> "ticketmaster.ie"
        TMMarketDomain.UK -> "ticketmaster.co.uk"
    }
