package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

/**
 * Data the discovery web page exchanges with the app.
 */
data class SupportedUrl(
    @SerializedName("domain") val domain: String?,
    @SerializedName("paths") val paths: Array<String>
)
