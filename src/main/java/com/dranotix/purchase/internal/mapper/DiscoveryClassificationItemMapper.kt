/*
 * Reduces genre, segment and type records to the same id-and-name DiscoveryClassificationItem, so
 * all three kinds share one shape.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryClassificationItem
import com.dranotix.voltron.datamodel.classification.GenreData
import com.dranotix.voltron.datamodel.classification.SegmentData
import com.dranotix.voltron.datamodel.classification.TypeData

internal class DiscoveryClassificationItemMapper {

    /**
     * A null input still yields an item, with id and name both null. The segment and type methods
     * below behave the same way, so callers never receive a null item.
     */
    fun mapFromGenreData(genreData: GenreData?): DiscoveryClassificationItem {
        return DiscoveryClassificationItem(
            classificationId = genreData?.id(),
            name = genreData?.name()
        )
    }

    fun mapFromSegmentData(segmentData: SegmentData?): DiscoveryClassificationItem {
        return DiscoveryClassificationItem(
            classificationId = segmentData?.id(),
            name = segmentData?.name()
        )
    }

    fun mapFromTypeData(typeData: TypeData?): DiscoveryClassificationItem {
        return DiscoveryClassificationItem(
            classificationId = typeData?.id(),
            name = typeData?.name()
        )
    }
}
