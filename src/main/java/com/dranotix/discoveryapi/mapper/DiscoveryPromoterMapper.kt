/*
 * Copies a promoter's id, name and description; a null promoter gives null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryPromoter
import com.dranotix.discoveryapi.models.DiscoveryPromoterResponse

internal class DiscoveryPromoterMapper {
    fun mapFromPromoterData(promoter: DiscoveryPromoterResponse?): DiscoveryPromoter? =
        promoter?.let { DiscoveryPromoter(it.id, it.name, it.description) }
}
