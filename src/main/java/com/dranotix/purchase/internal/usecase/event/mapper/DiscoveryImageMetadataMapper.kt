/*
 * Copies image data fields one-for-one into DiscoveryImageMetadata, with a list form that applies
 * the same copy to each element.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryImageMetadata
import com.dranotix.voltron.datamodel.common.DiscoveryImageData

class DiscoveryImageMetadataMapper internal constructor() {

    fun mapFromDiscoveryImageData(image: DiscoveryImageData): DiscoveryImageMetadata {
        return DiscoveryImageMetadata(
            image.url(),
            image.width(),
            image.height(),
            image.ratio(),
            image.fallback(),
            image.domainList()
        )
    }

    fun mapFromDiscoveryImageDataList(imageList: List<DiscoveryImageData>?): List<DiscoveryImageMetadata>? {
        // A null list stays null instead of becoming empty, so callers must still handle absence.
        return imageList?.map { mapFromDiscoveryImageData(it) }
    }
}
