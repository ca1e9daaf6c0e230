/*
 * Builds and shows the SDK's alert dialogs. All of them use the branding dialog style. Where a
 * button runs caller code, a callback or listener is passed in, and the dialogs keep no state
 * between calls.
 */
package com.dranotix.tickets.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxAlertMessageResponseObject
import com.dranotix.tickets.eventlist.TmxEventListResponseBody

/**
 * The alert dialogs of the SDK screens.
 */
object DialogUtils {

    /**
     * The button label falls back to the ok string when the message has none; with a null listener
     * the button only dismisses the dialog.
     */
    @JvmStatic
    fun showAlertDialog(context: Context, alertMessage: TmxAlertMessageResponseObject) {
        AlertDialog.Builder(context, R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(alertMessage.title)
            .setMessage(alertMessage.message)
            .setPositiveButton(alertMessage.buttonLabel ?: context.getString(R.string.ok), null)
            .show()
    }

    /**
     * The health check of an event; [onAction] gets 0 for "learn more" and 1 for "got it".
     */
    @JvmStatic
    fun showHealthCheckDialog(
        context: Context,
        healthCheck: TmxEventListResponseBody.HealthCheck,
        onAction: (DialogInterface, Int) -> Unit
    ) {
        // The negative button is always present and reports code 1 to onAction.
        val builder = AlertDialog.Builder(context, R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(healthCheck.mTitle)
            .setMessage(healthCheck.mDescription)
            .setNegativeButton(R.string.ok) { dialog, _ -> onAction(dialog, 1) }
        // The learn-more button is added only for a non-empty URL, so with a null or empty URL
        // onAction never receives 0.
        if (!healthCheck.mLearnMoreUrl.isNullOrEmpty()) {
            builder.setPositiveButton(R.string.tickets_health_check_learn_more) { dialog, _ -> onAction(dialog, 0) }
        }
        // The dialog is shown right away and nothing is returned, so callers can reach it only
        // through the DialogInterface passed to onAction.
        builder.show()
    }

    /**
     * Tells the member the session expired; OK runs [onLogin].
     */
    @JvmStatic
    fun getSessionExpiredDialog(activity: Activity, onLogin: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity, R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(R.string.tickets_session_expired_title)
            .setMessage(R.string.tickets_session_expired_message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ -> onLogin() }
            .create()

    /**
     * A null listener is allowed; the OK button then only dismisses the dialog.
     */
    @JvmStatic
    fun showNeedDifferentRecipientDialog(context: Context, listener: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(context, R.style.TMTicketsBrandingColorDialogStyle)
            .setMessage(R.string.tickets_transfer_need_different_recipient)
            .setPositiveButton(R.string.ok, listener)
            .show()
    }
}
