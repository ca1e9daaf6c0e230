/*
 * Copies each price range's type, bounds and currency into DiscoveryPriceRange, either singly or
 * across a list.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryPriceRange
import com.dranotix.voltron.datamodel.event.PriceRangeData

class DiscoveryPriceRangeMapper internal constructor() {
    fun mapFromPriceRangeData(priceRangeData: PriceRangeData): DiscoveryPriceRange {
        return DiscoveryPriceRange(
            priceRangeData.type(),
            priceRangeData.min(),
            priceRangeData.max(),
            priceRangeData.currency()
        )
    }

    fun mapFromPriceRangeDataList(priceRangeDataList: List<PriceRangeData>?): List<DiscoveryPriceRange>? {
        // Null input returns null; an empty list returns an empty list, and element order is kept.
        return priceRangeDataList?.map { mapFromPriceRangeData(it) }
    }
}
