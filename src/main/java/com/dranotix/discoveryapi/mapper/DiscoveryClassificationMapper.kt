/*
 * Maps each classification of a Discovery response, converting its segment, genre, subgenre, type
 * and subtype through the item mapper and copying the primary flag.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryClassification
import com.dranotix.discoveryapi.models.DiscoveryClassificationResponse

internal class DiscoveryClassificationMapper(
    private val itemMapper: DiscoveryClassificationItemMapper
) {
    /**
     * A null list stays null rather than becoming empty, and each absent level maps to null on its
     * own.
     */
    fun mapFromDiscoveryClassificationDataList(list: List<DiscoveryClassificationResponse>?): List<DiscoveryClassification>? =
        list?.map {
            DiscoveryClassification(
                segment = itemMapper.mapFromItem(it.segment),
                genre = itemMapper.mapFromItem(it.genre),
                subGenre = itemMapper.mapFromItem(it.subGenre),
                type = itemMapper.mapFromItem(it.type),
                subType = itemMapper.mapFromItem(it.subType),
                primary = it.primary
            )
        }
}
