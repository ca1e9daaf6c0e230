package com.dranotix.purchase.entity

/**
 * A page view that a purchase web page reported, with its flattened attributes.
 */
data class UALPageView(
    val pageName: String,
    val pageType: String?,
    val payload: Map<String, String>
)
