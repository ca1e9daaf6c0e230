package com.dranotix.tickets.resale

/**
 * Told how a request to take a resale posting down goes.
 */
interface TmxCancelResaleListener {
    fun onResaleDeleteStarted()

    fun onResaleDeleteSuccess(tid: String?)

    fun onResaleDeleteFailed()
}
