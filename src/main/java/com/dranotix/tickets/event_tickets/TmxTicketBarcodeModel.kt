package com.dranotix.tickets.event_tickets

import android.content.res.Resources
import com.dranotix.presencesdk.event_tickets.TMXCustomerData
import com.dranotix.presencesdk.event_tickets.TMXSeatData
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.safetix.GoogleBindingModel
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

    /** The wallet's save link of the ticket's pass, null without a pass. */
    val saveToAndroidPayUrl: String?
        get() = androidWalletJwt?.takeIf { it.isNotEmpty() }?.let { GoogleBindingModel.saveUrl(it) }

    /** The seat attributes that have both a label and a value, null when the ticket has none. */
    fun getSeatData(resources: Resources): TMXSeatData? =
        eventTicket.mSeatAttributes?.let { attributes ->
            TMXSeatData(attributes.mapNotNull { attribute ->
                val label = attribute?.label?.toText(resources)
                val value = attribute?.value
                if (label != null && value != null) TMXSeatData.SeatRestriction(label, value) else null
            })
        }

    /** The fan the ticket is issued to: id as reference number, title and names as display name. */
    val customerData: TMXCustomerData?
        get() = eventTicket.mFanInfo?.let {
            TMXCustomerData(it.id, TMXCustomerData.CustomerDisplayName(it.title, it.firstName, it.lastName))
        }
}
