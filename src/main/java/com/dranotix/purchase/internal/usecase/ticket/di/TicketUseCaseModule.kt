/*
 * Registers Koin factory definitions for the ticket selection use case, its nine ticket URL
 * handlers, the TicketUrlHandlers bundle, and CCPUrl and ICCPUrl. Every definition is a factory,
 * so each lookup builds a new instance, and the bundle gets fresh handlers each time. Koin
 * resolves dependencies only at lookup, so the order of definitions in this block does not matter.
 * The module must be loaded before any of these types is requested.
 */
package com.dranotix.purchase.internal.usecase.ticket.di

import com.dranotix.purchase.internal.usecase.ticket.GetTicketSelectionUrlUseCase
import com.dranotix.purchase.internal.usecase.ticket.TicketArtistUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketCheckoutUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketDefaultUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketEventDetailsPageUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketLiveNationStreamUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketMicroSiteUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketQueueUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketUrlHandlers
import com.dranotix.purchase.internal.usecase.ticket.TicketVFAppNotSupportedUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.TicketVenueUrlHandler
import com.dranotix.purchase.internal.usecase.ticket.url.CCPUrl
import com.dranotix.purchase.internal.usecase.ticket.url.ICCPUrl
import org.koin.dsl.module

val ticketUseCaseModule = module {
    // Both get() calls are resolved from the constructor's parameter types, and each type needs a
    // definition in a loaded module or lookup fails at runtime.
    factory {
        GetTicketSelectionUrlUseCase(
            get(),
            get(),
        )
    }

    factory { TicketArtistUrlHandler() }

    factory { TicketCheckoutUrlHandler() }

    factory { TicketDefaultUrlHandler() }

    factory { TicketEventDetailsPageUrlHandler() }

    factory { TicketLiveNationStreamUrlHandler() }

    factory { TicketMicroSiteUrlHandler() }

    factory { TicketQueueUrlHandler() }

    factory { TicketVenueUrlHandler() }

    factory { TicketVFAppNotSupportedUrlHandler() }

    factory {
        // Explicit type arguments fix which handler is resolved for each position, so this list
        // must keep the constructor's parameter order.
        TicketUrlHandlers(
            get<TicketArtistUrlHandler>(),
            get<TicketCheckoutUrlHandler>(),
            get<TicketDefaultUrlHandler>(),
            get<TicketEventDetailsPageUrlHandler>(),
            get<TicketLiveNationStreamUrlHandler>(),
            get<TicketMicroSiteUrlHandler>(),
            get<TicketQueueUrlHandler>(),
            get<TicketVenueUrlHandler>(),
            get<TicketVFAppNotSupportedUrlHandler>(),
        )
    }

    // CCPUrl and ICCPUrl each take one dependency, inferred from their constructor parameter.
    factory { CCPUrl(get()) }

    factory { ICCPUrl(get()) }
}
