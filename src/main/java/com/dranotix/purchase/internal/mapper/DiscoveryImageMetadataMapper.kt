/*
 * Copies image records field by field into DiscoveryImageMetadata. The list form is used by the
 * attraction, venue and event mappers.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryImageMetadata
import com.dranotix.voltron.datamodel.common.DiscoveryImageData

internal class DiscoveryImageMetadataMapper {

    fun mapFromDiscoveryImageData(image: DiscoveryImageData): DiscoveryImageMetadata {
        return DiscoveryImageMetadata(
            url = image.url(),
            width = image.width(),
            height = image.height(),
            ratio = image.ratio(),
            fallback = image.fallback(),
            domainList = image.domainList()
        )
    }

    fun mapFromDiscoveryImageDataList(discoveryImageDataList: List<DiscoveryImageData>?): List<DiscoveryImageMetadata>? {
        // A null list returns null, not an empty list, and each image keeps its position.
        return discoveryImageDataList?.map { mapFromDiscoveryImageData(it) }
    }
}
