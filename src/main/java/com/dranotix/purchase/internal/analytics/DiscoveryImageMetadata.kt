/*
 * Immutable image description: URL, pixel size, ratio label, fallback flag and domain list, all
 * nullable.
 */
package com.dranotix.purchase.internal.analytics

import androidx.annotation.Keep

@Keep
data class DiscoveryImageMetadata
    (
    val url: String?,
    val width: Int?,
    val height: Int?,
    val ratio: String?,
    val fallback: Boolean?,
    val domainList: List<String>?
)
