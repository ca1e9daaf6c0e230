package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.Intent
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

/**
 * The intent of the multi-factor check of [memberId]; null when the SDK has no authentication or
 * no MFA configuration.
 */
internal class MFAIntentBuilder(private val activity: Activity, private val memberId: String) {
    fun build(): Intent? = TicketsSDKSingleton.getTMAuthentication()?.getMFAIntent(activity, memberId)
}
