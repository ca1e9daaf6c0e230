/*
 * Holds the URL of the action to run at launch, which exists only when the configuration response
 * gives a non-blank one; it is parcelled as that single string.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * The action to run at launch, when the configuration names one.
 */
data class LaunchAction(
    val url: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchAction> = object : Parcelable.Creator<LaunchAction> {
            // A null string read back becomes empty, because url is not nullable.
            override fun createFromParcel(parcel: Parcel): LaunchAction = LaunchAction(
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<LaunchAction?> = arrayOfNulls(size)
        }

        /**
         * A null or blank launch_action_url yields null, so callers get no launch action rather
         * than an empty one.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): LaunchAction? =
            apigeeResponse.launchActionUrl?.takeIf { it.isNotBlank() }?.let { LaunchAction(it) }
    }
}
