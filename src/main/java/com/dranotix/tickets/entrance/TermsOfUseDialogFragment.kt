package com.dranotix.tickets.entrance

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dranotix.tickets.R

/**
 * Asks the member to accept the terms of use before the tickets are shown; declining logs out.
 */
class TermsOfUseDialogFragment : DialogFragment() {

    interface TermsOfUseListener {
        fun onTermsAccepted()

        fun onTermsRejected()
    }

    var listener: TermsOfUseListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
            .setTitle(R.string.tickets_terms_of_use_title)
            .setMessage(R.string.tickets_terms_of_use_message)
            .setPositiveButton(R.string.tickets_terms_of_use_accept) { _, _ ->
                justAccepted = true
                listener?.onTermsAccepted()
            }
            .setNegativeButton(R.string.tickets_terms_of_use_decline) { _, _ ->
                listener?.onTermsRejected()
            }
            .create()
    }

    companion object {
        /**
         * Set when the member accepts, so a reload right after does not ask again.
         */
        @JvmStatic
        var justAccepted: Boolean = false
            private set

        @JvmStatic
        fun newInstance(): TermsOfUseDialogFragment = TermsOfUseDialogFragment()

        @JvmStatic
        fun clearJustAcceptedFlag() {
            justAccepted = false
        }
    }
}
