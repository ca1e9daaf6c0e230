/*
 * Carries the three access tokens of a login result through a Parcel as strings, in declaration
 * order; any of them may be null.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * Access tokens handed back to the caller of a login screen, under "ACCESS_TOKEN_DATA".
 */
data class AccessTokenData(
    val accessToken: String? = null,
    val hostAccessToken: String? = null,
    val mfxAccessToken: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(hostAccessToken)
        parcel.writeString(mfxAccessToken)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessTokenData> = object : Parcelable.Creator<AccessTokenData> {
            // Reads the strings back in the same order that writeToParcel writes them; changing
            // one order without the other would swap the tokens.
            override fun createFromParcel(parcel: Parcel): AccessTokenData =
                AccessTokenData(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<AccessTokenData?> = arrayOfNulls(size)
        }
    }
}
