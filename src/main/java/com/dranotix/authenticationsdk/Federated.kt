/*
 * Holds the federated login settings. fromApigeeResponse builds them from the configuration
 * response, and they are parcelled as two strings.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Settings of the federated (email and password) login.
 */
data class Federated(
    val consumerKey: String,
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields are written in the order createFromParcel reads them; swapping these lines would
        // mix up the key and the URL.
        parcel.writeString(consumerKey)
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Federated> = object : Parcelable.Creator<Federated> {
            // A null key read back becomes an empty string, because consumerKey is not nullable.
            override fun createFromParcel(parcel: Parcel): Federated = Federated(
                parcel.readString() ?: "",
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Federated?> = arrayOfNulls(size)
        }

        /**
         * Gives null when the federated consumer key is missing or blank, and ComponentProvider
         * then skips the federated flow; the URL may still be null.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Federated? =
            apigeeResponse.federatedConsumerKey?.takeIf { it.isNotBlank() }?.let { Federated(it, apigeeResponse.federatedUrl) }
    }
}
