/*
 * Four result states of an accept-ticket subscription, each carrying the invite id; only Failed
 * adds an optional error message.
 */
package com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors

sealed class SubscribeAcceptTicketResult {
    data class Loading(val inviteId: String) : SubscribeAcceptTicketResult()
    data class Success(val inviteId: String) : SubscribeAcceptTicketResult()
    data class LoadingComplete(val inviteId: String) : SubscribeAcceptTicketResult()
    data class Failed(val inviteId: String, val errorMsg: String?) : SubscribeAcceptTicketResult()
}
