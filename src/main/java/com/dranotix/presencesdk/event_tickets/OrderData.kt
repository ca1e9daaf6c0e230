/*
 * Wraps an optional order and its tickets so they can be passed through a Parcel, and converts
 * them into the delegate's public OrderInfo and PresenceTicket types. writeToParcel and
 * CREATOR.createFromParcel share one layout: a 1/0 presence flag, the Order when the flag is 1,
 * the ticket count, then each ticket as a Serializable. The reader consumes fields in exactly the
 * order the writer emits them, so a change to one side must be mirrored in the other.
 */
package com.dranotix.presencesdk.event_tickets

import android.os.Parcel
import android.os.Parcelable

import com.dranotix.tickets.TicketsModuleDelegate as PresenceModuleDelegate
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket

import java.util.Locale
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

/**
 * Internal use only
 * Holds an order together with its tickets
 */
internal data class OrderData(
    val order: Order?,
    val tickets: List<EventTicket>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderData> = object : Parcelable.Creator<OrderData> {
            override fun createFromParcel(parcel: Parcel): OrderData {
                // The constructor arguments are evaluated left to right, so the flag and Order are
                // read before the count, matching writeToParcel.
                return OrderData(
                    if (parcel.readInt() != 0) Order.CREATOR.createFromParcel(parcel) else null,
                    List(parcel.readInt()) {
                        // Each element is cast straight to EventTicket, so the parcel must hold
                        // the Serializable tickets that writeToParcel wrote.
                        parcel.readSerializable() as EventTicket
                    }
                )
            }

            override fun newArray(size: Int): Array<OrderData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets a null order survive the round trip: 0 means no Order bytes follow.
        if (order != null) {
            parcel.writeInt(1)
            order.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The count comes before the tickets so the reader knows how many to read; with three
        // tickets the parcel holds 3, then three serialized tickets.
        parcel.writeInt(tickets.size)
        tickets.forEach {
            parcel.writeSerializable(it)
        }
    }

    /**
     * Return orderInfo representation of this data
     */
    fun toOrderInfo(): PresenceModuleDelegate.OrderInfo {
        // A missing order still yields an OrderInfo, with "" for both ids and null for the encoded
        // id and latLng.
        return PresenceModuleDelegate.OrderInfo(
            order?.orderId ?: "",
            order?.displayOrderId ?: "",
            order?.encodedOrderId,
            order?.latLng
        )
    }

    /**
     * Return list of public ticket representation of this data
     */
    @Suppress("MagicNumber")
    fun toPresenceTickets(): List<PresenceModuleDelegate.PresenceTicket> {
        // Produces one PresenceTicket per EventTicket, in the same order. The arguments are
        // positional, so their order must follow the PresenceTicket constructor.
        return tickets.map {
            PresenceModuleDelegate.PresenceTicket(
                it.mTicketId,
                it.mEventId,
                it.discoEventId,
                it.mEventName,
                it.mEventCode,
                it.mRefOrderId,
                it.mTicketType,
                it.ticketDescription,
                it.mIsHostTicket,
                it.mStreamingEvent,
                it.mThirdPartyResale,
                it.mTicketLines,
                it.mTerms,
                it.mHostBranding,
                it.vipColor,
                it.vipText,
                it.mEntryGate,
                it.mSectionLabel,
                it.mRowLabel,
                it.mSeatLabel,
                it.mSeatType,
                it.mThirdPartySeatFrom,
                it.mThirdPartySeatThru,
                PresenceModuleDelegate.PresenceDelivery(
                    it.delivery?.mThirdPartyStatus,
                    it.delivery?.mType?.let {
                        // Matches the delivery type to an enum name after upper-casing it with the
                        // root locale. A null type, or one matching no name, becomes UNKNOWN
                        // instead of throwing.
                        try {
                            // valueOf needs an exact name match, which is why the type is
                            // upper-cased first: a type of "abc" is looked up as "ABC".
                            PresenceModuleDelegate.DeliverySource.valueOf(
                                it.uppercase(Locale.ROOT)
                            )
                        } catch (iae: IllegalArgumentException) {
                            PresenceModuleDelegate.DeliverySource.UNKNOWN
                        }
                    } ?: PresenceModuleDelegate.DeliverySource.UNKNOWN,
                    it.delivery?.deliveryDate,
                    it.delivery?.segmentType,
                    it.delivery?.descriptionLine1,
                    it.delivery?.descriptionLine2,
                    it.delivery?.descriptionLine3,
                    it.delivery?.displayMessage
                ),
                it.mDeliveryServiceType,
                it.mRenderStatus,
                it.mTransferStatus,
                it.mPostingStatus,
                it.mOrderId,
                it.mOrdersApi,
                it.mOrderStatus,
                it.mPurchaseDate,
                it.mTicketPriceBreakdown?.map {
                    // Each price breakdown entry becomes a PresenceTicketFee, keeping its order; a
                    // null breakdown stays null.
                    PresenceModuleDelegate.PresenceTicketFee(
                        it.getDescription(),
                        it.type,
                        it.amount,
                        it.currency
                    )
                } as ArrayList<PresenceModuleDelegate.PresenceTicketFee>?,
                it.ticketPrice.toDouble()
            )
        }
    }
}
