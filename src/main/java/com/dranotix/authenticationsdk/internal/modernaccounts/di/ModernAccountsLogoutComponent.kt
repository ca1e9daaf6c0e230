/*
 * Wires logout for one backend. The caller picks a backend builder, supplies the account data,
 * builds, and asks for the logout interactor. Every interactor variant gets the component's logout
 * repository, auth repository and API key, and they differ by backend.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LogoutInteractor

/**
 * Makes the logout interactor of each backend.
 */
internal class ModernAccountsLogoutComponent(private val parent: ModernAccountsComponent) {

    class Builder(private val parent: ModernAccountsComponent) {
        fun build() = ModernAccountsLogoutComponent(parent)
    }

    fun archticsSubcomponentLogout() = LogoutSubcomponent.Builder(parent, AuthSource.ARCHTICS)

    fun hostSubcomponentLogout() = LogoutSubcomponent.Builder(parent, AuthSource.HOST)

    fun mfxSubcomponentLogout() = LogoutSubcomponent.Builder(parent, AuthSource.MFX)

    class LogoutSubcomponent(
        private val parent: ModernAccountsComponent,
        private val source: AuthSource,
        private val data: ModernAccountsData
    ) {
        class Builder(private val parent: ModernAccountsComponent, private val source: AuthSource) {
            /**
             * Stays null until data is called. Without that call, build throws
             * IllegalStateException.
             */
            private var data: ModernAccountsData? = null

            fun data(data: ModernAccountsData) = apply { this.data = data }

            fun build() = LogoutSubcomponent(parent, source, checkNotNull(data))
        }

        // HOST and MFX get their own variants, and every other source, here ARCHTICS, falls to the
        // Archtics variant. Each call makes a new interactor.
        fun logoutInteractor(): LogoutInteractor = when (source) {
            AuthSource.HOST -> LogoutInteractor.LogoutInteractorHost(parent.logoutRepository(), data, parent.authRepository, parent.apiKey)
            AuthSource.MFX -> LogoutInteractor.LogoutInteractorMfx(parent.logoutRepository(), data, parent.authRepository, parent.apiKey)
            else -> LogoutInteractor.LogoutInteractorArchtics(parent.logoutRepository(), data, parent.authRepository, parent.apiKey)
        }
    }
}
