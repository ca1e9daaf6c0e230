/*
 * Copies a classification item's id and name into the model; a null item gives null.
 */
package com.dranotix.discoveryapi.mapper

import com.dranotix.discoveryapi.models.DiscoveryClassificationItem
import com.dranotix.discoveryapi.models.DiscoveryClassificationItemResponse

internal class DiscoveryClassificationItemMapper {
    fun mapFromItem(item: DiscoveryClassificationItemResponse?): DiscoveryClassificationItem? =
        item?.let { DiscoveryClassificationItem(it.id, it.name) }
}
