package com.dranotix.authenticationsdk.internal.mfa.domain

import com.dranotix.authenticationsdk.internal.login.data.AuthRepository

/**
 * Keeps the device verification token the widget returned. A token from the smart queue is only
 * passed on, not stored.
 */
internal class DeviceVerificationInteractor(
    private val authRepository: AuthRepository,
    private val apiKey: String
) {
    fun tryToSaveDeviceVerifiedToken(token: String?, isSmartQueue: Boolean): String? {
        if (token.isNullOrBlank()) return null
        if (!isSmartQueue) {
            authRepository.saveDeviceVerifiedMFAToken(apiKey, token)
        }
        return token
    }
}
