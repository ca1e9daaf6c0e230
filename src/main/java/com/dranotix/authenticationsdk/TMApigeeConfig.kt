/*
 * Holds the SDK configuration assembled from an Apigee response and lets it travel as an Android
 * Parcelable. fromApigeeResponse hands each nested section to that section's own factory and
 * copies or converts the flat values. writeToParcel and Creator.createFromParcel are a pair that
 * must read exactly the values written, in the same order, because a Parcel carries no field
 * names. Each nullable object, Boolean or list is preceded by an int flag, 0 for null or 1 for
 * present, while strings rely on writeString and readString to carry null themselves. Base,
 * Analytics, FanEducation and GameDay are required and are written without a flag.
 */
package com.dranotix.authenticationsdk

import android.os.Parcel
import android.os.Parcelable
import com.dranotix.authenticationsdk.internal.configuration.data.ApigeeService

/**
 * base, analytics, fanEducation and gameday have no default and must be passed; every other
 * property defaults to null.
 */
class TMApigeeConfig(val base: Base,
                     val modernAccounts: ModernAccounts? = null,
                     val mfaConfiguration: MFAConfiguration? = null,
                     val federated: Federated? = null,
                     val sportXR: SportXR? = null,
                     val analytics: Analytics,
                     val fanEducation: FanEducation,
                     val gameday: GameDay,
                     val launchAction: LaunchAction? = null,
                     val googleStartBindingURL: String? = null,
                     val googleStartBindingMarket: String? = null,
                     val createExternalGuestUser: Boolean? = null,
                     val shouldUseICCPTicketsFetch: Boolean? = null,
                     val venueUnsuppressRuleIdentifier: String? = null,
                     val venueSuppressionRule: List<VenueSuppressionRule>? = null,
                     val assignFlowEnabled: Boolean? = null,
                     val isSafetixDeviceBindingEnabled: Boolean? = null
) : Parcelable {
    /**
     * Returns 0, reporting no special contents such as file descriptors in the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Any field added, removed or reordered here must change createFromParcel the same way, or
     * every value read after it is shifted.
     */
    override fun writeToParcel(output: Parcel, flags: Int) {
        base.writeToParcel(output, flags)
        // Presence flag: a lone 0 for null, otherwise 1 followed by the nested object's own parcel
        // data.
        if (modernAccounts == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            modernAccounts.writeToParcel(output, flags)
        }
        if (mfaConfiguration == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            mfaConfiguration.writeToParcel(output, flags)
        }
        if (federated == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            federated.writeToParcel(output, flags)
        }
        if (sportXR == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            sportXR.writeToParcel(output, flags)
        }
        analytics.writeToParcel(output, flags)
        fanEducation.writeToParcel(output, flags)
        gameday.writeToParcel(output, flags)
        if (launchAction == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            launchAction.writeToParcel(output, flags)
        }
        output.writeString(googleStartBindingURL)
        output.writeString(googleStartBindingMarket)
        if (createExternalGuestUser == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            // A Boolean takes two ints: false is written as 1 then 0, true as 1 then 1, and null
            // as a single 0.
            output.writeInt(if (createExternalGuestUser) 1 else 0)
        }
        if (shouldUseICCPTicketsFetch == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(if (shouldUseICCPTicketsFetch) 1 else 0)
        }
        output.writeString(venueUnsuppressRuleIdentifier)
        // The list is written as flag 1, then its size, then each element in order; an empty list
        // gives 1 then 0 and reads back as an empty list rather than null.
        if (venueSuppressionRule == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            run {
                output.writeInt(venueSuppressionRule.orEmpty().size)
                for (element in venueSuppressionRule.orEmpty()) {
                    element.writeToParcel(output, flags)
                }
            }
        }
        if (assignFlowEnabled == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(if (assignFlowEnabled) 1 else 0)
        }
        if (isSafetixDeviceBindingEnabled == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            output.writeInt(if (isSafetixDeviceBindingEnabled) 1 else 0)
        }
    }

    /**
     * Rebuilds the instance by reading in the exact sequence writeToParcel wrote, relying on each
     * nested CREATOR to consume only its own data.
     */
    class Creator : Parcelable.Creator<TMApigeeConfig> {
        override fun createFromParcel(parcel: Parcel): TMApigeeConfig {
            val base = Base.CREATOR.createFromParcel(parcel)
            // Reads the presence flag; any non-zero value means the object follows.
            val modernAccounts = if (parcel.readInt() == 0) {
                null
            } else {
                ModernAccounts.CREATOR.createFromParcel(parcel)
            }
            val mfaConfiguration = if (parcel.readInt() == 0) {
                null
            } else {
                MFAConfiguration.CREATOR.createFromParcel(parcel)
            }
            val federated = if (parcel.readInt() == 0) {
                null
            } else {
                Federated.CREATOR.createFromParcel(parcel)
            }
            val sportXR = if (parcel.readInt() == 0) {
                null
            } else {
                SportXR.CREATOR.createFromParcel(parcel)
            }
            val analytics = Analytics.CREATOR.createFromParcel(parcel)
            val fanEducation = FanEducation.CREATOR.createFromParcel(parcel)
            val gameday = GameDay.CREATOR.createFromParcel(parcel)
            val launchAction = if (parcel.readInt() == 0) {
                null
            } else {
                LaunchAction.CREATOR.createFromParcel(parcel)
            }
            val googleStartBindingURL = parcel.readString()
            val googleStartBindingMarket = parcel.readString()
            val createExternalGuestUser = if (parcel.readInt() == 0) {
                null
            } else {
                // The second int is read back so that any non-zero value becomes true; for
                // example, 1 then 0 restores false.
                parcel.readInt() != 0
            }
            val shouldUseICCPTicketsFetch = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val venueUnsuppressRuleIdentifier = parcel.readString()
            val venueSuppressionRule = if (parcel.readInt() == 0) {
                null
            } else {
                // The stored size both presizes the list and sets how many elements are read.
                val size = parcel.readInt()
                ArrayList<VenueSuppressionRule>(size).also { list ->
                    repeat(size) {
                        list.add(VenueSuppressionRule.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Same flag-then-value layout as the other Booleans, read in the position where
            // writeToParcel wrote it.
            val assignFlowEnabled = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readInt() != 0
                }
            }

            val isSafetixDeviceBindingEnabled = when (parcel.readInt()) {
                0 -> {
                    null
                }
                else -> {
                    parcel.readInt() != 0
                }
            }

            return TMApigeeConfig(base = base,
                    modernAccounts = modernAccounts,
                    mfaConfiguration = mfaConfiguration,
                    federated = federated,
                    sportXR = sportXR,
                    analytics = analytics,
                    fanEducation = fanEducation,
                    gameday = gameday,
                    launchAction = launchAction,
                    googleStartBindingURL = googleStartBindingURL,
                    googleStartBindingMarket = googleStartBindingMarket,
                    createExternalGuestUser = createExternalGuestUser,
                    shouldUseICCPTicketsFetch = shouldUseICCPTicketsFetch,
                    venueUnsuppressRuleIdentifier = venueUnsuppressRuleIdentifier,
                    venueSuppressionRule = venueSuppressionRule,
                    assignFlowEnabled = assignFlowEnabled,
                    isSafetixDeviceBindingEnabled = isSafetixDeviceBindingEnabled)
        }

        /**
         * Supplies the empty array Android needs when unparcelling arrays of this type.
         */
        override fun newArray(size: Int): Array<TMApigeeConfig?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android locates the creator of
         * a Parcelable class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TMApigeeConfig> = Creator()

        /**
         * Builds the config from one response: each nested section's factory reads that same
         * response, and the flag values are converted with toBoolean().
         */
        internal fun fromApigeeResponse(apigeeResponse: ApigeeService.ApigeeResponse) = TMApigeeConfig(
                base = Base.fromApigeeResponse(apigeeResponse = apigeeResponse),
                modernAccounts = ModernAccounts.fromApigeeResponse(apigeeResponse = apigeeResponse),
                mfaConfiguration = MFAConfiguration.fromApigeeResponse(apigeeResponse = apigeeResponse),
                federated = Federated.fromApigeeResponse(apigeeResponse = apigeeResponse),
                sportXR = SportXR.fromApigeeResponse(apigeeResponse = apigeeResponse),
                analytics = Analytics.fromApigeeResponse(apigeeResponse = apigeeResponse),
                fanEducation = FanEducation.fromApigeeResponse(apigeeResponse = apigeeResponse),
                gameday = GameDay.fromApigeeResponse(apigeeResponse = apigeeResponse),
                launchAction = LaunchAction.fromApigeeResponse(apigeeResponse = apigeeResponse),
                googleStartBindingURL = apigeeResponse.googleStartBindingURL,
                googleStartBindingMarket = apigeeResponse.googleStartBindingMarket,
                createExternalGuestUser = apigeeResponse.createExternalGuestUser.toBoolean(),
                shouldUseICCPTicketsFetch = apigeeResponse.shouldUseICCPTicketsFetch.toBoolean(),
                venueUnsuppressRuleIdentifier = apigeeResponse.venueunsupressRuleIdentifier,
                assignFlowEnabled = apigeeResponse.assignFlowEnabled.toBoolean(),
                venueSuppressionRule = VenueSuppressionRule.fromApigeeResponse(
                        apigeeResponse = apigeeResponse
                ),
                isSafetixDeviceBindingEnabled = apigeeResponse.isSafetixDeviceBindingFeatureEnabled.toBoolean()
        )
    }
}
