package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.utils.DiscoveryUtils

/**
 * The id on the host system: the reference that the market's source holds.
 */
internal class LegacyIdMapper {
    fun fromReferences(marketDomain: TMMarketDomain, references: Map<String, String>?): String? =
        references?.get(DiscoveryUtils.getDiscoveryAPIDomain(marketDomain))
}
