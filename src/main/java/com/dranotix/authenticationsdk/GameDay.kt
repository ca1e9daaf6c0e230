/*
 * Holds the game day switch of the client configuration. It is built from the configuration
 * response and parcelled as a single int.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Game day settings of the client configuration.
 */
data class GameDay(
    val enabled: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameDay> = object : Parcelable.Creator<GameDay> {
            override fun createFromParcel(parcel: Parcel): GameDay = GameDay(
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<GameDay?> = arrayOfNulls(size)
        }

        /**
         * The raw text is true only when it equals "true" ignoring case, so "TRUE" enables game
         * day and "yes" does not.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): GameDay = GameDay(apigeeResponse.gamedayEnabled.toBoolean())
    }
}
