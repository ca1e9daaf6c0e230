package com.dranotix.authenticationsdk

import com.squareup.moshi.JsonClass

/**
 * Token response of the SportXR token endpoint.
 */
@JsonClass(generateAdapter = true)
data class SportXRToken(
    val idToken: String? = null,
    val accessToken: String,
    val expiresAt: Long,
    val refreshToken: String
)
