/*
 * Splits a barcode page into a View that only displays what it is given and a Presenter that the
 * page drives. The page calls start with the resources and a soft-refresh flag, updateTickets with
 * a newer copy of the ticket, and the two save methods from the wallet buttons. The View side
 * shows the heading, entry code, seat details and wallet buttons, and can block screen capture.
 */
package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import com.dranotix.presencesdk.event_tickets.TMXSeatData
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI

/**
 * One barcode page of the ticket access screen.
 */
interface TmxTicketBarcodeContract {

    interface View {
        fun showProgress(show: Boolean)
        fun displayTicketHeading(heading: String?)
        /**
         * Takes the raw section, row and seat strings, unlike displaySeatSupressionViews, which
         * takes the suppression result.
         */
        fun displaySuperBowlTicket(section: String?, row: String?, seat: String?, delivery: TmxEventTicketsResponseBody.Delivery?)
        fun displayAssignTicket(ticketPreview: TicketPreviewUI)
        fun displayDeliverableTicket(deliveryServiceType: String, isSoftRefresh: Boolean)
        fun displayDelayedTicket()
        /** [barcodeNumber] null: the entry code is not shown as a number (NFC or rotating code). */
        fun displaySecuredEntryView(barcodeNumber: String?, isThirdParty: Boolean)
        fun displaySaveToPhoneButton(show: Boolean)
        fun displayGoogleWalletButton(show: Boolean)
        fun disableScreenCapture()
        fun displaySeatRestrictions(seatRestrictions: List<TMXSeatData.SeatRestriction>)
        fun displayCustomerReferenceNumber(referenceNumber: String)
        fun displayCustomerName(name: String)
        fun displayEntryGate(entryGate: String)
        fun displaySeatSupressionViews(seats: SeatSupressionManager.Result)
        /**
         * The only View method that returns a value; every other one displays or disables
         * something.
         */
        fun isAppSupportingColorization(): Boolean
        fun applyLiveNationColorization(background: String?, label: String?, foreground: String?)
        fun displayAndroidPay(saveUrl: String?, eventId: String?)
        fun displayGoogleWallet(saveUrl: String?, eventTicket: TmxEventTicketsResponseBody.EventTicket)
    }

    interface Presenter {
        fun getEventId(): String?
        fun getTicketId(): String?
        fun start(isSoftRefresh: Boolean, resources: Resources)
        fun updateTickets(eventTicket: TmxEventTicketsResponseBody.EventTicket)
        fun handleLiveNationColorization()
        fun saveToAndroidPayClicked()
        fun saveToGoogleWalletClicked()
    }
}
