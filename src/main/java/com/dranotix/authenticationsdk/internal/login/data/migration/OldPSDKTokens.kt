package com.dranotix.authenticationsdk.internal.login.data.migration

/**
 * Tokens that an older release of the SDK stored, read once so they can be moved to the current
 * storage.
 */
internal data class OldPSDKTokens(
    val archticsMemberId: String? = null,
    val archticsAccessToken: String? = null,
    val archticsRefreshToken: String? = null,
    val archticsAccessTokenExpirationDate: Long? = null,
    val hostAccessToken: String? = null,
    val hostRefreshToken: String? = null,
    val hostAccessTokenExpirationDate: Long? = null,
    val mfxAccessToken: String? = null,
    val mfxRefreshToken: String? = null,
    val mfxAccessTokenExpirationDate: Long? = null
)
