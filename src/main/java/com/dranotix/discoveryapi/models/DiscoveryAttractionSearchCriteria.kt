/*
 * Options for an attraction search: the details options plus keyword, source, current page and
 * classification names. Each defaults to null, so callers set only what they filter on.
 */
package com.dranotix.discoveryapi.models

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class DiscoveryAttractionSearchCriteria(
    val attractionIDList: List<String>? = null,
    val keywordsFilter: String? = null,
    val source: String? = null,
    val pageSize: Int? = null,
    val currentPage: Int? = null,
    val sortMethod: String? = null,
    val classificationIdentifiers: List<String>? = null,
    val classificationName: List<String>? = null,
    val webDomain: TMMarketDomain? = null
)
