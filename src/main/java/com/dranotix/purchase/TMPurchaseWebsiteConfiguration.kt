/*
 * Purchase page options that pass between screens as a Parcelable, written by hand field by field.
 * writeToParcel and CREATOR must keep the same order and encodings: strings first, the market as
 * its enum name, a counted run of map pairs, then four flags as ints.
 */
package com.dranotix.purchase

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.dranotix.discoveryapi.enums.TMMarketDomain

/**
 * Which event the purchase screens open, on which market site, with the page options.
 */
data class TMPurchaseWebsiteConfiguration(
    val eventId: String,
    val hostType: TMMarketDomain = TMMarketDomain.US,
    val discreteId: String? = null,
    val cameFromCode: String? = null,
    val brandName: String? = null,
    val additionalURLParameters: Map<String, String> = emptyMap(),
    val showResaleSoftLanding: Boolean = false,
    val showResaleMessageBanner: Boolean = false,
    val showNFLBranding: Boolean = false,
    val showCalendarToolbarButton: Boolean = true
) : Parcelable {

    /**
     * For an event address: the event id is its last path segment ("…/event/{id}").
     */
    constructor(defaultUrl: String, marketDomain: TMMarketDomain) : this(
        eventId = Uri.parse(defaultUrl).lastPathSegment.orEmpty(),
        hostType = marketDomain
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        // createFromParcel reads this back with valueOf, which throws for a name that has no
        // matching TMMarketDomain constant.
        parcel.writeString(hostType.name)
        parcel.writeString(discreteId)
        parcel.writeString(cameFromCode)
        parcel.writeString(brandName)
        // The size goes first so the reader knows how many pairs follow; a map of two entries
        // writes 2, then key, value, key, value.
        parcel.writeInt(additionalURLParameters.size)
        additionalURLParameters.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        // Booleans are written as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (showResaleSoftLanding) 1 else 0)
        parcel.writeInt(if (showResaleMessageBanner) 1 else 0)
        parcel.writeInt(if (showNFLBranding) 1 else 0)
        parcel.writeInt(if (showCalendarToolbarButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMPurchaseWebsiteConfiguration> =
            object : Parcelable.Creator<TMPurchaseWebsiteConfiguration> {
                // Reads follow the write order exactly; a null event id becomes an empty string
                // and a null host name falls back to US.
                override fun createFromParcel(parcel: Parcel): TMPurchaseWebsiteConfiguration =
                    TMPurchaseWebsiteConfiguration(
                        eventId = parcel.readString().orEmpty(),
                        hostType = TMMarketDomain.valueOf(parcel.readString() ?: TMMarketDomain.US.name),
                        discreteId = parcel.readString(),
                        cameFromCode = parcel.readString(),
                        brandName = parcel.readString(),
                        additionalURLParameters = (0 until parcel.readInt()).associate {
                            // The key is read before the value because Kotlin evaluates pair
                            // operands left to right; null strings come back empty, and a repeated
                            // key keeps its last value.
                            parcel.readString().orEmpty() to parcel.readString().orEmpty()
                        },
                        showResaleSoftLanding = parcel.readInt() != 0,
                        showResaleMessageBanner = parcel.readInt() != 0,
                        showNFLBranding = parcel.readInt() != 0,
                        showCalendarToolbarButton = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<TMPurchaseWebsiteConfiguration?> = arrayOfNulls(size)
            }
    }
}
