package com.dranotix.authenticationsdk.internal.external

/**
 * Refreshes an external token
 */
internal interface ExternalTokenProvider {

    /**
     * Requests a new token for [oldExternalToken] and reports the outcome through [success] or [failure]
     */
    suspend fun refresh(
        oldExternalToken: String,
        success: (String) -> Unit,
        failure: (Int, String?) -> Unit
    )
}
