/*
 * Holds the transfer request as one in-memory flag: initiating sets it, clearing resets it, and
 * the check only reads it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

class TransferRequestManagerImpl : TransferRequestManager {
    private var pendingTransferRequest = false

    override fun initiateTransferRequest() {
        pendingTransferRequest = true
    }

    override fun hasPendingTransferRequest(): Boolean = pendingTransferRequest

    override fun clearTransferRequest() {
        pendingTransferRequest = false
    }
}
