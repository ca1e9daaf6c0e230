/*
 * Shows a non-cancelable expiry dialog whose dismissal logs the SDK out and notifies the activity.
 */
package com.dranotix.tickets.login

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.dranotix.tickets.R
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

/**
 * The "session expired" dialog of the SDK screens: closing it logs the SDK out and tells the host.
 */
object SessionExpiredAlert {

    @JvmStatic
    fun showFailureAlertDialog(activity: Activity) {
        // setCancelable(false) stops back presses and outside taps from closing it. The empty
        // button handler leaves the button to dismiss the dialog itself.
        val dialog = AlertDialog.Builder(activity, R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(activity.getString(R.string.tickets_session_expired))
            .setMessage(activity.getString(R.string.tickets_please_signed_in_again))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.tickets_session_expired_ok_button)) { _, _ -> }
            .create()
        dialog.setOnDismissListener {
            // Logout runs first, then the activity is told, if it implements
            // SessionExpiredHandler.
            TicketsSDKSingleton.logout(activity)
            (activity as? SessionExpiredHandler)?.onSessionExpired()
        }
        dialog.show()
    }
}
