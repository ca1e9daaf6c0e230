/*
 * Carries what the checkout screen needs (checkout address, access token, event and market) across
 * a Parcel. writeToParcel and CREATOR must handle the fields in the same order: URL, token, event,
 * market. On reading, a null string becomes empty and a missing market name falls back to US.
 */
package com.dranotix.purchase.internal.ui.checkout.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.discoveryapi.models.DiscoveryEvent

/**
 * What the checkout screen opens: the checkout address, the fan's token, the event and market.
 */
internal data class CheckoutParams(
    val checkoutUrl: String,
    val accessToken: String,
    val discoveryEvent: DiscoveryEvent,
    val market: TMMarketDomain
) : Parcelable {
    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkoutUrl)
        parcel.writeString(accessToken)
        // The event goes in as a Serializable, so it is rebuilt by Java serialization and not by
        // its own Parcelable code.
        parcel.writeSerializable(discoveryEvent)
        // The enum is stored by name, so reordering TMMarketDomain constants does not change how
        // it is read back; an unknown name makes valueOf throw IllegalArgumentException.
        parcel.writeString(market.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckoutParams> = object : Parcelable.Creator<CheckoutParams> {
            // The no-argument readSerializable is deprecated on newer Android levels; the
            // suppression keeps the one call that works on all of them.
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): CheckoutParams = CheckoutParams(
                parcel.readString().orEmpty(),
                parcel.readString().orEmpty(),
                parcel.readSerializable() as DiscoveryEvent,
                TMMarketDomain.valueOf(parcel.readString() ?: TMMarketDomain.US.name)
            )

            override fun newArray(size: Int): Array<CheckoutParams?> = arrayOfNulls(size)
        }
    }
}
