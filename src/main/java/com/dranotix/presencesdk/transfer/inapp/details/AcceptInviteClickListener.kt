/*
 * Click handler that sends the shown invite's id to the screen controller's acceptTicket, routed
 * through isDeviceConnected.
 */
package com.dranotix.presencesdk.transfer.inapp.details

import android.content.Context
import android.view.View
import com.dranotix.presencesdk.transfer.inapp.details.di.EventDetailsDIFactory
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/**
 * Accepts the invite shown on the details screen, once the device is online.
 */
internal class AcceptInviteClickListener(
    private val eventDetails: EventDetailUIModel,
    private val context: Context,
    private val diFactory: EventDetailsDIFactory
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // acceptTicket runs only inside the lambda passed to isDeviceConnected; the clicked view
        // itself is never used.
        context.isDeviceConnected {
            diFactory.screenController.acceptTicket(eventDetails.inviteId)
        }
    }
}
