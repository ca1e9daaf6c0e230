/*
 * Exposes the SDK singleton's weakly held context-menu listener as a no-argument function, so
 * callers may get null or a reference that has been cleared.
 */
package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

import java.lang.ref.WeakReference

internal object ContextMenuListenerProvider : () -> WeakReference<ContextMenuListener>? {
    override fun invoke() = TicketsSDKSingleton.contextMenuListener
}
