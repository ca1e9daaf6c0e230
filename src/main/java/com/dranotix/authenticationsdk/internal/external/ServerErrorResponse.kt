/*
 * Describes an error body from the server, where responseCode and errorCode are required and
 * errorType and message may be null or absent.
 */
package com.dranotix.authenticationsdk.internal.external

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerErrorResponse(
    @Json(name = "responseCode")
    val responseCode: Int,
    @Json(name = "errorType")
    val errorType: String?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "errorCode")
    val errorCode: String
)
