/*
 * Renders the transfer details screen by writing into the views of TransferInAppDetailsActivity.
 * showDetails fills the message, image, title, date and venue and returns the accept button to
 * normal. showLoading puts that button in its loading state, and showError shows a short toast.
 * One Picasso instance lives in the companion object and is reused across instances.
 */
package com.dranotix.presencesdk.transfer.inapp.details.ui.interactions

import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.squareup.picasso.Picasso
import com.dranotix.presencesdk.R
import com.dranotix.presencesdk.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.presencesdk.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

internal class EventDetailsUIActionsImpl(private val activity: TransferInAppDetailsActivity) :
    EventDetailsUIActions {

    private companion object {
        /**
         * Created lazily by picasso() from the application context, then shared by every instance
         * of this class in the process.
         */
        private var sharedPicasso: Picasso? = null
    }

    private fun picasso(): Picasso =
        sharedPicasso ?: Picasso.Builder(activity.applicationContext).build()
            .also { sharedPicasso = it }

    /**
     * Picks one of four templates by which names are present; senderName counts when non-blank,
     * eventName when non-null and non-blank. For example, a blank sender with event name "Show"
     * uses the event-name-only template. The chosen text is parsed as HTML in legacy mode, so
     * templates may carry markup.
     */
    private fun getTransferMessage(model: EventDetailUIModel): Spanned {
        val message: String
        if (model.senderName.isNotBlank() && !model.eventName.isNullOrBlank()) {
            message = String.format(
                activity.getString(R.string.presence_sdk_transfer_in_app_details_message_with_sendername_and_eventname),
                model.senderName,
                model.eventName
            )
        } else if (model.senderName.isNotBlank()) {
            message = String.format(
                activity.getString(R.string.presence_sdk_transfer_in_app_details_message_with_sendername),
                model.senderName
            )
        } else if (!model.eventName.isNullOrBlank()) {
            message = String.format(
                activity.getString(R.string.presence_sdk_transfer_in_app_details_message_with_eventname),
                model.eventName
            )
        } else {
            message = activity.getString(R.string.presence_sdk_transfer_in_app_details_message)
        }

        return HtmlCompat.fromHtml(
            message,
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun showDetails(event: EventDetailUIModel) {
        activity.findViewById<TextView>(R.id.presence_sdk_transfer_inapp_details_message)
            .text = getTransferMessage(event)

        // While the image loads, the placeholder is shown, and fit() scales the image to the
        // ImageView's measured size.
        picasso()
            .load(event.eventImageLink)
            .placeholder(R.drawable.presence_sdk_placeholder_event_image)
            .fit()
            .into(activity.findViewById<ImageView>(R.id.presence_sdk_iv_event_image))

        activity.findViewById<AppCompatTextView>(R.id.presence_sdk_tv_event_title)
            .apply {
                text = event.eventName
                // The right-hand icon is set or cleared on every call, so the view never keeps the
                // live-stream icon from an earlier event.
                if (event.streamingEvent) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.presence_sdk_icon_live_stream,
                        0
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

        activity.findViewById<AppCompatTextView>(R.id.presence_sdk_tv_event_date).run {
            // TextUtils.isEmpty treats null and "" alike, hiding the date row in both cases; a
            // date of only spaces is still shown.
            if (!TextUtils.isEmpty(event.eventDate)) {
                visibility = View.VISIBLE
                text = event.eventDate
            } else {
                visibility = View.GONE
            }
        }
        activity.findViewById<AppCompatTextView>(R.id.presence_sdk_tv_event_venue)
            .apply {
                text = event.eventVenue
            }

        // Once details are shown, the accept button leaves any loading look and returns to its
        // normal state.
        activity.findViewById<ButtonAcceptInvite>(R.id.presence_sdk_transfer_inapp_details_accept_button)
            .setNormalState()
    }

    override fun showError(errorMsg: String) {
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        activity.findViewById<ButtonAcceptInvite>(R.id.presence_sdk_transfer_inapp_details_accept_button)
            .setLoadingState()
    }
}
