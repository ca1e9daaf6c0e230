/*
 * Logs out of every configured modern-accounts source and then clears stored auth data. One logout
 * component is built per call and reused to create the archtics, host and mfx subcomponents. Each
 * of them runs with the locale string, or an empty string when it is null. The result is true only
 * if every attempted logout returned true, and it stays true when no source is set.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.internal.login.domain.AuthDataDeleter
import com.dranotix.authenticationsdk.internal.login.domain.LogoutWrapper
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLogoutComponent

internal class ModernAccountsLogoutWrapper(
    private val modernAccountsLogoutComponent: ModernAccountsLogoutComponent.Builder,
    private val authDataDeleter: AuthDataDeleter,
) : LogoutWrapper {

    override suspend fun logout(
        configuration: TMApigeeConfig
    ): Boolean {
        var logoutResult = true
        val component = modernAccountsLogoutComponent.build()
        with(configuration.modernAccounts) {
            this?.archtics?.let {
                // The logout call is evaluated before and(), so each present source is still
                // logged out after an earlier one fails. For example, archtics true and host false
                // gives false.
                logoutResult = logoutResult.and(
                    component.archticsSubcomponentLogout()
                        .data(it).build()
                        .logoutInteractor().logout(
                            configuration.base.localeString ?: ""
                        )
                )
            }
            this?.host?.let {
                logoutResult = logoutResult.and(
                    component.hostSubcomponentLogout()
                        .data(it).build()
                        .logoutInteractor().logout(
                            configuration.base.localeString ?: ""
                        )
                )
            }
            this?.mfx?.let {
                logoutResult = logoutResult.and(
                    component.mfxSubcomponentLogout()
                        .data(it).build()
                        .logoutInteractor().logout(
                            configuration.base.localeString ?: ""
                        )
                )
                // Deletion runs here after the mfx logout, or through the elvis branch when mfx or
                // modernAccounts is null, and it does not depend on the logout results.
                authDataDeleter.deleteAll()
            } ?: authDataDeleter.deleteAll()
        }
        return logoutResult
    }
}
