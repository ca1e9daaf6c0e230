/*
 * Wires the login screen for one backend. The caller picks a backend builder and gives it that
 * backend's account data before build. injectModernAccountsScreen then fills the screen's fields
 * with its data, a custom tab client, a view model factory, a login interactor and a URL builder,
 * all made from the shared component.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.ModernAccountsData
import com.dranotix.authenticationsdk.internal.customtabs.ChromeCustomTabsClient
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.data.ModernAccountsLoginRepository
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.LoginInteractor
import com.dranotix.authenticationsdk.internal.modernaccounts.domain.UrlBuilder
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginScreen
import com.dranotix.authenticationsdk.internal.modernaccounts.presentation.ModernAccountsLoginViewModel

/**
 * Makes the login dependencies of one backend for the login screen.
 */
internal class ModernAccountsLoginComponent(private val parent: ModernAccountsComponent) {

    class Builder(private val parent: ModernAccountsComponent) {
        fun build() = ModernAccountsLoginComponent(parent)
    }

    /**
     * The three builders differ only in the AuthSource, which sets both the interactor's source
     * and the backend name it sends.
     */
    fun archticsSubcomponent() = ModernAccountsBaseComponent.Builder(parent, AuthSource.ARCHTICS)

    fun hostSubcomponent() = ModernAccountsBaseComponent.Builder(parent, AuthSource.HOST)

    fun mfxSubcomponent() = ModernAccountsBaseComponent.Builder(parent, AuthSource.MFX)

    class ModernAccountsBaseComponent(
        private val parent: ModernAccountsComponent,
        private val source: AuthSource,
        private val modernAccountsData: ModernAccountsData
    ) {
        class Builder(private val parent: ModernAccountsComponent, private val source: AuthSource) {
            /**
             * Stays null until modernAccountsData is called. Without that call, build throws
             * IllegalStateException from checkNotNull.
             */
            private var data: ModernAccountsData? = null

            fun modernAccountsData(data: ModernAccountsData) = apply { this.data = data }

            fun build() = ModernAccountsBaseComponent(parent, source, checkNotNull(data))
        }

        // Sets the fields on the screen directly, so it must run before the screen uses them. Each
        // call makes a new interactor and a new repository.
        fun injectModernAccountsScreen(screen: ModernAccountsLoginScreen) {
            screen.modernAccountsData = modernAccountsData
            screen.chromeCustomTabsClient = ChromeCustomTabsClient(parent.getSdkColors())
            screen.factory = ModernAccountsLoginViewModel.Factory()
            // The repository receives the API key as its consumer key, so its token requests carry
            // the X-API-Key header.
            screen.loginInteractor = LoginInteractor.Impl(
                ModernAccountsLoginRepository(parent.modernAccountsService, parent.apiKey),
                parent.authDataSaver,
                modernAccountsData,
                source,
                ModernAccountsComponent.backendName(source)
            )
            // With forceNewSession false, the login URL gets no prompt=login parameter.
            screen.urlBuilder = UrlBuilder(parent.redirectUri, forceNewSession = false)
        }
    }
}
