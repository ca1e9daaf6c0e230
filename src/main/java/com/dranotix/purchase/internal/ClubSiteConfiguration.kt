/*
 * Holds three optional settings that Gson fills from JSON, carries them between Android components
 * as a Parcelable, and renders them through toString as a query-string fragment. writeToParcel and
 * Creator.createFromParcel must keep the same field order: artistid, then the presence flag and
 * the boolean, then extraParams.
 */
package com.dranotix.purchase.internal

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ClubSiteConfiguration(
    @SerializedName("artistid")
    val artistid: String? = "",
    @SerializedName("isResaleSoftLanding")
    val isResaleSoftLanding: Boolean?,
    @SerializedName("extraParams")
    val extraParams: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(artistid)
        // Nullable boolean: presence flag, then the value when present
        if (isResaleSoftLanding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isResaleSoftLanding) 1 else 0)
        }
        parcel.writeString(extraParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ClubSiteConfiguration> {
        override fun createFromParcel(parcel: Parcel) : ClubSiteConfiguration {
            // Arguments are evaluated left to right, so the reads match the write order; a 0 flag
            // gives null and skips the second readInt, as nothing else was written for it.
            return ClubSiteConfiguration(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<ClubSiteConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClubSiteConfiguration> = Creator()
    }

    /**
     * Gives an empty string when no field contributes; with "abc", true and "&x=1" the result is
     * "&artistid=abc&landing=s&x=1".
     */
    override fun toString(): String {
        return buildString {
            // A null field is treated like an empty or false one and adds nothing.
            if (!artistid.isNullOrEmpty()) {
                append("&artistid=")
                append(artistid)
            }
            if (isResaleSoftLanding == true) {
                append("&landing=s")
            }
            // extraParams is appended as is, with no "&" added before it.
            if (!extraParams.isNullOrEmpty()) {
                append(extraParams)
            }
        }
    }
}
