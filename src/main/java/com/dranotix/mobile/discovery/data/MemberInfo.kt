package com.dranotix.mobile.discovery.data

/**
 * Data the discovery web page exchanges with the app.
 */
data class MemberInfo(
    val email: String,
    val firstName: String,
    val lastName: String,
    val memberId: String,
    val hmacId: String,
    val accessToken: String,
    val deviceId: String,
    val countryCode: String
)
