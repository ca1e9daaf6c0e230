/*
 * Builds a DiscoveryClassification from each classification record. Its five parts go through
 * DiscoveryClassificationItemMapper and the primary flag is copied. AttractionMapper and
 * EventMapper use the list form.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryClassification
import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData

internal class DiscoveryClassificationMapper(
    private val discoveryClassificationItemMapper: DiscoveryClassificationItemMapper
) {

    /**
     * Genre and subGenre share mapFromGenreData, and type and subType share mapFromTypeData. A
     * missing part therefore becomes an item with null id and name, not a null field.
     */
    fun mapFromDiscoveryClassificationData(discoveryClassificationData: DiscoveryClassificationData): DiscoveryClassification {
        return DiscoveryClassification(
            segment = discoveryClassificationItemMapper.mapFromSegmentData(discoveryClassificationData.segment()),
            genre = discoveryClassificationItemMapper.mapFromGenreData(discoveryClassificationData.genre()),
            subGenre = discoveryClassificationItemMapper.mapFromGenreData(discoveryClassificationData.subGenre()),
            type = discoveryClassificationItemMapper.mapFromTypeData(discoveryClassificationData.type()),
            subType = discoveryClassificationItemMapper.mapFromTypeData(discoveryClassificationData.subtype()),
            isPrimary = discoveryClassificationData.primary()
        )
    }

    fun mapFromDiscoveryClassificationDataList(discoveryClassificationDataList: List<DiscoveryClassificationData>?): List<DiscoveryClassification>? {
        // Null in gives null out; otherwise one classification per record, in source order.
        return discoveryClassificationDataList?.map { mapFromDiscoveryClassificationData(it) }
    }
}
