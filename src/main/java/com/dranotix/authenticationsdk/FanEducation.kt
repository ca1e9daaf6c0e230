/*
 * Carries the fan education link of the client configuration so it can pass between Android
 * components as a Parcelable. fromApigeeResponse builds it from the configuration response, and
 * CREATOR rebuilds it from a parcel.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Fan education settings of the client configuration.
 */
data class FanEducation(
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanEducation> = object : Parcelable.Creator<FanEducation> {
            override fun createFromParcel(parcel: Parcel): FanEducation = FanEducation(
                parcel.readString()
            )

            override fun newArray(size: Int): Array<FanEducation?> = arrayOfNulls(size)
        }

        /**
         * Copies the URL as it stands, so a missing or blank value still yields an object.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): FanEducation = FanEducation(apigeeResponse.fanEducationUrl)
    }
}
