/*
 * Turns classification records into DiscoveryClassification entities, and the injected item mapper
 * converts each hierarchy level. The list variant maps element by element through the
 * single-record method.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryClassification
import com.dranotix.voltron.datamodel.classification.DiscoveryClassificationData

class DiscoveryClassificationMapper internal constructor(
    private val discoveryClassificationItemMapper: DiscoveryClassificationItemMapper
) {
    fun mapFromDiscoveryClassificationData(discoveryClassificationData: DiscoveryClassificationData): DiscoveryClassification {
        // Genre and sub-genre both go through mapFromGenreData, and type and subtype both go
        // through mapFromTypeData; the primary flag is copied as is, and the positional order must
        // match the entity constructor.
        return DiscoveryClassification(
            discoveryClassificationItemMapper.mapFromSegmentData(discoveryClassificationData.segment()),
            discoveryClassificationItemMapper.mapFromGenreData(discoveryClassificationData.genre()),
            discoveryClassificationItemMapper.mapFromGenreData(discoveryClassificationData.subGenre()),
            discoveryClassificationItemMapper.mapFromTypeData(discoveryClassificationData.type()),
            discoveryClassificationItemMapper.mapFromTypeData(discoveryClassificationData.subtype()),
            discoveryClassificationData.primary()
        )
    }

    /**
     * Null input yields null; otherwise the output has one entry per input, in the same order.
     */
    fun mapFromDiscoveryClassificationDataList(discoveryClassificationDataList: List<DiscoveryClassificationData>?): List<DiscoveryClassification>? {
        return discoveryClassificationDataList?.map {
            mapFromDiscoveryClassificationData(
                it
            )
        }
    }
}
