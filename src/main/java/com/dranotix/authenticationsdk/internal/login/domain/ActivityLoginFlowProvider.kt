/*
 * Picks the login activity for the configuration and packs the extras that screen reads, returning
 * null when no flow applies.
 */
package com.dranotix.authenticationsdk.internal.login.domain

import android.app.Activity
import android.content.Intent
import com.dranotix.authenticationsdk.LoginFlow
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import com.dranotix.authenticationsdk.internal.sportxr.presentation.SportXRLoginScreen

/**
 * The login screen of the configured flow, with the extras it reads.
 */
internal class ActivityLoginFlowProvider {
    fun getLoginFlow(
        configuration: TMApigeeConfig,
        authentication: TMAuthentication,
        fromActivity: Activity
    ): Intent? {
        // Read once into a local so the null check in the first branch smart-casts it for
        // putExtra.
        val sportXR = configuration.sportXR
        return when {
            // SportXR is chosen only when it is both the configured flow and present; a SportXR
            // flow without SportXR settings falls through to modern accounts if those exist.
            configuration.base.loginFlow == LoginFlow.SportXR && sportXR != null ->
                Intent(fromActivity, SportXRLoginScreen::class.java)
                    .putExtra("EXTRA_API_KEY", authentication.apiKey)
                    .putExtra("SPORTXR_PARAMS_EXTRA_KEY", sportXR)
                    .putExtra("FORCE_NEW_SESSION", authentication.forceNewSession)
            // Checked regardless of the configured flow, so any configuration with modern accounts
            // settings opens that screen once SportXR is not picked.
            configuration.modernAccounts != null ->
                Intent(fromActivity, ModernAccountsLoginScreen::class.java)
                    .putExtra("MODERN_ACCOUNTS_PARAMS_EXTRA_KEY", configuration.modernAccounts)
                    .putExtra("BASE_PARAMS_EXTRA_KEY", configuration.base)
                    .putExtra("LOGIN_CLIENT_NAME", authentication.clientName)
                    .putExtra("MODERN_ACCOUNTS_QUICK_LOGIN", authentication.modernAccountsQuickLogin)
                    .putExtra("MODERN_ACCOUNTS_AUTO_QUICK_LOGIN", authentication.modernAccountsAutoQuickLogin)
                    .putExtra("OPEN_ID_LOGIN", authentication.openIdLogin)
                    .putExtra("FORCE_NEW_SESSION", authentication.forceNewSession)
            else -> null
        }
    }
}
