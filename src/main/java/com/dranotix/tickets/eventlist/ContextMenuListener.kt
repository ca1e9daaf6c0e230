package com.dranotix.tickets.eventlist

/**
 * Receives the help entry of the SDK screens' menu.
 */
interface ContextMenuListener {
    fun openHelp()
}
