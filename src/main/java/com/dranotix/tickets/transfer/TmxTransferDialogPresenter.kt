/*
 * Runs the ticket transfer dialog: it passes user input to the model, moves the view between seat
 * selection, send-to and recipient screens, and starts the transfer request. onTransferClicked
 * stores the caller's listener, checks connectivity, the recipient and form validity, then asks
 * the model to start the request with mInitiateTransferListener. On success, HOST transfers finish
 * at once, while ARCHTICS transfers first fetch details through transferDetailsListener. Both
 * success paths end in notifyTransferCompleted, which reports to the stored listener and dismisses
 * the dialog, while an initiate error hides progress and shows a retry message.
 */
package com.dranotix.tickets.transfer

import com.dranotix.tickets.base.BasePresenter
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.util.Log

internal class TmxTransferDialogPresenter(private val model: TmxTransferDialogModel) :
    BasePresenter<TmxTransferDialogContract.View?>(), TmxTransferDialogContract.Presenter {

    /**
     * Replaced on every onTransferClicked call, even when the call returns early, and read later
     * by the network callbacks; if it is null, results are not reported.
     */
    private var listener: TmxInitiateTransferListener? = null

    private val mInitiateTransferListener: TmxNetworkRequestListener = object : TmxNetworkRequestListener {
        override fun onResponse(response: String?) {
            model.handleTransferResponse(response)
            // If the source is null or is neither HOST nor ARCHTICS, the response is handled but
            // progress stays visible and the dialog is not dismissed.
            model.source?.let { source ->
                when (source) {
                    EventSource.HOST -> notifyTransferCompleted()
                    EventSource.ARCHTICS -> model.getTransferDetailsArchtics(transferDetailsListener)
                    else -> {}
                }
            }
        }

        override fun onError(errorCode: Int, message: String?) {
            Log.e("TmxTransferDialogModel", "Transfer failed:$message")
            view?.showProgress(false)
            view?.showErrorMessageToRetry()
            view?.showError(model.handleTransferErrorResponse(errorCode, message))
        }
    }

    private val transferDetailsListener: TmxNetworkRequestListener = object: TmxNetworkRequestListener {
        override fun onResponse(response: String?) {
            response?.let { resp ->
                model.processTransferDetailsResponse(resp)
            }
            notifyTransferCompleted()
        }

        // A failed details fetch still completes the transfer, so the tickets being transferred
        // are reported anyway.
        override fun onError(errorCode: Int, message: String?) {
            notifyTransferCompleted()
        }
    }

    /**
     * The listener must be called before clearTransferringTickets, because it is passed
     * model.transferringTickets.
     */
    private fun notifyTransferCompleted() {
        view?.showProgress(false)
        listener?.onTransferInitiateResponse(
            model.transferringTickets,
            model.transferInitiateResponseBody
        )
        model.clearTransferringTickets()
        view?.dismissWithStateLoss()
    }

    override fun backToSeatsTapped() {
        view?.showSeatSelectionFragmentWithPreselectedSeats(
            model.eventTickets,
            model.selectedTickets, model.selectedGroupKey
        )
    }

    override fun enterRecipientTapped() {
        view?.showSendTicketsFragment(
            model.contactFirstName,
            model.contactLastName,
            model.contactEmail,
            model.contactPhone, model.selectedTickets
        )
    }

    override suspend fun onTransferClicked(isOnline: Boolean, isFormInputValid: Boolean,
                                   tmxInitiateTransferListener: TmxInitiateTransferListener?) {
        this.listener = tmxInitiateTransferListener
        if (!isOnline) {
            view?.showOfflineError()
            return
        }
        // Only HOST transfers reject a recipient equal to the sender, and this check runs before
        // form validation, so the dialog can appear even when the input is invalid.
        if (model.source === EventSource.HOST && model.isRecipientEqualSender()) {
            view?.showNeedDifferentRecipientDialog()
            return
        }
        // Invalid input returns without touching progress or showing an error here.
        if (!isFormInputValid) {
            return
        }
        view?.showProgress(true)
        val json = model.initiateTransfer(mInitiateTransferListener)
        // A non-null JSON body is parsed with Gson into InitiateTransferPostBody and reported as
        // started; null hides progress and offers a retry.
        if (json != null) {
            listener?.onTransferInitiateStarted(
                com.google.gson.Gson().fromJson(
                    json,
                    InitiateTransferPostBody::class.java
                )
            )
        } else {
            view?.showProgress(false)
            view?.showErrorMessageToRetry()
        }
    }

    override fun resetContactDetails() {
        model.resetContactDetails()
    }

    override fun sendToTapped() {
        view?.showSendToFragment()
    }

    override fun setContactEmailOrPhone(emailOrPhone: String) {
        model.setEmailOrPhone(emailOrPhone)
    }

    override fun setContactName(firstName: String?, lastName: String?) {
        model.setContactName(firstName, lastName)
    }

    override fun setNote(note: String?) {
        model.note = note
    }

    override fun setSelectedGroupKey(groupKey: String?) {
        model.selectedGroupKey = groupKey
    }

    override fun setSelectedTickets(selectedTickets: List<TmxEventTicketsResponseBody.EventTicket>?) {
        model.selectedTickets = selectedTickets
    }

    /**
     * The dialog opens on seat selection, showing all of the model's event tickets.
     */
    override fun start() {
        view?.showSeatSelectionFragment(model.eventTickets)
    }
}
