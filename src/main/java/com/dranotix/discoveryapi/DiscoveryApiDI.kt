/*
 * Builds one Koin application holding all of the SDK's modules. koinApplication does not start it
 * in the global context, so it stays apart from any Koin started by the host app. SDK components
 * reach it through DiscoveryApiSdkComponent.getKoin.
 */
package com.dranotix.discoveryapi

import com.dranotix.category.usecase.di.categoryUseCaseModule
import com.dranotix.category.usecase.di.discoveryClassificationUseCaseModule
import com.dranotix.discoveryapi.di.authenticationSDKModule
import com.dranotix.discoveryapi.di.networkModule
import com.dranotix.discoveryapi.di.scopeModule
import com.dranotix.discoveryapi.di.useCaseMapperModule
import com.dranotix.discoveryapi.usecase.di.discoveryAttractionUseCasesModule
import com.dranotix.discoveryapi.usecase.di.discoveryEventUseCaseModule
import com.dranotix.discoveryapi.usecase.di.discoveryVenueServiceModule
import com.dranotix.promoted.usecase.di.discoveryPromotedAdUseCaseModule
import com.dranotix.promoted.usecase.di.promotedAdLinkUseCase
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object DiscoveryApiDI {
    /**
     * It is a var, and components read it on each getKoin call, so replacing it changes where
     * every later lookup resolves.
     */
    var koinApplication: KoinApplication = koinApplication {
        // Definitions resolve only when they are requested, so a module may use definitions from a
        // module listed after it.
        modules(
            scopeModule,
            networkModule,
            useCaseMapperModule,
            discoveryVenueServiceModule,
            discoveryEventUseCaseModule,
            discoveryAttractionUseCasesModule,
            authenticationSDKModule,
            categoryUseCaseModule,
            promotedAdLinkUseCase,
            discoveryClassificationUseCaseModule,
            discoveryPromotedAdUseCaseModule
        )
    }
}
