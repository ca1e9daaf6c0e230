package com.dranotix.purchase.internal.data.domain.entity

/**
 * The market sites and their web hosts.
 */
internal enum class MarketDomain(val domain: String) {
    NA("www.dranotix.com"),
    CA("www.dranotix.ca"),
    MX("www.dranotix.com.mx"),
    AU("www.dranotix.com.au"),
    NZ("www.dranotix.co.nz"),
    UK("www.dranotix.co.uk"),
    IE("www.dranotix.ie")
}
