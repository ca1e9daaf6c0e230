/*
 * Connects the tickets pager and single-ticket views to the assign (transfer) feature through
 * shared helpers held by `AssignInjector`. A transfer can be started across a reload.
 * `refreshTicketsAndStartTransfer` records a pending request and refreshes, and
 * `initiateTransferOnReloadIfNeeded` later consumes it once. `observeAssignNavigation` handles the
 * navigation type last recorded by the sender flow, then resets it. The rest renders a ticket's
 * assign badge, title and buttons into a frame layout, maps event tickets to `TicketUI`, and
 * groups them into an `AssignInProgressUI` for editing an assignment.
 */
package com.dranotix.tickets.assign

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody
import com.dranotix.tickets.event_tickets.TmxSingleTicketVariantView
import com.dranotix.tickets.event_tickets.TmxTicketsPagerView
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity
import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.network.model.EventDate
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.NavigationType
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI.AssigneeUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI.AssignOperationUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI.ContactUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.TicketUI
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data.AssignEntity
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.navigation.TicketPreviewNavigation
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.TicketPreviewUI
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.ui.mapToUI
import com.dranotix.tickets.util.TmxWebUriHelper

// --- TmxTicketsPagerView extensions ---

fun TmxTicketsPagerView.initiateTransferOnReloadIfNeeded() {
    val senderTransferHelper = AssignInjector.senderTransferHelper
    // The pending flag is set by `refreshTicketsAndStartTransfer` before a refresh, so the reload
    // that follows is what reaches this check.
    if (senderTransferHelper.hasPendingTransferRequest()) {
        presenter.startTransfer()
        // The request is cleared only after the transfer starts, so any later reload does not
        // start it a second time.
        senderTransferHelper.clearTransferRequest()
    }
}

fun TmxSingleTicketVariantView.loadAssignState(
    context: Context,
    flTicketState: FrameLayout,
    ticketIdFromModel: String,
    eventTickets: List<TmxEventTicketsResponseBody.EventTicket>,
    eventId: String,
    eventName: String,
    assignEntity: AssignEntity,
    viewBarcodeTapped: () -> Unit,
    ticketDetailsTapped: () -> Unit
) {
    // Every ticket of the event goes into the `EventUI`, not only the one shown, because the edit
    // flow opened below works on the whole event.
    val eventUI = EventUI(eventId, eventName, eventTickets.map { it.mapToUI() }.toMutableList())

    // The current user is read here for the preview and read again inside `openAssignFlow`, so the
    // edit flow uses whoever is signed in at tap time.
    val ticketPreviewUI = assignEntity.mapToUI(AssignInjector.psdkBridge.getCurrentUser(), object : TicketPreviewNavigation {
        override fun openAssignFlow() {
            context.startActivity(AssignSenderActivity.editAssign(context, eventUI, eventTickets.toAssignInProgress(AssignInjector.psdkBridge.getCurrentUser())))
        }

        override fun openBarcodeScreen() {
            viewBarcodeTapped()
        }

        override fun openTicketDetailsScreen() {
            ticketDetailsTapped()
        }
    })

    // The assign view is drawn only when the entity belongs to this ticket, compared ignoring
    // case; otherwise `flTicketState` keeps whatever it already held.
    if (assignEntity.ticketId.equals(ticketIdFromModel, true)) {
        // The layout is inflated with attachToRoot false and then added after `removeAllViews`, so
        // a rebind replaces the earlier assign view instead of stacking another one.
        val assignState: View = LayoutInflater.from(context).inflate(R.layout.tickets_view_ticket_assign_info, flTicketState, false)
        flTicketState.removeAllViews()
        flTicketState.addView(assignState)

        // The `!!` casts make a layout without any of these ids fail at once with a
        // NullPointerException rather than later on a click.
        val tvAssignStatus = assignState.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_status)!!
        val tvAssignTitle = assignState.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_title)!!
        val tvAssignSubtitle = assignState.findViewById<AppCompatTextView>(R.id.tickets_tv_assign_subtitle)!!
        val btnViewDetails = assignState.findViewById<TextView>(R.id.tickets_btn_assign_view_details)!!
        val btnAssignViewBarcode = assignState.findViewById<LinearLayout>(R.id.tickets_btn_assign_view_barcode)!!
        val btnManageTicket = assignState.findViewById<TextView>(R.id.ticket_btn_assign_manage)!!

        tvAssignTitle.text = ticketPreviewUI.title
        // A null subtitle uses INVISIBLE rather than GONE, so the row keeps its space.
        ticketPreviewUI.subtitle?.let {
            tvAssignSubtitle.visibility = View.VISIBLE
            tvAssignSubtitle.text = it
        } ?: run {
            tvAssignSubtitle.visibility = View.INVISIBLE
        }
        // Only PENDING and ACCEPTED get a coloured badge; any other status hides it. Because the
        // view is inflated fresh on each call, a hidden badge does not carry over to the next
        // bind.
        when (ticketPreviewUI.status) {
            TicketPreviewUI.STATUS.PENDING -> {
                tvAssignStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.tickets_tm_brand_blue))
                tvAssignStatus.text = context.getString(R.string.tickets_assign_pending)
            }
            TicketPreviewUI.STATUS.ACCEPTED -> {
                tvAssignStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.tickets_your_ticket_sell_price_color))
                tvAssignStatus.text = context.getString(R.string.tickets_assign_accepted)
            }
            else -> {
                tvAssignStatus.visibility = View.INVISIBLE
            }
        }

        // Each button works only when its callback is present; a null callback hides the button
        // rather than leaving it with no listener.
        ticketPreviewUI.ticketDetailsButtonCallback?.let { ticketDetailsButtonCallback -> btnViewDetails.setOnClickListener { ticketDetailsButtonCallback() } }
            ?: run { btnViewDetails.visibility = View.INVISIBLE }
        ticketPreviewUI.viewTicketButtonCallback?.let { viewTicketButtonCallback -> btnAssignViewBarcode.setOnClickListener { viewTicketButtonCallback() } }
            ?: run { btnAssignViewBarcode.visibility = View.INVISIBLE }
        ticketPreviewUI.manageTicketButtonCallback?.let { manageTicketButtonCallback -> btnManageTicket.setOnClickListener { manageTicketButtonCallback() } }
            ?: run { btnManageTicket.visibility = View.INVISIBLE }
    }
}

fun TmxTicketsPagerView.observeAssignNavigation() {
    with(AssignInjector.senderNavigationManager) {
        // The navigation type is read once and acted on, and `resetNavigation` always follows,
        // whatever branch ran, so the same navigation is not handled on a later call.
        when (getCurrentNavigationType()) {
            NavigationType.FAQ -> {
                // The FAQ address comes from a string resource and opens in the in-app web view.
                TmxWebUriHelper.openWebUriWebView(requireContext(), getString(R.string.tickets_assign_faq_url))
            }
            NavigationType.TRANSFER -> {
                // TRANSFER does not start the transfer directly; it refreshes first and lets the
                // reload path start it.
                refreshTicketsAndStartTransfer()
            }
            NavigationType.MY_TICKETS -> {
                presenter.handleRefreshTicketsView()
            }
            else -> {
                // NO-OP
            }
        }
        resetNavigation()
    }
}

fun TmxTicketsPagerView.refreshTicketsAndStartTransfer() {
    with(AssignInjector) {
        // The request must be recorded before the refresh, or the reload would find no pending
        // transfer and `initiateTransferOnReloadIfNeeded` would do nothing.
        senderTransferHelper.initiateTransferRequest()
        presenter.handleRefreshTicketsView()
    }
}

// --- EventDate / EventTicket mappings ---

fun EventDate.mapToTmxEventDate() = TmxEventListResponseBody.EventDate(
    datetime = datetime,
    date = date,
    time = time,
    datetimeUtc = datetimeUtc,
    datetimeOffset = datetimeOffset,
    multiDay = multiDay,
    hasDateOverride = hasDateOverride,
    hasTimeOverride = hasTimeOverride,
    duration = duration,
    timezone = timezone,
    endApproximate = endApproximate
)

/**
 * Null ticket ids become "" and missing section, row or seat labels become "-". A status is
 * AVAILABLE only when its text equals "AVAILABLE" ignoring case, so "available" maps to AVAILABLE
 * while null or any other text maps to INELIGIBLE. Only ARCHTICS-sourced tickets are
 * assign-eligible.
 */
fun TmxEventTicketsResponseBody.EventTicket.mapToUI() =
    TicketUI(
        ticketId = mTicketId ?: "",
        label = AssignInjector.psdkBridge.getStringResource(R.string.tickets_assign_seat_information, mSectionLabel ?: "-", mRowLabel ?: "-", mSeatLabel ?: "-"),
        status = if (mTransferStatus?.equals("AVAILABLE", true) == true) TicketUI.Status.AVAILABLE else TicketUI.Status.INELIGIBLE,
        assignStatus = if (assignStatus?.equals("AVAILABLE", true) == true) TicketUI.Status.AVAILABLE else TicketUI.Status.INELIGIBLE,
        scanned = assign?.status?.equals("SCANNED", true) == true,
        assignEligible = source == EventSource.ARCHTICS
    )

// The first non-dependant ticket assigned to the current user becomes the in-progress operation;
// further own tickets are listed separately, and tickets of other recipients are grouped by contact.
fun List<TmxEventTicketsResponseBody.EventTicket>.toAssignInProgress(currentUser: CurrentUser): AssignInProgressUI {
    val selfTickets = mutableListOf<TicketUI>()
    val assignees = mutableListOf<AssigneeUI>()
    // Duplicates are removed by ticket id, keeping the first occurrence; tickets with no assign or
    // no recipient are skipped below.
    val uniqueTickets = distinctBy { it.mTicketId }
    var assignOperationUI: AssignOperationUI? = null
    var firstSelfTicket: TicketUI? = null
    uniqueTickets.forEach { eventTicket ->
        eventTicket.assign?.let { assign ->
            assign.recipient?.let { assignCustomer ->
                val currentTicketUI = eventTicket.mapToUI()
                when {
                    // A ticket counts as the user's own if its assign type is SELF or the
                    // recipient's email or phone matches the current user's.
                    assign.assignType == "SELF"
                            || assignCustomer.email.isEqualsTo(currentUser.email)
                            || assignCustomer.phone.isEqualsTo(currentUser.phone) -> {
                        // Example: own tickets A (dependant), B and C arrive in that order. A goes
                        // to `selfTickets`, B becomes `firstSelfTicket` and supplies the operation
                        // id, and C goes to `selfTickets`.
                        if (!assign.dependant && firstSelfTicket == null) {
                            assignOperationUI = AssignOperationUI(assign.id, "")
                            firstSelfTicket = currentTicketUI
                        } else {
                            selfTickets.add(currentTicketUI)
                        }
                    }
                    else -> {
                        // The contact info is the phone when it is non-null, else the email, else
                        // "". The type is PHONE only for a non-blank phone.
                        val contactUI = ContactUI(
                            assignCustomer.firstName ?: "",
                            assignCustomer.lastName ?: "",
                            assignCustomer.phone ?: assignCustomer.email ?: "",
                            if (!assignCustomer.phone.isNullOrBlank()) ContactUI.Type.PHONE else ContactUI.Type.MAIL
                        )
                        // Only "accepted", compared ignoring case, gives ACCEPTED; any other
                        // status, including null, gives PENDING.
                        val status = if (assign.status.equals("accepted", true))
                            AssigneeUI.Status.ACCEPTED
                        else AssigneeUI.Status.PENDING
                        // Each non-dependant ticket opens a new assignee entry, even when that
                        // contact already has one.
                        if (!assign.dependant) {
                            assignees.add(AssigneeUI(contactUI, currentTicketUI, status, mutableListOf(), AssignOperationUI(assign.id, "")))
                        } else {
                            // A dependant ticket attaches to the first assignee whose contact info
                            // matches ignoring case. If its primary ticket has not been seen yet
                            // in list order, no match exists and the ticket is left out.
                            val index = assignees.indexOfFirst { it.contact!!.info.equals(contactUI.info, true) }
                            if (index != -1) {
                                val assignATicket = assignees[index]
                                // The assignee is replaced with a copy holding a new list rather
                                // than having its list changed in place.
                                assignees[index] = assignATicket.copy(dependantTickets = assignATicket.dependantTickets!!.toMutableList().apply { add(currentTicketUI) })
                            }
                        }
                    }
                }
            }
        }
    }
    // `assignOperationUI` and `firstSelfTicket` are both null when the user has no non-dependant
    // own ticket.
    return AssignInProgressUI(assignOperationUI, firstSelfTicket, selfTickets, assignees)
}
