/*
 * Image record for purchase analytics; every field, even the address, may be null.
 */
package com.dranotix.purchase.entity

data class DiscoveryImageMetadata(
    val url: String?,
    val width: Int?,
    val height: Int?,
    val ratio: String?,
    val fallback: Boolean?,
    val domainList: List<String>?
)
