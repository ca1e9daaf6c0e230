package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

/**
 * Data the discovery web page exchanges with the app.
 */
data class Location(
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("name") val name: String?
)
