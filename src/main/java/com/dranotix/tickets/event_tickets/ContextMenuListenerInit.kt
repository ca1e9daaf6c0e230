package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.ContextMenuListener
import java.lang.ref.WeakReference

/**
 * The host app's context-menu listener as the tickets screen holds it: a weak reference that is
 * empty when the app has set none.
 */
internal class ContextMenuListenerInit : WeakReference<ContextMenuListener?>(ContextMenuListenerProvider()?.get())
