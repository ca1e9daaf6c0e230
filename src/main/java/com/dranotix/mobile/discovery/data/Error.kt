package com.dranotix.mobile.discovery.data

import com.google.gson.annotations.SerializedName

/**
 * Data the discovery web page exchanges with the app.
 */
data class Error(
    @SerializedName("message") val message: String?,
    @SerializedName("code") val code: String?
)
