/*
 * Copies a promoter's id, name and description into DiscoveryPromoter. A null promoter yields one
 * whose three fields are all null.
 */
package com.dranotix.purchase.internal.mapper

import com.dranotix.purchase.internal.analytics.DiscoveryPromoter
import com.dranotix.voltron.datamodel.event.PromoterData

internal class DiscoveryPromoterMapper {

    fun mapFromPromoterData(promoterData: PromoterData?): DiscoveryPromoter {
        return DiscoveryPromoter(
            id = promoterData?.id(),
            name = promoterData?.name(),
            description = promoterData?.description()
        )
    }
}
