/*
 * Failure kinds for a transfer: a generic error or an invalid DVT.
 */
package com.dranotix.tickets.transfer

enum class TmxTransferError {
    GENERIC,

    INVALID_DVT
}
