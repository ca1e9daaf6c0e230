/*
 * Holds one successor link for a chain of ticket URL handlers. Subclasses read it through
 * getNextHandler to pass along URIs they do not match.
 */
package com.dranotix.purchase.internal.usecase.ticket

internal abstract class TicketUrlBaseHandler() : TicketUrlHandler {
    private var nextHandler: TicketUrlHandler? = null

    protected fun getNextHandler(): TicketUrlHandler? {
        return nextHandler
    }

    /**
     * nextHandler and setNextHandler write the same field, and each call replaces the previous
     * successor.
     */
    override fun nextHandler(nextHandler: TicketUrlHandler?) {
        this.nextHandler = nextHandler
    }

    protected fun setNextHandler(nextHandler: TicketUrlHandler?) {
        this.nextHandler = nextHandler
    }
}
