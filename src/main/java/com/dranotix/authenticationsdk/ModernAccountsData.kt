package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable

/**
 * The login settings of one backend of the account login (modern accounts).
 */
data class ModernAccountsData(
    val consumerKey: String,
    val clientId: String,
    val placementId: String? = null,
    val integratorId: String? = null,
    val loginUrl: String? = null
) : Parcelable {
    /**
     * Token of an external login that the next login URL passes on as the open id.
     */
    var openIdToken: String? = null
        private set

    fun setOpenId(token: String) {
        openIdToken = token
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consumerKey)
        parcel.writeString(clientId)
        parcel.writeString(placementId)
        parcel.writeString(integratorId)
        parcel.writeString(loginUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccountsData> = object : Parcelable.Creator<ModernAccountsData> {
            override fun createFromParcel(parcel: Parcel): ModernAccountsData = ModernAccountsData(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ModernAccountsData?> = arrayOfNulls(size)
        }
    }
}
