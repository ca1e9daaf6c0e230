package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

/**
 * Data the discovery web page exchanges with the app.
 */
data class FavoriteState(
    @SerializedName("isFavorite") val isFavorite: Boolean,
    @SerializedName("id") val id: String?
)
