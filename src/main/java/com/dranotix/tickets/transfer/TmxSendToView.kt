/*
 * Collects the recipient's first name, last name and email or phone, and reports them to the
 * parent fragment through Callback. The parent is looked up on each use, so a parent that does not
 * implement Callback silently gets nothing. Each time the view is created the contact details are
 * reset. A tap on the button checks the fields in order and, only if all pass, hands over the name
 * and the contact and then signals that a recipient was entered.
 */
package com.dranotix.tickets.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.dranotix.tickets.R

/**
 * The "send to" step of the transfer dialog: the recipient's name and email or phone number.
 */
class TmxSendToView : Fragment() {

    /**
     * Implemented by the dialog that hosts this step.
     */
    interface Callback {
        fun onEnterRecipientSelected()
        fun resetContactDetails()
        fun setContactEmailOrPhone(emailOrPhone: String)
        fun setContactName(firstName: String?, lastName: String?)
    }

    private val callback: Callback?
        get() = parentFragment as? Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tickets_fragment_send_to, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this step starts with the contact details
        // reset.
        callback?.resetContactDetails()
        val firstName = view.findViewById<EditText>(R.id.tickets_et_first_name)!!
        val lastName = view.findViewById<EditText>(R.id.tickets_et_last_name)!!
        val emailOrPhone = view.findViewById<EditText>(R.id.tickets_et_email_or_phone)!!
        view.findViewById<View>(R.id.tickets_btn_enter_recipient)!!.setOnClickListener {
            // The contact is only trimmed and checked for being non-empty; its form as an email or
            // a phone number is not checked here.
            val contact = emailOrPhone.text.toString().trim()
            // Checking stops at the first blank field, so each tap shows one error, in the order
            // first name, last name, contact.
            when {
                firstName.text.isNullOrBlank() ->
                    firstName.error = getString(R.string.tickets_assign_new_contact_error_empty_first_name)
                lastName.text.isNullOrBlank() ->
                    lastName.error = getString(R.string.tickets_assign_new_contact_error_empty_last_name)
                contact.isEmpty() ->
                    emailOrPhone.error = getString(R.string.tickets_transfer_enter_email_or_phone)
                else -> callback?.run {
                    setContactName(firstName.text.toString(), lastName.text.toString())
                    setContactEmailOrPhone(contact)
                    // Comes last, so the dialog already holds the name and contact when it is told
                    // a recipient was entered.
                    onEnterRecipientSelected()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TmxSendToView = TmxSendToView()
    }
}
