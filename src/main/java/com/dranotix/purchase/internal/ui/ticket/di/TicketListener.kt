/*
 * Registers Koin factory bindings for the ticket web view listener and its JavaScript interface,
 * so each request builds a new instance whose constructor arguments are resolved from the
 * container by type.
 */
package com.dranotix.purchase.internal.ui.ticket.di

import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterface
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketJavaScriptInterfaceImpl
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketWebViewListener
import com.dranotix.purchase.internal.ui.ticket.javascriptinterface.TicketWebViewListenerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal val ticketListenerModule: Module = module {
    factory<TicketWebViewListener> {
        TicketWebViewListenerImpl(
            get(),
            get()
        )
    }

    factory<TicketJavaScriptInterface> {
        TicketJavaScriptInterfaceImpl(get())
    }
}
