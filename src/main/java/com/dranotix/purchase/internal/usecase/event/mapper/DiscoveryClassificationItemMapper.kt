/*
 * Turns nullable segment, genre and type records into DiscoveryClassificationItem, using each
 * record's id and name.
 */
package com.dranotix.purchase.internal.usecase.event.mapper

import com.dranotix.purchase.entity.DiscoveryClassificationItem
import com.dranotix.voltron.datamodel.classification.GenreData
import com.dranotix.voltron.datamodel.classification.SegmentData
import com.dranotix.voltron.datamodel.classification.TypeData

/**
 * The class is public, but its constructor can only be called inside this module.
 */
class DiscoveryClassificationItemMapper internal constructor() {
    /**
     * A null input returns null rather than an item with empty fields; the other two methods
     * behave the same way.
     */
    fun mapFromSegmentData(segmentData: SegmentData?): DiscoveryClassificationItem? =
        segmentData?.let { DiscoveryClassificationItem(it.id(), it.name()) }

    fun mapFromGenreData(genreData: GenreData?): DiscoveryClassificationItem? =
        genreData?.let { DiscoveryClassificationItem(it.id(), it.name()) }

    fun mapFromTypeData(typeData: TypeData?): DiscoveryClassificationItem? =
        typeData?.let { DiscoveryClassificationItem(it.id(), it.name()) }
}
