package com.dranotix.discoveryapi.enums

/**
 * The market (country site) of the ticketing partner.
 */
enum class TMMarketDomain {
    US,
    CA,
    MX,
    UK,
    IE,
    AU,
    NZ
}
