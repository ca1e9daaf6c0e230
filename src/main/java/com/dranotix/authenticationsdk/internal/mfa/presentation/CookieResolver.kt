package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.webkit.CookieManager
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository

/**
 * Hands the stored device verification token to the verification widget's host as a cookie.
 */
internal class CookieResolver(
    private val authRepository: AuthRepository,
    private val apiKey: String
) {
    fun setCookies(host: String) {
        val token = authRepository.getDeviceVerifiedMFAToken(apiKey) ?: return
        CookieManager.getInstance().setCookie(host, "mfa_dvt=$token")
    }
}
