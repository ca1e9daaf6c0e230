package com.dranotix.tickets.newarchitecture.assign.features.sender.presentation

/**
 * Remembers, across the tickets reload that follows the assign screen, that the user asked to go
 * on to a transfer.
 */
interface TransferRequestManager {
    fun initiateTransferRequest()
    fun hasPendingTransferRequest(): Boolean
    fun clearTransferRequest()
}
