/*
 * Builds the SDK's own Koin container from fifteen modules. The container comes from
 * koinApplication rather than startKoin, so it is not registered as the global Koin instance.
 * MarketPlaceSdkComponent returns it from getKoin, so any KoinComponent that implements that
 * interface resolves from this container. Its setContext method supplies the Android application
 * context.
 */
package com.dranotix.purchase.internal

import com.dranotix.purchase.internal.data.cookie.di.cookieDataModule
import com.dranotix.purchase.internal.data.discovery.di.discoveryModule
import com.dranotix.purchase.internal.data.domain.di.domainModule
import com.dranotix.purchase.internal.data.event.di.eventDataModules
import com.dranotix.purchase.internal.ui.checkout.di.checkoutJavaScriptInterfaceModule
import com.dranotix.purchase.internal.ui.checkout.di.checkoutMapperModule
import com.dranotix.purchase.internal.ui.checkout.di.checkoutViewModelModule
import com.dranotix.purchase.internal.ui.ticket.di.purchaseViewModelModule
import com.dranotix.purchase.internal.ui.ticket.di.ticketListenerModule
import com.dranotix.purchase.internal.ui.ticket.di.tmAuthenticationModule
import com.dranotix.purchase.internal.ui.webview.di.webViewModule
import com.dranotix.purchase.internal.usecase.di.scopeModule
import com.dranotix.purchase.internal.usecase.di.useCaseModule
import com.dranotix.purchase.internal.usecase.ticket.di.ticketUseCaseModule
import com.dranotix.purchase.internal.util.utilDI
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

internal object MarketPlaceDI {
    /**
     * This is a var, so the container can be replaced, and getKoin reads it on every call, so
     * later resolutions see any replacement. The object, and with it the container, is built when
     * it is first accessed.
     */
    var koinApplication: KoinApplication = koinApplication {
        modules(
            domainModule,
            ticketUseCaseModule,
            purchaseViewModelModule,
            ticketListenerModule,
            discoveryModule,
            eventDataModules,
            useCaseModule,
            scopeModule,
            cookieDataModule,
            checkoutViewModelModule,
            checkoutJavaScriptInterfaceModule,
            utilDI,
            webViewModule,
            checkoutMapperModule,
            tmAuthenticationModule
        )
    }
}
