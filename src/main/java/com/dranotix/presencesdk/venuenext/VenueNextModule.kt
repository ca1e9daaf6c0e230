/*
 * Builds a module view with Order and Wallet buttons for one instance string. Each button click
 * calls the supplied listener with that instance and the matching action. Instances can only be
 * created through Builder, which rejects an empty instance.
 */
package com.dranotix.presencesdk.venuenext

import android.content.Context
import com.dranotix.presencesdk.R
import com.dranotix.presencesdk.event_tickets.ModuleBase

class VenueNextModule private constructor(val instance: String) {


    data class Builder(var instance: String) {

        fun build(): VenueNextModule {
            if(this.instance.isEmpty()) {
                throw IllegalArgumentException("The instance field cannot be empty")
            }
            return VenueNextModule(this)
        }
    }

    /**
     * This is reached only from Builder.build after the empty check, since both constructors are
     * private.
     */
    private constructor (builder: Builder) : this(builder.instance)

    fun createVenueNextView(context: Context, listener: (venueNextViewClick: VenueNextViewClick) -> Unit): ModuleBase {
        val wallet = ModuleBase(context)
        wallet.setHeader(R.layout.presence_sdk_venue_concession_image)
        wallet.setLeftButtonText(context.getString(R.string.presence_sdk_order))
        wallet.setLeftClickListener { listener(VenueNextViewClick(instance = instance, venueNextAction = VenueNextAction.ORDER)) }
        wallet.setMiddleButtonText(context.getString(R.string.presence_sdk_wallet))
        wallet.setMiddleClickListener { listener(VenueNextViewClick(instance = instance, venueNextAction = VenueNextAction.WALLET)) }
        return wallet
    }

    /**
     * Carries both the instance and the pressed button, so a single listener can tell the Order
     * and Wallet clicks apart.
     */
    data class VenueNextViewClick(val instance: String, val venueNextAction: VenueNextAction)
}
