package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

/**
 * Data the discovery web page exchanges with the app.
 */
data class SearchSuggestion(
    @SerializedName("name") val name: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("type") val type: String?
)
