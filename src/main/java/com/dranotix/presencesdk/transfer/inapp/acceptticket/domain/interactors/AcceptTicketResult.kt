/*
 * The stages an accept flow emits: Loading, then Success or Error with a message.
 */
package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors

sealed class AcceptTicketResult {
    object Loading : AcceptTicketResult()
    data class Error(val errorMsg: String) : AcceptTicketResult()
    object Success : AcceptTicketResult()
}
