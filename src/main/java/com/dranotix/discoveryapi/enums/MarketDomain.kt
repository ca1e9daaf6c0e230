package com.dranotix.discoveryapi.enums

/**
 * Hosts of each market: the Discovery API host and the web site host.
 */
internal enum class MarketDomain(val discoveryBaseApiDomain: String, val domain: String) {
    NA("app.dranotix.com", "www.dranotix.com"),
    CA("app.dranotix.com", "www.dranotix.ca"),
    MX("app.dranotix.com", "www.dranotix.com.mx"),
    UK("app.dranotix.com", "www.dranotix.co.uk"),
    IE("app.dranotix.com", "www.dranotix.ie"),
    AU("app.dranotix.com", "www.dranotix.com.au"),
    NZ("app.dranotix.com", "www.dranotix.co.nz")
}
