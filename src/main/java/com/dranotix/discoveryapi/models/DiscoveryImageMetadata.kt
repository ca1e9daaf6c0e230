/*
 * An event or venue image: URL, width, height, ratio text and fallback flag.
 */
package com.dranotix.discoveryapi.models

import java.io.Serializable

data class DiscoveryImageMetadata(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val ratio: String? = null,
    val fallback: Boolean? = null
) : Serializable
