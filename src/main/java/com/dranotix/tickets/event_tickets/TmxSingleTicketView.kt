/*
 * Shows one ticket as a pager page. newInstance packs the ticket, event info, position and flags
 * into the arguments, and onViewCreated reads them back to fill the card, seat line, loading bar
 * and two buttons. Event name and image fall back to the event info when the ticket lacks them.
 * View-ticket asks the parent TmxTicketsPagerView to open the barcode screen at this page's
 * position. Save-to-phone asks the hosting activity through one of two callback interfaces.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.safetix.GoogleBindingModel

/**
 * One page of the tickets pager: the ticket card (event, seat, state) with its view-ticket and
 * save-to-phone buttons.
 */
open class TmxSingleTicketView : Fragment() {

    /** Saves a ticket to the phone's wallet from the given URL. */
    interface AndroidPayCallback {
        /**
         * Called when the activity implements this and the ticket needs no binding, or the
         * activity lacks GoogleWalletCallback. url is the wallet save link built from the pass
         * JWT.
         */
        fun onSaveToPhoneTapped(eventTicket: TmxEventTicketsResponseBody.EventTicket, url: String)
    }

    /** Binds the wallet to the member's Google account before a ticket can be saved. */
    interface GoogleWalletCallback {
        /**
         * Called when the ticket's delivery requires binding and the activity implements this.
         * ticketId is empty when the ticket has no id.
         */
        fun launchSignInWithGoogle(androidWalletJwt: String, ticketId: String)
    }

    companion object {
        private const val ARG_TICKET = "single_ticket"
        private const val ARG_EVENT_INFO = "selected_event"
        private const val ARG_POSITION = "ticket_position"
        private const val ARG_SHOW_VIEW_TICKET = "show_view_ticket"
        private const val ARG_LOADING = "tickets_loading"

        /**
         * A ticket with an assign gets the TmxSingleTicketVariantView subclass, which adds the
         * assign state on top of the same card. Every other ticket gets this base page. Both read
         * the same argument keys.
         */
        fun newInstance(
            ticket: TmxEventTicketsResponseBody.EventTicket,
            eventInfo: TmxEventListModel.EventInfo?,
            position: Int,
            showViewTicketButton: Boolean,
            ticketsLoading: Boolean,
        ): TmxSingleTicketView = (if (ticket.assign != null) TmxSingleTicketVariantView() else TmxSingleTicketView()).apply {
            // Arguments survive fragment re-creation, so the page rebuilds from them alone. The
            // ticket goes in as Serializable and the event info as Parcelable, which may be null.
            arguments = Bundle().apply {
                putSerializable(ARG_TICKET, ticket)
                putParcelable(ARG_EVENT_INFO, eventInfo)
                putInt(ARG_POSITION, position)
                putBoolean(ARG_SHOW_VIEW_TICKET, showViewTicketButton)
                putBoolean(ARG_LOADING, ticketsLoading)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tickets_view_single_ticket, container, false)

    /** The ticket of the page. */
    protected val ticket: TmxEventTicketsResponseBody.EventTicket?
        get() = requireArguments().getSerializable(ARG_TICKET) as? TmxEventTicketsResponseBody.EventTicket

    /** Opens the barcode screen at this page's ticket. */
    protected fun showBarcode() {
        (parentFragment as? TmxTicketsPagerView)?.barcodeSelected(requireArguments().getInt(ARG_POSITION), false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // Without a readable ticket the page stays as inflated, with no card content and no click
        // listeners.
        val ticket = ticket ?: return
        val eventInfo: TmxEventListModel.EventInfo? = args.getParcelable(ARG_EVENT_INFO)
        val loading = args.getBoolean(ARG_LOADING)

        val card = view.findViewById<BrandingTicketImage>(R.id.tickets_branding_ticket_image)!!
        card.showEventDetails(ticket.mEventName ?: eventInfo?.mEventName, ticket.mTicketTypeDescription, ticket.mStreamingEvent)
        card.showEventImage(ticket.mEventImageLink ?: eventInfo?.mEventImageLink)
        card.showOverlayForState(TmxSingleTicketPresenter(ticket).getOrderState())
        view.findViewById<TextView>(R.id.tickets_tv_seat_location)!!.text = seatLocation(requireContext(), ticket)
        // While tickets are loading, the progress bar shows and both buttons hide, whatever the
        // other flags say.
        view.findViewById<ProgressBar>(R.id.tickets_pb_ticket_loading)!!.visibility = if (loading) View.VISIBLE else View.GONE

        view.findViewById<Button>(R.id.tickets_btn_view_ticket)!!.apply {
            visibility = if (args.getBoolean(ARG_SHOW_VIEW_TICKET) && !loading) View.VISIBLE else View.GONE
            setOnClickListener { showBarcode() }
        }
        val jwt = ticket.mDelivery?.androidWalletJwt
        view.findViewById<Button>(R.id.tickets_btn_save_to_phone)!!.apply {
            // Save-to-phone needs a non-empty wallet JWT. The listener still returns early on
            // null, so a tap without a JWT does nothing.
            visibility = if (jwt.isNullOrEmpty() || loading) View.GONE else View.VISIBLE
            setOnClickListener { onSaveToPhone(ticket, jwt ?: return@setOnClickListener) }
        }
    }

    /**
     * A wallet that must first be bound to the member's account signs in; otherwise the ticket is
     * saved from the wallet's save link.
     */
    private fun onSaveToPhone(ticket: TmxEventTicketsResponseBody.EventTicket, jwt: String) {
        // activity is null once the fragment is detached, so a tap then does nothing. An activity
        // implementing neither callback also ignores the tap. When binding is required but the
        // activity lacks GoogleWalletCallback, the tap falls through to AndroidPayCallback.
        val host = activity
        if (ticket.mDelivery?.bindingRequired == true && host is GoogleWalletCallback) {
            host.launchSignInWithGoogle(jwt, ticket.mTicketId.orEmpty())
        } else if (host is AndroidPayCallback) {
            host.onSaveToPhoneTapped(ticket, GoogleBindingModel.saveUrl(jwt))
        }
    }
}

/** Section, row and seat of the ticket as the seat suppression rules let them show. */
internal fun seatLocation(context: Context, ticket: TmxEventTicketsResponseBody.EventTicket): String {
    val labels = object : SeatSupressionLabels {
        override val displaySeatLabel: String = getDisplayTextForLabel(ticket.mSeatLabel)
        override val displayRowLabel: String = getDisplayTextForLabel(ticket.mRowLabel)
        override val displaySectionLabel: String = getDisplayTextForLabel(ticket.mSectionLabel)
        override val defaultSeatLabel: String = context.getString(R.string.tickets_seat_label)
        override val defaultRowLabel: String = context.getString(R.string.tickets_row_label)
        override val generalAdmission: String = context.getString(R.string.tickets_general_admission_label)
        override val defaultSectionLabel: String = context.getString(R.string.tickets_section_label)
    }
    // For example, section 101, row B and seat 5 with no overrides give each default title
    // followed by its value, joined by three spaces. A suppressed row has an empty value and is
    // dropped. A general admission ticket shows the general admission text as its section value.
    val seats = SeatSupressionManager(ConfigManager.getInstance(context), ticket, labels).invoke()
    return listOf(seats.section, seats.row, seats.seat)
        .filter { it.value.isNotEmpty() }
        .joinToString("   ") { "${it.title} ${it.value}" }
}
