package com.dranotix.authenticationsdk.internal.mfa.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Asks the server whether a stored device verification token is still valid for a member.
 */
internal class DeviceTokenVerifier(private val service: MFAService) {
    suspend fun verifyMFAToken(apiKey: String, mfaToken: String, memberId: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                service.verify(apiKey, mapOf("dvt" to mfaToken, "member_id" to memberId)).execute().isSuccessful
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
}
