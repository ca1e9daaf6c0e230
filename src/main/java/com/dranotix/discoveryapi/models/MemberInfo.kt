package com.dranotix.discoveryapi.models

/**
 * The signed-in fan as the discovery pages receive it.
 */
data class MemberInfo(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val memberId: String? = null,
    val hmacId: String? = null,
    val accessToken: String? = null,
    val deviceId: String? = null,
    val countryCode: String? = null
)
