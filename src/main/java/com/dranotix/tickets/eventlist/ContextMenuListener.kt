package com.dranotix.tickets.eventlist

import android.content.Context

/**
 * Receives the help entry of the SDK screens' menu.
 */
interface ContextMenuListener {
    fun openHelp(context: Context, eventId: String)
}
