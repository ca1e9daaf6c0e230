/*
 * Maps a locale tag to a market, ignoring case.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.enums.TMMarketDomain

fun String?.toTMMarketDomain(): TMMarketDomain? =
    when {
        // Null fails every check and reaches else, where ?.run returns null. Any other unmatched
        // string, such as "de-de", maps to US.
        this.equals("en-gb", ignoreCase = true) -> TMMarketDomain.UK
        this.equals("en-ca", ignoreCase = true) ||
            this.equals("fr-ca", ignoreCase = true) -> TMMarketDomain.CA
        this.equals("en-mx", ignoreCase = true) ||
            this.equals("es-mx", ignoreCase = true) -> TMMarketDomain.MX
        this.equals("en-au", ignoreCase = true) -> TMMarketDomain.AU
        this.equals("en-nz", ignoreCase = true) -> TMMarketDomain.NZ
        this.equals("en-ie", ignoreCase = true) -> TMMarketDomain.IE
        else -> this?.run { TMMarketDomain.US }
    }
