/*
 * Holds the analytics switch of the client configuration, built by fromApigeeResponse or restored
 * from a parcel.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Analytics settings of the client configuration.
 */
data class Analytics(
    val enabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int, 1 or 0, and createFromParcel reads any nonzero int back
        // as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Analytics> = object : Parcelable.Creator<Analytics> {
            override fun createFromParcel(parcel: Parcel): Analytics = Analytics(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Analytics?> = arrayOfNulls(size)
        }

        /**
         * Kotlin's String.toBoolean gives true only for the text "true", ignoring case, so any
         * other text turns analytics off.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Analytics = Analytics(apigeeResponse.analyticsEnabled.toBoolean())
    }
}
