package com.dranotix.purchase.internal.ui.checkout.mapper

import com.dranotix.purchase.entity.UALPageView

/**
 * Reads a page view from the page's flattened data layer.
 */
internal class UALPageViewMapper {
    fun fromMap(map: Map<String, String>): UALPageView = UALPageView(
        pageName = map["digitalData.page.pageInfo.pageName"] ?: map["page.pageInfo.pageName"].orEmpty(),
        pageType = map["digitalData.page.category.pageType"] ?: map["page.category.pageType"],
        payload = map
    )
}
