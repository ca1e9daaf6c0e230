/*
 * Groups language, category URL and market domain into one immutable value.
 */
package com.dranotix.category

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class CategoryParams(
    val language: String,
    val categoryUrl: String,
    val market: TMMarketDomain
)
