/*
 * Converts attraction detail records from the data model into the purchase DiscoveryAttraction
 * entity, and hands nested images and classifications to the two injected mappers. The list method
 * runs the single-item method on each element, so both paths produce identical entities.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryAttraction
import com.dranotix.voltron.datamodel.DiscoveryAttractionDetailsData

class AttractionMapper internal constructor(
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper
) {
    fun mapFromDiscoveryAttractionDetailsData(discoveryAttractionDetailsData: DiscoveryAttractionDetailsData): DiscoveryAttraction {
        // Arguments are positional, so their order must match the DiscoveryAttraction constructor;
        // a null id becomes an empty string, and the other fields pass through unchanged.
        return DiscoveryAttraction(
            discoveryAttractionDetailsData.id() ?: "",
            discoveryAttractionDetailsData.legacyId(),
            discoveryAttractionDetailsData.name(),
            discoveryAttractionDetailsData.active(),
            discoveryAttractionDetailsData.isDiscoverable(),
            discoveryAttractionDetailsData.test(),
            discoveryAttractionDetailsData.type(),
            discoveryAttractionDetailsData.locale(),
            discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(discoveryAttractionDetailsData.images()),
            discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(
                discoveryAttractionDetailsData.classification()
            )
        )
    }

    /**
     * A null list returns null rather than an empty list, an empty list returns an empty list, and
     * element order is kept.
     */
    fun mapFromDiscoveryAttractionDetailsDataList(discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsData>?): List<DiscoveryAttraction>? {
        return discoveryAttractionDetailsDataList?.map {
            mapFromDiscoveryAttractionDetailsData(
                it
            )
        }
    }
}
