/*
 * Holds the login settings and moves them between Android components as a Parcelable.
 * writeToParcel writes the twelve fields in declaration order and CREATOR reads them back in the
 * same order, so any field added, removed or moved must change both sides alike. Enums travel as
 * their names, nullable Booleans and maps as typed values, and colors as nested Parcelables.
 */
package com.dranotix.foundation.entity

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion

/**
 * Settings of the ticketing account login that the purchase screens build their login with.
 * staging selects the staging configuration of the login service.
 */
data class TMAuthenticationParams(
    val apiKey: String,
    val clientName: String,
    val region: TMXDeploymentRegion = TMXDeploymentRegion.US,
    val environment: TMXDeploymentEnvironment? = null,
    val staging: Boolean = false,
    val modernAccountsQuickLoginEnabled: Boolean? = null,
    val modernAccountsAutoQuickLoginEnabled: Boolean? = null,
    val lightColors: TMAuthenticationColors? = null,
    val darkColors: TMAuthenticationColors? = null,
    val hostModernLoginParameters: Map<String, String>? = null,
    val archticsModernLoginParameters: Map<String, String>? = null,
    val forceNewSession: Boolean? = null
) : Parcelable {
    /**
     * Alias of modernAccountsQuickLoginEnabled; null means not set.
     */
    val quickLogin: Boolean?
        get() = modernAccountsQuickLoginEnabled

    val autoQuickLogin: Boolean?
        get() = modernAccountsAutoQuickLoginEnabled

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(apiKey)
        parcel.writeString(clientName)
        // Written as the enum name; reading uses valueOf, which throws on a name the enum lacks.
        parcel.writeString(region.name)
        // A null environment is written as a null string and read back as null.
        parcel.writeString(environment?.name)
        parcel.writeInt(if (staging) 1 else 0)
        // writeValue tags each value with its type, so a null Boolean survives and is read back as
        // null.
        parcel.writeValue(modernAccountsQuickLoginEnabled)
        parcel.writeValue(modernAccountsAutoQuickLoginEnabled)
        parcel.writeParcelable(lightColors, flags)
        parcel.writeParcelable(darkColors, flags)
        // Copied into a HashMap before writing; readValue hands the map back as a HashMap.
        parcel.writeValue(hostModernLoginParameters?.let { HashMap(it) })
        parcel.writeValue(archticsModernLoginParameters?.let { HashMap(it) })
        parcel.writeValue(forceNewSession)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TMAuthenticationParams> = object : Parcelable.Creator<TMAuthenticationParams> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(parcel: Parcel): TMAuthenticationParams {
                // This class's loader lets readValue and readParcelable resolve the app's own
                // classes, such as the colors type.
                val loader = TMAuthenticationParams::class.java.classLoader
                return TMAuthenticationParams(
                    apiKey = parcel.readString().orEmpty(),
                    clientName = parcel.readString().orEmpty(),
                    region = TMXDeploymentRegion.valueOf(parcel.readString() ?: TMXDeploymentRegion.US.name),
                    environment = parcel.readString()?.let { TMXDeploymentEnvironment.valueOf(it) },
                    staging = parcel.readInt() != 0,
                    modernAccountsQuickLoginEnabled = parcel.readValue(loader) as Boolean?,
                    modernAccountsAutoQuickLoginEnabled = parcel.readValue(loader) as Boolean?,
                    lightColors = parcel.readParcelable(loader),
                    darkColors = parcel.readParcelable(loader),
                    hostModernLoginParameters = parcel.readValue(loader) as Map<String, String>?,
                    archticsModernLoginParameters = parcel.readValue(loader) as Map<String, String>?,
                    forceNewSession = parcel.readValue(loader) as Boolean?
                )
            }

            override fun newArray(size: Int): Array<TMAuthenticationParams?> = arrayOfNulls(size)
        }
    }
}
