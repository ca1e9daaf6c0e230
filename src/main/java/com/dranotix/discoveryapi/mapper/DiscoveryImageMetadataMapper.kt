/*
 * Copies each image's url, size, ratio and fallback flag into metadata; a null list stays null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryImageMetadata
import com.dranotix.discoveryapi.models.DiscoveryImageResponse

internal class DiscoveryImageMetadataMapper {
    fun mapFromDiscoveryImageDataList(list: List<DiscoveryImageResponse>?): List<DiscoveryImageMetadata>? =
        list?.map { DiscoveryImageMetadata(it.url, it.width, it.height, it.ratio, it.fallback) }
}
