/*
 * Copies public-sale window records into DiscoveryDateRange values. EventMapper uses it for the
 * visibility, public on-sale and presale ranges.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryDateRange
import com.dranotix.voltron.datamodel.event.PublicSalesData

internal class DiscoveryDateRangeMapper {

    /**
     * A null record gives a range whose fields are all null instead of a null range. dateTBD takes
     * the source's startTBD flag.
     */
    fun mapFromPublicSalesData(publicSalesData: PublicSalesData?): DiscoveryDateRange {
        return DiscoveryDateRange(
            name = publicSalesData?.name(),
            startDate = publicSalesData?.startDateTime(),
            endDate = publicSalesData?.endDateTime(),
            dateTBD = publicSalesData?.startTBD(),
            url = publicSalesData?.url(),
            description = publicSalesData?.description()
        )
    }

    fun mapFromPublicSalesDataList(publicSalesDataList: List<PublicSalesData>?): List<DiscoveryDateRange>? {
        return publicSalesDataList?.map { mapFromPublicSalesData(it) }
    }
}
