/*
 * Defines how the host app plugs its own modules in below an order's tickets, and the order model
 * the SDK hands it: order info with an optional location, and tickets with their delivery and
 * fees. getCustomModulesLiveData takes the Order subclass; action-button taps and
 * TicketsOrderDelegate.didUpdateTickets carry the PresenceOrder base type. TicketsOrderDelegate is
 * told about event-list loads and about each order whose tickets are shown.
 */
package com.dranotix.tickets

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.dranotix.tickets.event_tickets.TicketsSDKModule
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * Lets the app add its own modules below the tickets of an order. The SDK hands it the order
 * shown, with its tickets.
 */
interface TicketsModuleDelegate {

    /**
     * Returns LiveData, so the app can change the list of modules after the screen has subscribed.
     */
    fun getCustomModulesLiveData(order: Order): LiveData<List<TicketsSDKModule>>

    /**
     * A button of a custom module was tapped on the tickets screen of the order.
     */
    fun userDidPressActionButton(url: String?, state: String?, order: PresenceOrder?)

    /**
     * A location that can travel in a Parcel.
     */
    data class LatLng(val latitude: Double, val longitude: Double) : Parcelable {
        override fun describeContents(): Int = 0

        // Latitude is written first; createFromParcel reads the two doubles in the same order.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeDouble(latitude)
            dest.writeDouble(longitude)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
                // Kotlin evaluates arguments left to right, so the first readDouble fills
                // latitude.
                override fun createFromParcel(source: Parcel): LatLng = LatLng(source.readDouble(), source.readDouble())

                override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * encodedOrderId and latLng may be missing; the other two IDs are always set.
     */
    data class OrderInfo(
        val orderId: String,
        val displayOrderId: String,
        val encodedOrderId: String?,
        val latLng: LatLng?
    )

    enum class DeliverySource {
        MOBILE, MAIL, WILLCALL, THIRDPARTY, PRINT, NONE, UNKNOWN
    }

    /**
     * source is always set, to one of the DeliverySource values; every other field may be null.
     */
    data class PresenceDelivery(
        val status: String?,
        val source: DeliverySource,
        val deliveryDate: String?,
        val segmentType: String?,
        val descriptionLine1: String?,
        val descriptionLine2: String?,
        val descriptionLine3: String?,
        val displayMessage: String?
    )

    data class PresenceTicketFee(
        val description: TmxEventTicketsResponseBody.BreakdownPrice.Description?,
        val type: String?,
        val amount: Double?,
        val currency: String?
    )

    /**
     * Only the flags, delivery and price are non-null; all other fields may be absent.
     */
    data class PresenceTicket(
        val ticketId: String?,
        val eventId: String?,
        val discoEventId: String?,
        val eventName: String?,
        val eventCode: String?,
        val refOrderId: String?,
        val ticketType: String?,
        val ticketDescription: String?,
        val isHostTicket: Boolean,
        val isStreamingEvent: Boolean,
        val isThirdPartyResale: Boolean,
        val ticketLines: List<String>?,
        val terms: String?,
        val hostBranding: TmxEventTicketsResponseBody.HostBranding?,
        val vipColor: String?,
        val vipText: String?,
        val entryGate: String?,
        val sectionLabel: String?,
        val rowLabel: String?,
        val seatLabel: String?,
        val seatType: String?,
        val thirdPartySeatFrom: String?,
        val thirdPartySeatThru: String?,
        val delivery: PresenceDelivery,
        val deliveryServiceType: String?,
        val renderStatus: String?,
        val transferStatus: String?,
        val postingStatus: String?,
        val orderId: String?,
        val isOrdersApi: Boolean,
        val orderStatus: String?,
        val purchaseDate: String?,
        val fees: ArrayList<PresenceTicketFee>?,
        val price: Double
    )

    /**
     * An order of an event as the app receives it.
     */
    open class PresenceOrder(
        val eventId: String?,
        val venueId: String?,
        val orderInfo: OrderInfo,
        val tickets: List<PresenceTicket>
    )

    /**
     * Adds no members to PresenceOrder; it exists as the type getCustomModulesLiveData takes.
     */
    class Order(
        eventId: String?,
        venueId: String?,
        orderInfo: OrderInfo,
        tickets: List<PresenceTicket>
    ) : PresenceOrder(eventId, venueId, orderInfo, tickets)
}

/**
 * Told each time the events list of the member is loaded.
 */
interface TicketsOrderDelegate {
    /**
     * The fully qualified name is used because the type lives in the eventlist package, which is
     * not imported.
     */
    fun didUpdateEvents(events: List<com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent>)

    /**
     * Told each time the tickets of one event order are shown.
     */
    fun didUpdateTickets(order: TicketsModuleDelegate.PresenceOrder)
}
