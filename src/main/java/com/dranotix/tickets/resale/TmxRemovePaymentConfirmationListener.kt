package com.dranotix.tickets.resale

/**
 * Told which button of the remove-payment-account confirmation was tapped.
 */
interface TmxRemovePaymentConfirmationListener {
    fun onPaymentAccountRemoveConfirmedOkay()

    fun onPaymentAccountRemoveConfirmedCancel()
}
