/*
 * Shows the recipient and seats that the dialog passed in as fragment arguments, and keeps hold of
 * the note field. Each value is read from the arguments again on every use, so all of them survive
 * the fragment being recreated. When the dialog's send button fires, sendInitiatedTransfer pushes
 * the trimmed note into the parent dialog, checks the form, and hands the dialog's presenter the
 * connection state and the result of that check. Nothing is sent unless the fragment sits inside a
 * TmxTransferDialogView.
 */
package com.dranotix.tickets.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.network.TmxNetworkUtil

/**
 * The last step of the transfer dialog: who gets which seats, with an optional note. The dialog's
 * send button calls sendInitiatedTransfer.
 */
class TmxSendTicketsView : Fragment() {

    private val firstName: String? get() = arguments?.getString(FIRST_NAME)
    private val lastName: String? get() = arguments?.getString(LAST_NAME)
    private val email: String? get() = arguments?.getString(EMAIL)
    private val phone: String? get() = arguments?.getString(PHONE)

    /**
     * The seats are stored as a Serializable ArrayList; a missing value, or one of another type,
     * reads as an empty list.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val tickets: List<EventTicket>
        get() = (arguments?.getSerializable(TICKETS) as? ArrayList<EventTicket>).orEmpty()

    private var noteView: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tickets_fragment_send_tickets, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tickets_tv_recipient)!!.text =
            listOfNotNull(
                listOfNotNull(firstName, lastName).joinToString(" ").takeIf { it.isNotBlank() },
                email?.takeIf { it.isNotBlank() },
                phone?.takeIf { it.isNotBlank() }
            ).joinToString("\n")
        // Each seat becomes "section · row · seat" with null labels left out; for example, 101,
        // null, 7 shows "101 · 7".
        view.findViewById<TextView>(R.id.tickets_tv_seats)!!.text =
            tickets.joinToString("\n") { ticket ->
                listOfNotNull(ticket.mSectionLabel, ticket.mRowLabel, ticket.mSeatLabel).joinToString(" · ")
            }
        // Kept so the note can be read at send time; it stays null until the view exists.
        noteView = view.findViewById(R.id.tickets_et_note)
    }

    /**
     * Hands the note to the dialog and sends the transfer through its presenter.
     */
    suspend fun sendInitiatedTransfer() {
        // Without a TmxTransferDialogView parent the method returns and nothing is sent.
        val dialog = parentFragment as? TmxTransferDialogView ?: return
        // A blank note is passed as null, not as an empty string.
        dialog.setNote(noteView?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        // Valid only with at least one seat and either an email or a phone; names are not checked
        // here.
        val isFormInputValid = tickets.isNotEmpty() && (!email.isNullOrBlank() || !phone.isNullOrBlank())
        dialog.presenter.onTransferClicked(
            TmxNetworkUtil.isDeviceConnected(),
            isFormInputValid,
            dialog.initiateTransferListener
        )
    }

    companion object {
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val EMAIL = "email"
        private const val PHONE = "phone"
        private const val TICKETS = "tickets"

        /**
         * The dialog passes the recipient's first and last name, email and phone, then the seats.
         */
        @JvmStatic
        fun getInstance(
            firstName: String?,
            lastName: String?,
            email: String?,
            phone: String?,
            tickets: List<EventTicket>?
        ): TmxSendTicketsView = TmxSendTicketsView().apply {
            // The seats are copied into an ArrayList because putSerializable needs a Serializable
            // value; null becomes an empty list.
            arguments = Bundle().apply {
                putString(FIRST_NAME, firstName)
                putString(LAST_NAME, lastName)
                putString(EMAIL, email)
                putString(PHONE, phone)
                putSerializable(TICKETS, ArrayList(tickets.orEmpty()))
            }
        }
    }
}
