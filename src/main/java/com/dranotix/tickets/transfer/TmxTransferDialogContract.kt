/*
 * Splits the transfer dialog into two parts. The View only shows steps, errors and progress. The
 * Presenter holds the chosen tickets, group key, recipient and note, and sends the transfer. The
 * steps named here are seat selection, send to and send tickets.
 */
package com.dranotix.tickets.transfer

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

/**
 * The transfer dialog: the View shows its steps (seats, recipient, sent), the Presenter keeps the
 * choices and sends the transfer.
 */
internal interface TmxTransferDialogContract {

    interface View {
        fun dismissWithStateLoss()
        fun showError(e: TmxTransferError?)
        fun showErrorMessageToRetry()
        fun showNeedDifferentRecipientDialog()
        fun showOfflineError()
        fun showProgress(show: Boolean)
        fun showSeatSelectionFragment(selectedTicket: List<EventTicket>?)
        fun showSeatSelectionFragmentWithPreselectedSeats(
            eventTickets: List<EventTicket>?,
            preSelectedSeats: List<EventTicket>?,
            groupKey: String?
        )
        fun showSendTicketsFragment(
            title: String?,
            message: String?,
            iconUrl: String?,
            cancelledUrl: String?,
            tickets: List<EventTicket>?
        )
        fun showSendToFragment()
    }

    interface Presenter {
        fun start()
        fun backToSeatsTapped()
        fun enterRecipientTapped()
        /**
         * Suspends while the transfer is handled; TmxSendTicketsView passes in whether the device
         * is online and whether there are seats plus an email or a phone.
         */
        suspend fun onTransferClicked(
            isOnline: Boolean,
            isFormInputValid: Boolean,
            tmxInitiateTransferListener: TmxInitiateTransferListener?
        )
        /**
         * TmxSendToView calls this each time its view is created; after a successful submit it
         * calls setContactName and then setContactEmailOrPhone.
         */
        fun resetContactDetails()
        fun sendToTapped()
        fun setContactEmailOrPhone(emailOrPhone: String)
        fun setContactName(firstName: String?, lastName: String?)
        fun setNote(note: String?)
        fun setSelectedGroupKey(groupKey: String?)
        fun setSelectedTickets(selectedTickets: List<EventTicket>?)
    }
}
