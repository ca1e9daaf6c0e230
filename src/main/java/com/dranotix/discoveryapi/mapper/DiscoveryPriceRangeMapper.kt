/*
 * Copies each price range's type, minimum, maximum and currency; a null list stays null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryPriceRange
import com.dranotix.discoveryapi.models.DiscoveryPriceRangeResponse

internal class DiscoveryPriceRangeMapper {
    fun mapFromPriceRangeDataList(list: List<DiscoveryPriceRangeResponse>?): List<DiscoveryPriceRange>? =
        list?.map { DiscoveryPriceRange(it.type, it.min, it.max, it.currency) }
}
