/*
 * Builds the event and cookie use cases in Koin, wiring each to its repository and a dispatcher
 * fetched by qualifier from the dispatcher module, which must be loaded in the same Koin context.
 */
package com.dranotix.purchase.internal.usecase.di

import com.dranotix.discoveryapi.mapper.EventMapper
import com.dranotix.discoveryapi.repository.DiscoveryEventService
import com.dranotix.discoveryapi.usecase.event.GetEventDetailsUseCase
import com.dranotix.purchase.internal.data.cookie.CookieRepository
import com.dranotix.purchase.internal.usecase.checkout.UpdateCheckoutUrlUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveCheckoutCookieUseCase
import com.dranotix.purchase.internal.usecase.cookie.SaveMFACookieUseCase
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.dsl.module

val useCaseModule = module {

    // factory builds a fresh use case on every injection, so callers never share an instance.
    factory<GetEventDetailsUseCase> {
        GetEventDetailsUseCase(
            get<DiscoveryEventService>(),
            get<EventMapper>(),
            get<CoroutineDispatcher>(named(IO_DISPATCHERS))
        )
    }

    // Both cookie use cases resolve the Main dispatcher, while event details above resolve IO.
    factory<SaveCheckoutCookieUseCase> {
        SaveCheckoutCookieUseCase(
            get<CookieRepository>(),
            get<CoroutineDispatcher>(named(MAIN_DISPATCHERS))
        )
    }

    factory<SaveMFACookieUseCase> {
        SaveMFACookieUseCase(
            get<CookieRepository>(),
            get<CoroutineDispatcher>(named(MAIN_DISPATCHERS))
        )
    }

    factory<UpdateCheckoutUrlUseCase> {
        UpdateCheckoutUrlUseCase()
    }
}
