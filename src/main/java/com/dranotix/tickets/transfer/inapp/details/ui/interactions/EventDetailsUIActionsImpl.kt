/*
 * Fills the transfer-invite details screen from an EventDetailUIModel and drives its accept
 * button. showDetails runs each private loader in turn. Each loader looks up one view in the
 * activity's layout, then either fills it and makes it visible or hides it with GONE when its
 * source field is null or blank. The section, row and seat line comes from passing the first
 * ticket's labels through SeatSupressionManager, and the header and note are HTML strings parsed
 * with HtmlCompat. Every lookup uses !!, so each id must exist in the activity's current layout or
 * the call throws.
 */
package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.squareup.picasso.Picasso
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.SeatSupressionLabels
import com.dranotix.tickets.event_tickets.SeatSupressionManager
import com.dranotix.tickets.event_tickets.getDisplayTextForLabel
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.presencesdk.transfer.inapp.common.widget.ButtonAcceptInvite
import com.dranotix.presencesdk.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.buildSenderInfo

internal class EventDetailsUIActionsImpl(
    private val activity: TransferInAppDetailsActivity,
    private val configManager: ConfigManager
) :
    EventDetailsUIActions {

    companion object {
        /**
         * The number of pieces formatDateString needs after splitting on a comma and space before
         * it rewrites the date.
         */
        const val DATE_SPLIT_PARTS = 3

        /**
         * Kept in the companion, so it outlives this instance and is reused by every later
         * EventDetailsUIActionsImpl; only the picasso getter assigns it.
         */
        private var sharedPicasso: Picasso? = null
    }

    /**
     * Builds a throwaway EventTicket from the first ticket's labels only, runs
     * SeatSupressionManager on it and joins the returned section, row and seat pairs as "title
     * value, title value, title value". Missing override flags count as not suppressed, and with
     * no tickets every label passed in is null.
     */
    private fun getSeatSuppresionLabels(event: EventDetailUIModel): String {
        return SeatSupressionManager(
            configManager = configManager,
            eventTickets = TmxEventTicketsResponseBody.EventTicket(
                mSeatLabel = event.tickets?.firstOrNull()?.mSeatLabel,
                mSectionLabelOverride = TmxEventTicketsResponseBody.EventTicket.SuppressedLabel(
                    mSuppressed = event.tickets?.firstOrNull()?.mSectionLabelOverride?.mSuppressed ?: false,
                    mValue = event.tickets?.firstOrNull()?.mSectionLabelOverride?.mValue
                ),
                mRowLabelOverride = TmxEventTicketsResponseBody.EventTicket.SuppressedLabel(
                    mSuppressed = event.tickets?.firstOrNull()?.mRowLabelOverride?.mSuppressed ?: false,
                    mValue = event.tickets?.firstOrNull()?.mRowLabelOverride?.mValue
                ),
                mSeatLabelOverride = TmxEventTicketsResponseBody.EventTicket.SuppressedLabel(
                    mSuppressed = event.tickets?.firstOrNull()?.mSeatLabelOverride?.mSuppressed ?: false,
                    mValue = event.tickets?.firstOrNull()?.mSeatLabelOverride?.mValue
                ),
                mSectionLabel = event.tickets?.firstOrNull()?.mSectionLabel,
                mRowLabel = event.tickets?.firstOrNull()?.mRowLabel
            ),
            labels = object : SeatSupressionLabels {
                // The fallback titles come from string resources, while the display labels below
                // are derived from the first ticket's raw labels through getDisplayTextForLabel.
                override val generalAdmission: String = activity.getString(
                    R.string.tickets_general_admission_label
                )
                override val defaultSectionLabel: String = activity.getString(
                    R.string.tickets_section_label
                )
                override val defaultRowLabel: String = activity.getString(
                    R.string.tickets_row_label
                )
                override val defaultSeatLabel: String = activity.getString(
                    R.string.tickets_seat_label
                )
                override val displaySectionLabel: String? =
                    event.tickets?.firstOrNull()?.mSectionLabel.getDisplayTextForLabel()

                override val displayRowLabel: String? =
                    event.tickets?.firstOrNull()?.mRowLabel.getDisplayTextForLabel()

                override val displaySeatLabel: String? =
                    event.tickets?.firstOrNull()?.mSeatLabel.getDisplayTextForLabel()
            }
        ).invoke().run {
            "${section.title} ${section.value}, ${row.title} ${row.value}, ${seat.title} ${seat.value}"
        }
    }

    /**
     * Picks the richest plural message the data allows, in this order: sender, count and name;
     * sender and count; count and name; count alone. For example, a blank sender, a count of 2 and
     * a non-blank name select the ticketcount_eventname form. Without a ticket count it returns
     * null, and the header is hidden.
     */
    private fun getTransferMessage(event: EventDetailUIModel): Spanned? {
        val sender = buildSenderInfo(
            senderName = event.senderName,
            senderLastName = event.senderLastName,
            senderEmail = event.senderEmail
        )
        return when {
            !sender.isNullOrBlank() && event.ticketCount != null && event.eventName.isNullOrBlank().not() -> {
                R.plurals.tickets_transfer_in_app_details_message_with_sendername_ticketcount_eventname
            }
            !sender.isNullOrBlank() && event.ticketCount != null -> {
                R.plurals.tickets_transfer_in_app_details_message_with_sendername_ticketcount
            }
            event.ticketCount != null && event.eventName.isNullOrBlank().not() -> {
                R.plurals.tickets_transfer_in_app_details_message_with_ticketcount_eventname
            }
            event.ticketCount != null -> {
                R.plurals.tickets_transfer_in_app_details_message_with_ticketcount
            }
            else -> null
        }?.let {
            // Every branch that reaches here has a non-null ticketCount, so the ?: 0 fallbacks
            // never apply. The count both selects the plural form and fills a format argument, and
            // all three arguments are passed whichever form was chosen.
            HtmlCompat.fromHtml(
                activity.resources.getQuantityString(
                    it,
                    event.ticketCount ?: 0,
                    sender,
                    event.ticketCount ?: 0,
                    event.eventName ?: ""
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }

    private fun loadDate(model: EventDetailUIModel) {
        // A blank date hides the view instead of leaving an empty line.
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_date)!!.apply {
            context.run {
                // Rewrites only a three-part string, so "A, B, C" becomes "A, B @ C"; any other
                // shape, such as "A, B", is returned unchanged.
                fun formatDateString(testDate: String): String {
                    val parts = testDate.split(", ")
                    return if (parts.size == DATE_SPLIT_PARTS) {
                        "${parts[0]}, ${parts[1]} @ ${parts[2]}"
                    } else {
                        testDate
                    }
                }

                // The date arrives formatted for the user's locale by the details data mapper.
                model.date.takeIf { it.isNotBlank() }?.let {
                    visibility = View.VISIBLE
                    text = formatDateString(it)
                } ?: run { visibility = View.GONE }
            }
        }
    }

    private fun loadEventName(model: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_title)!!.apply {
            model.eventName?.let {
                visibility = View.VISIBLE
                text = it
                // A null streamingEvent counts as not streaming.
                if (model.streamingEvent == true) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.tickets_icon_live_stream,
                        0
                    )
                } else {
                    // Clearing the drawable matters when showDetails runs again on the same view;
                    // otherwise a live-stream icon from an earlier event would stay.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } ?: run { visibility = View.GONE }
        }
    }

    private fun loadHeader(model: EventDetailUIModel) {
        // The view is hidden only when getTransferMessage returns null, which happens only when
        // ticketCount is null.
        activity.findViewById<TextView>(R.id.tickets_transfer_inapp_details_message)!!.apply {
            getTransferMessage(model)?.let {
                visibility = View.VISIBLE
                text = it
            } ?: run { visibility = View.GONE }
        }
    }

    /**
     * Returns the shared instance, building it from the application context on first access. The
     * cached instance therefore refers to the application context rather than to this activity.
     */
    private val picasso: Picasso
        get() = sharedPicasso ?: Picasso.Builder(activity.applicationContext).build()
            .also { sharedPicasso = it }

    /**
     * Unlike the other loaders, this one never hides its view. fit() waits until the ImageView is
     * measured and then scales the image to its size.
     */
    private fun loadImage(model: EventDetailUIModel) {
        // One Picasso instance is built on first use and shared by every screen. The placeholder
        // shows until the image loads.
        picasso
            .load(model.eventImageLink)
            .placeholder(R.drawable.tickets_placeholder_event_image)
            .fit()
            .into(activity.findViewById<ImageView>(R.id.tickets_iv_event_image))
    }

    private fun loadNote(model: EventDetailUIModel) {
        activity.findViewById<TextView>(R.id.tickets_transfer_inapp_details_note)!!.apply {
            // A null or blank note hides the view. Otherwise a non-blank sender selects the
            // with-sender string, and the formatted result is parsed as HTML.
            model.note?.takeIf { it.isNotBlank() }?.let { note ->
                val sender = buildSenderInfo(
                    senderName = model.senderName,
                    senderLastName = model.senderLastName,
                    senderEmail = model.senderEmail
                )
                visibility = View.VISIBLE
                text = HtmlCompat.fromHtml(
                    if (!sender.isNullOrBlank()) {
                        activity.resources.getString(
                            R.string.tickets_transfer_in_app_details_note_with_sender,
                            sender,
                            note
                        )
                    } else {
                        activity.resources.getString(
                            R.string.tickets_transfer_in_app_details_note,
                            note
                        )
                    }, HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } ?: run { visibility = View.GONE }
        }
    }

    private fun loadSectionRowSeat(model: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_secrowseat)!!.apply {
            // No visibility change is made here, so this line stays in whatever state the layout
            // gives it, even when the event has no tickets.
            text = getSeatSuppresionLabels(model)
        }
    }

    private fun loadTicketsCount(model: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_tickets_sent)!!.apply {
            // The count both picks the plural form and fills the format argument; for example, 1
            // selects the "one" form and 3 the "other" form under English plural rules.
            model.ticketCount?.let { ticketsCount ->
                visibility = View.VISIBLE
                text =
                    activity.resources.getQuantityString(
                        R.plurals.tickets_event_tickets,
                        ticketsCount,
                        ticketsCount
                    )
            } ?: run { visibility = View.GONE }
        }
    }

    private fun loadVenue(model: EventDetailUIModel) {
        activity.findViewById<AppCompatTextView>(R.id.tickets_tv_event_venue)!!.apply {
            // Unlike the date, an empty but non-null venue is still shown.
            model.eventVenue?.let {
                visibility = View.VISIBLE
                text = it
            } ?: run { visibility = View.GONE }
        }
    }

    /**
     * Runs every loader against the same model and then resets the accept button. A button left in
     * its loading state by showLoading therefore becomes usable again once the details arrive.
     */
    override fun showDetails(event: EventDetailUIModel) {
        loadHeader(event)
        loadImage(event)
        loadEventName(event)
        loadDate(event)
        loadVenue(event)
        loadTicketsCount(event)
        loadSectionRowSeat(event)
        loadNote(event)
        activity.findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)!!.setNormalState()
    }

    override fun showError(errorMsg: String) {
        // Only a toast is shown and the button is left alone, so a button in its loading state
        // stays that way until showNormalState or showDetails is called.
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
    }

    override fun showLoading() {
        // The button is looked up again on each call rather than cached, so these methods act on
        // whatever view currently holds the id.
        activity.findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)!!.setLoadingState()
    }

    override fun showNormalState() {
        activity.findViewById<ButtonAcceptInvite>(R.id.tickets_transfer_inapp_details_accept_button)!!.setNormalState()
    }
}
