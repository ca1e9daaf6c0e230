/*
 * Converts discovery attraction records, singly or as a list, into analytics Attraction objects.
 * Images and classifications go through the injected image and classification mappers. EventMapper
 * calls the list form for an event's attractions.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.Attraction
import com.dranotix.voltron.datamodel.DiscoveryAttractionDetailsData

internal class AttractionMapper(
    private val discoveryClassificationMapper: DiscoveryClassificationMapper,
    private val discoveryImageMetadataMapper: DiscoveryImageMetadataMapper
) {

    fun mapFromDiscoveryAttractionDetailsData(discoveryAttractionDetailsData: DiscoveryAttractionDetailsData): Attraction {
        // A missing id becomes an empty string, so discoveryID is never null. Every other field,
        // including legacyId, is copied as returned, nulls included.
        return Attraction(
            discoveryID = discoveryAttractionDetailsData.id() ?: "",
            hostID = discoveryAttractionDetailsData.legacyId(),
            name = discoveryAttractionDetailsData.name(),
            isActive = discoveryAttractionDetailsData.active(),
            isDiscoverable = discoveryAttractionDetailsData.isDiscoverable(),
            isTestAttraction = discoveryAttractionDetailsData.test(),
            type = discoveryAttractionDetailsData.type(),
            locale = discoveryAttractionDetailsData.locale(),
            imageMetadataList = discoveryImageMetadataMapper.mapFromDiscoveryImageDataList(discoveryAttractionDetailsData.images()),
            classificationList = discoveryClassificationMapper.mapFromDiscoveryClassificationDataList(discoveryAttractionDetailsData.classification())
        )
    }

    fun mapFromDiscoveryAttractionDetailsDataList(discoveryAttractionDetailsDataList: List<DiscoveryAttractionDetailsData>?): List<Attraction>? {
        // A null list gives null rather than an empty list. An empty list gives an empty list, and
        // source order is kept.
        return discoveryAttractionDetailsDataList?.map { mapFromDiscoveryAttractionDetailsData(it) }
    }
}
