/*
 * Wraps one venue rule string of the client configuration so that a list of rules can be
 * parcelled.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * A venue rule of the client configuration.
 */
data class VenueSuppressionRule(
    val rule: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VenueSuppressionRule> = object : Parcelable.Creator<VenueSuppressionRule> {
            // A null string read back becomes an empty rule, because rule is not nullable.
            override fun createFromParcel(parcel: Parcel): VenueSuppressionRule = VenueSuppressionRule(
                parcel.readString() ?: ""
            )

            override fun newArray(size: Int): Array<VenueSuppressionRule?> = arrayOfNulls(size)
        }

        /**
         * Maps each rule string, in order, to its own object. A missing list gives null rather
         * than an empty list, and an empty list gives an empty one.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): List<VenueSuppressionRule>? =
            apigeeResponse.venueSuppressionRules?.map { VenueSuppressionRule(it) }
    }
}
