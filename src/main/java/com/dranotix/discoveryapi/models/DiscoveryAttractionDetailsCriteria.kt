/*
 * Options for looking up attraction details: ids, page size, sort, classification ids and market,
 * each optional.
 */
package com.dranotix.discoveryapi.models

import com.dranotix.discoveryapi.enums.TMMarketDomain

data class DiscoveryAttractionDetailsCriteria(
    val attractionIDList: List<String>? = null,
    val pageSize: Int? = null,
    val sortMethod: String? = null,
    val classificationIdentifiers: List<String>? = null,
    val webDomain: TMMarketDomain? = null
)
