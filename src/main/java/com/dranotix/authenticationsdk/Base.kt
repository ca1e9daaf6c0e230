/*
 * Holds the login flow and the general settings of the client configuration, built by
 * fromApigeeResponse or restored from a parcel. writeToParcel and createFromParcel must keep the
 * same field order: the flow as its enum name, then two nullable strings, then two flags as the
 * ints 1 or 0.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * General settings of the client configuration.
 */
data class Base(
    val loginFlow: LoginFlow,
    val localeString: String? = null,
    val teamDisplayName: String? = null,
    val quickLoginDisabled: Boolean = false,
    val allowTeamToHostSystemExchange: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loginFlow.name)
        parcel.writeString(localeString)
        parcel.writeString(teamDisplayName)
        parcel.writeInt(if (quickLoginDisabled) 1 else 0)
        parcel.writeInt(if (allowTeamToHostSystemExchange) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Base> = object : Parcelable.Creator<Base> {
            // A null flow name falls back to ModernAccounts, but a name that matches no LoginFlow
            // constant still makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): Base = Base(
                LoginFlow.valueOf(parcel.readString() ?: LoginFlow.ModernAccounts.name),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Base?> = arrayOfNulls(size)
        }

        /**
         * Unlike createFromParcel, this maps the flow through LoginFlow.fromValue, and each flag
         * is true only when its text is "true", ignoring case.
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse): Base = Base(
            loginFlow = LoginFlow.fromValue(apigeeResponse.loginFlow),
            localeString = apigeeResponse.localeString,
            teamDisplayName = apigeeResponse.teamDisplayName,
            quickLoginDisabled = apigeeResponse.quickLoginDisabled.toBoolean(),
            allowTeamToHostSystemExchange = apigeeResponse.allowTeamToHostSystemExchange.toBoolean()
        )
    }
}
