/*
 * Holds the device verification widget settings from the configuration response and parcels them
 * as two strings in a fixed order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Settings of the device verification (MFA) widget.
 */
data class MFAConfiguration(
    val widgetUrl: String,
    val clientId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order matches the read order in createFromParcel: widget URL first, then
        // client ID.
        parcel.writeString(widgetUrl)
        parcel.writeString(clientId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFAConfiguration> = object : Parcelable.Creator<MFAConfiguration> {
            // A null widget URL read back becomes empty; the client ID stays nullable.
            override fun createFromParcel(parcel: Parcel): MFAConfiguration = MFAConfiguration(
                parcel.readString() ?: "",
                parcel.readString()
            )

            override fun newArray(size: Int): Array<MFAConfiguration?> = arrayOfNulls(size)
        }

        /**
         * Without a non-blank widget URL there is no MFA configuration, even when a client ID is
         * set.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): MFAConfiguration? =
            apigeeResponse.mfaWidgetUrl?.takeIf { it.isNotBlank() }?.let { MFAConfiguration(it, apigeeResponse.mfaClientId) }
    }
}
