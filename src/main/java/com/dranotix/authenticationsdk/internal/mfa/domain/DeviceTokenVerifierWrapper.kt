/*
 * Checks a device verification token for a member, returning whether it is valid.
 */
package com.dranotix.authenticationsdk.internal.mfa.domain

internal interface DeviceTokenVerifierWrapper {
    suspend fun getVerifiedMFAToken(apiKey: String, mfaToken: String, memberId: String): Boolean
}
