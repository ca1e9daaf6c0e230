/*
 * Holds one order's identifiers and optional location, and lets Android pass an order between
 * components as a Parcelable. writeToParcel writes the four ids, then a 1 or 0 flag, then latLng's
 * own data when the flag is 1. The Parcel constructor, reached through CREATOR, reads the values
 * back in the same order.
 */
package com.dranotix.presencesdk.event_tickets

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.tickets.TicketsModuleDelegate as PresenceModuleDelegate

data class Order (
        val orderId: String?,
        val displayOrderId: String?,
        val encodedOrderId: String?,
        val legacyOrderId: String?,
        val latLng: PresenceModuleDelegate.LatLng?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().run {
                // A 0 flag means latLng was null, so nothing more is read. Any other value reads a
                // LatLng.
                if (this == 0) null
                else PresenceModuleDelegate.LatLng.CREATOR.createFromParcel(parcel)
            }
    ) {
    }

    /**
     * Keep this order in step with the Parcel constructor, or every later field is read from the
     * wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(displayOrderId)
        parcel.writeString(encodedOrderId)
        parcel.writeString(legacyOrderId)
        latLng?.let {
            parcel.writeInt(1)
            latLng.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            return Order(parcel)
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }
}
