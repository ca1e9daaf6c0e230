/*
 * Builds a column of check boxes from a ticket file and reports the checked tickets to the
 * enclosing transfer dialog. onViewCreated reads the file named in the arguments and fills boxes
 * and selected. It then wires each box so that checking one keeps the selection inside a single
 * order id (groupKey), and every change is pushed through report(). The two flow methods work on
 * boxes, so they find nothing before onViewCreated has run, and a box checked through them runs
 * the same listener as a tap. The companion factories write the Bundle keys that onViewCreated
 * reads back.
 */
package com.dranotix.tickets.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.moreticketactions.subscribeMoreTicketActions
import com.dranotix.tickets.transfer.TmxTransferDialogView
import com.dranotix.tickets.util.PresenceSdkFileUtils

/**
 * Seat picker of the transfer dialog: one check box per ticket stored under the given file name.
 * Seats of one order can be picked together; the order is the selection's group.
 */
class TmxSpecificSeatSelectionView : Fragment() {

    /**
     * Only the constant's name travels, stored under OPERATION by the factory.
     */
    enum class TicketOperation {
        TRANSFER,
        RESALE
    }

    /**
     * Insertion order is kept, so the list handed to the parent follows the order of checking, and
     * a ticket checked twice is held once.
     */
    private val selected = LinkedHashSet<EventTicket>()
    /**
     * Each box paired with its ticket in file order; the listeners use it to uncheck other seats,
     * and the flow methods use it to find seats.
     */
    private val boxes = mutableListOf<Pair<CheckBox, EventTicket>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tickets_fragment_seat_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        val tickets = PresenceSdkFileUtils.retrieveTicketList(context, args?.getString(FILE_NAME))
        // With no preselection key the list is empty and every box starts unchecked.
        val preselectedIds = args?.getStringArrayList(PRESELECTED_IDS).orEmpty()
        // Mutable because the listeners replace it; preselected seats are not checked against it.
        var groupKey = args?.getString(GROUP_KEY)
        val list = view.findViewById<LinearLayout>(R.id.tickets_ll_seats)!!
        // Emptied so that a recreated view does not keep boxes or tickets from the previous one.
        boxes.clear()
        selected.clear()
        tickets.forEach { ticket ->
            val box = CheckBox(requireContext()).apply {
                // Null parts are skipped, e.g. section "101", no row, seat "7" gives "101 · 7".
                text = listOfNotNull(ticket.mSectionLabel, ticket.mRowLabel, ticket.mSeatLabel).joinToString(" · ")
                // Set before any listener is attached, so initial checks report nothing; a ticket
                // without an id is never preselected.
                isChecked = ticket.mTicketId != null && ticket.mTicketId in preselectedIds
            }
            if (box.isChecked) selected.add(ticket)
            boxes.add(box to ticket)
            list.addView(box)
        }
        // Clearing groupKey on an empty selection lets the next check come from any order.
        fun report() {
            if (selected.isEmpty()) groupKey = null
            (parentFragment as? TmxTransferDialogView)?.setSelectedTickets(selected.toList(), groupKey)
        }
        boxes.forEach { (box, ticket) ->
            box.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    // A seat of another order starts a new selection.
                    if (groupKey != null && groupKey != ticket.mOrderId) {
                        selected.clear()
                        boxes.filter { it.second != ticket }.forEach { it.first.isChecked = false }
                    }
                    groupKey = ticket.mOrderId
                    selected.add(ticket)
                } else {
                    // Removing the last seat makes report() reset groupKey.
                    selected.remove(ticket)
                }
                report()
            }
        }
        // Preselected boxes fired no listener, so their state is reported once here.
        if (selected.isNotEmpty()) report()
        // Called after boxes is filled.
        subscribeMoreTicketActions()
    }

    /**
     * The seats of this picker that the web page asked to select, as (event id, ticket id) pairs.
     */
    fun getTransferableSelectedSeatsForMoreTicketActionsFlow(seats: List<EventTicket>): List<Pair<String, String>> =
        boxes.map { it.second }
            .filter { ticket -> seats.any { it.mTicketId != null && it.mTicketId == ticket.mTicketId } }
            .mapNotNull { ticket -> ticket.mTicketId?.let { (ticket.mEventId ?: "") to it } }

    /**
     * Setting isChecked fires the box listener, so the order rule applies; an already checked box
     * stays unchanged and reports nothing, and no match does nothing.
     */
    fun selectSeatsFromMoreTicketActionsFlow(eventId: String, ticketId: String) {
        boxes.firstOrNull { (_, ticket) -> ticket.mTicketId == ticketId && (ticket.mEventId ?: "") == eventId }
            ?.first?.isChecked = true
    }

    companion object {
        private const val FILE_NAME = "file_name"
        private const val OPERATION = "operation"
        private const val PRESELECTED_IDS = "preselected_ids"
        private const val GROUP_KEY = "group_key"

        /**
         * Passes null ids and a null group, so nothing starts checked and the first check sets the
         * group.
         */
        @JvmStatic
        fun newInstanceWithoutPreselectedSeats(fileName: String, operation: TicketOperation) =
            newInstanceWithPreselectedSeats(fileName, operation, null, null)

        @JvmStatic
        fun newInstanceWithPreselectedSeats(
            fileName: String,
            operation: TicketOperation,
            preselectedTicketIds: List<String>?,
            groupKey: String?
        ): TmxSpecificSeatSelectionView = TmxSpecificSeatSelectionView().apply {
            arguments = Bundle().apply {
                putString(FILE_NAME, fileName)
                putString(OPERATION, operation.name)
                // Copied into an ArrayList because the Bundle stores that type; a null list leaves
                // the key out.
                preselectedTicketIds?.let { putStringArrayList(PRESELECTED_IDS, ArrayList(it)) }
                // A null key is stored as null and read back as null.
                putString(GROUP_KEY, groupKey)
            }
        }
    }
}
