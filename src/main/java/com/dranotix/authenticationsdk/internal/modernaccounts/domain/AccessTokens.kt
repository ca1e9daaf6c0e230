package com.dranotix.authenticationsdk.internal.modernaccounts.domain

/**
 * Access tokens gathered by the login screen, one per backend.
 */
internal data class AccessTokens(
    val archticsAccessToken: String? = null,
    val hostAccessToken: String? = null,
    val mfxAccessToken: String? = null
)
