/*
 * Groups the account login settings of up to three backends, built from the configuration
 * response. A backend counts only when both its consumer key and its client ID are non-blank. Each
 * backend is parcelled behind a presence flag so that nulls survive the round trip, and CREATOR
 * must read in the write order: archtics, host, mfx.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * Account login settings per backend; a backend the client does not use is null.
 */
data class ModernAccounts(
    val archtics: ModernAccountsData? = null,
    val host: ModernAccountsData? = null,
    val mfx: ModernAccountsData? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks an absent backend; a 1 flag is followed by that backend's own fields,
        // which ModernAccountsData writes.
        if (archtics == null) parcel.writeInt(0) else { parcel.writeInt(1); archtics.writeToParcel(parcel, flags) }
        if (host == null) parcel.writeInt(0) else { parcel.writeInt(1); host.writeToParcel(parcel, flags) }
        if (mfx == null) parcel.writeInt(0) else { parcel.writeInt(1); mfx.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccounts> = object : Parcelable.Creator<ModernAccounts> {
            // Each argument reads a flag and then, only if the flag is nonzero, the backend's
            // fields, so the three arguments must stay in this order.
            override fun createFromParcel(parcel: Parcel): ModernAccounts = ModernAccounts(
                if (parcel.readInt() == 0) null else ModernAccountsData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ModernAccountsData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ModernAccountsData.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ModernAccounts?> = arrayOfNulls(size)
        }

        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): ModernAccounts? {
            // All three backends share the one modern accounts login URL of the response.
            val archtics = data(apigeeResponse.archticsConsumerKey, apigeeResponse.archticsClientId, apigeeResponse.archticsPlacementId, apigeeResponse.archticsIntegratorId, apigeeResponse.modernAccountsLoginUrl)
            val host = data(apigeeResponse.hostConsumerKey, apigeeResponse.hostClientId, apigeeResponse.hostPlacementId, apigeeResponse.hostIntegratorId, apigeeResponse.modernAccountsLoginUrl)
            val mfx = data(apigeeResponse.mfxConsumerKey, apigeeResponse.mfxClientId, apigeeResponse.mfxPlacementId, apigeeResponse.mfxIntegratorId, apigeeResponse.modernAccountsLoginUrl)
            // Returns null when no backend qualifies, so callers treat the account login as not
            // configured.
            return if (archtics == null && host == null && mfx == null) null else ModernAccounts(archtics, host, mfx)
        }

        /**
         * For example, key "k" with a blank client ID gives null, while "k" and "c" give data
         * whose placement, integrator and URL may still be null.
         */
        private fun data(consumerKey: String?, clientId: String?, placementId: String?, integratorId: String?, loginUrl: String?): ModernAccountsData? =
            if (consumerKey.isNullOrBlank() || clientId.isNullOrBlank()) null
            else ModernAccountsData(consumerKey, clientId, placementId, integratorId, loginUrl)
    }
}
