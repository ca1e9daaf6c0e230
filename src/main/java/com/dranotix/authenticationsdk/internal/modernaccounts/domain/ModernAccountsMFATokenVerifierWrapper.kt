/*
 * Checks an MFA token for a member by building a new MFA component on each call and returning its
 * verifier's Boolean for the given API key, token and member id.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.internal.mfa.di.MFAComponent
import com.dranotix.authenticationsdk.internal.mfa.domain.DeviceTokenVerifierWrapper

internal class ModernAccountsMFATokenVerifierWrapper(
    private val mfaComponentBuilder: MFAComponent.Builder
) : DeviceTokenVerifierWrapper {

    override suspend fun getVerifiedMFAToken(
        apiKey: String,
        mfaToken: String,
        memberId: String
    ): Boolean {
        return mfaComponentBuilder.build()
            .mfaTokenVerifier()
            .verifyMFAToken(apiKey, mfaToken, memberId)
    }
}
