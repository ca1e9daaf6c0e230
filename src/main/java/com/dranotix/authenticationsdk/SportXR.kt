/*
 * Holds the SportXR login settings from the configuration response, parcelled as three nullable
 * strings in field order.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Settings of the SportXR login.
 */
data class SportXR(
    val consumerKey: String? = null,
    val url: String? = null,
    val redirectScheme: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match createFromParcel, which reads the key, the URL and the
        // redirect scheme in turn.
        parcel.writeString(consumerKey)
        parcel.writeString(url)
        parcel.writeString(redirectScheme)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SportXR> = object : Parcelable.Creator<SportXR> {
            override fun createFromParcel(parcel: Parcel): SportXR = SportXR(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<SportXR?> = arrayOfNulls(size)
        }

        /**
         * Yields null unless the consumer key is non-blank, and ComponentProvider then leaves the
         * SportXR flow; the URL and scheme are copied even when null.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): SportXR? =
            apigeeResponse.sportXRConsumerKey?.takeIf { it.isNotBlank() }?.let {
                SportXR(it, apigeeResponse.sportXRUrl, apigeeResponse.sportXRRedirectScheme)
            }
    }
}
