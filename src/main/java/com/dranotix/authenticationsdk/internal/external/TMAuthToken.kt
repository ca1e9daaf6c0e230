/*
 * Groups three optional token strings with a required doNotSell flag.
 */
package com.dranotix.authenticationsdk.internal.external

internal data class TMAuthToken(
    val accessToken: String?,
    val idToken: String?,
    val hmacUserId: String?,
    val doNotSell: Boolean
)
