/*
 * Maps price range records to DiscoveryPriceRange, renaming min and max to minimum and maximum.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryPriceRange
import com.dranotix.voltron.datamodel.event.PriceRangeData

internal class DiscoveryPriceRangeMapper {

    fun mapFromPriceRangeData(priceRangeData: PriceRangeData): DiscoveryPriceRange {
        return DiscoveryPriceRange(
            type = priceRangeData.type(),
            minimum = priceRangeData.min(),
            maximum = priceRangeData.max(),
            currency = priceRangeData.currency()
        )
    }

    /**
     * A null list returns null, which EventMapper stores as the event's priceRanges.
     */
    fun mapFromPriceRangeDataList(priceRangeDataList: List<PriceRangeData>?): List<DiscoveryPriceRange>? {
        return priceRangeDataList?.map { mapFromPriceRangeData(it) }
    }
}
