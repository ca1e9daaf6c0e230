package com.dranotix.tickets.event_tickets

import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket

/**
 * The ticket shown on a barcode page, with the delivery values the page reads.
 */
class TmxTicketBarcodeModel(eventTicket: TmxEventTicketsResponseBody.EventTicket) {

    /**
     * How the entry code of a ticket is delivered.
     */
    enum class SegmentType {
        BARCODE,
        ROTATING_SYMBOLOGY,
        NFC,
        NFC_ROTATING_SYMBOLOGY
    }

    var eventTicket: TmxEventTicketsResponseBody.EventTicket = eventTicket
        private set

    fun updateEventTicket(eventTicket: TmxEventTicketsResponseBody.EventTicket) {
        this.eventTicket = eventTicket
    }

    val assign: AssignSecureTicket?
        get() = eventTicket.assign

    val delivery: TmxEventTicketsResponseBody.Delivery?
        get() = eventTicket.delivery

    val deliveryServiceType: String?
        get() = eventTicket.mDeliveryServiceType

    val renderStatus: String?
        get() = eventTicket.mRenderStatus

    val barcode: String?
        get() = eventTicket.barcode

    val barcodeUrl: String?
        get() = eventTicket.barcodeUrl

    /**
     * The barcode to show: the display barcode when there is one, else the barcode.
     */
    val appropiateBarcodeNumber: String?
        get() = eventTicket.displayBarcode?.takeIf { it.isNotEmpty() } ?: eventTicket.barcode

    val androidWalletJwt: String?
        get() = eventTicket.delivery?.androidWalletJwt

    val bindingRequired: Boolean
        get() = eventTicket.delivery?.bindingRequired ?: false

    val segmentType: String
        get() = eventTicket.delivery?.segmentType.orEmpty()

    val ticketSource: EventSource?
        get() = eventTicket.source

    val hostV3Branding: TmxEventTicketsResponseBody.EventTicket.HostV3Branding?
        get() = eventTicket.hostv3Branding

    val entryGate: String
        get() = eventTicket.entryGate

    val sectionInfo: String?
        get() = eventTicket.mSectionLabel

    val rowInfo: String?
        get() = eventTicket.mRowLabel

    val seatInfo: String?
        get() = eventTicket.mSeatLabel

    val ticketHeading: String?
        get() = eventTicket.mEventName

    val isTicketDelayed: Boolean
        get() = eventTicket.isInDelayedStatus()

    val isForTheSuperbowl: Boolean
        get() = eventTicket.isSuperbowl()
}
