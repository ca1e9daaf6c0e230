/*
 * Shows the confirmation dialog for cancelling a transfer, reading all ids from its arguments
 * Bundle and passing them to a CancelTransferPresenter. Confirming dismisses the dialog and starts
 * the cancellation, while the other button clears the presenter's model so no request can be sent.
 * setListener must be called before onCreate, since onCreate is the only place the stored listener
 * is pushed to the presenter.
 */
package com.dranotix.tickets.transfer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.dranotix.tickets.databinding.TicketsFragmentCancelDialogBinding
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.EventSource

internal class CancelTransferView() : DialogFragment() {

    companion object {
        /**
         * Creates an instance of [CancelTransferView] from the specified [Bundle].
         * @param args [Bundle] with the required information
         * @return [CancelTransferView]
         */
        @JvmStatic
        fun newInstance(args: Bundle): CancelTransferView {
            val fragment = CancelTransferView()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each argument is read lazily on first access, so the arguments Bundle has to be set, as
     * newInstance does, before these are used.
     */
    private val transferId by lazy {
        arguments?.getString("transfer_id")
    }
    private val orderId by lazy {
        arguments?.getString("order_id")
    }
    /**
     * A missing value, or one that is not an EventSource, gives null here.
     */
    private val source by lazy {
        arguments?.getSerializable("event_source") as? EventSource
    }
    private val isStreamingEvent by lazy {
        arguments?.getBoolean("is_streaming_event", false) ?: false
    }
    private val eventId by lazy {
        arguments?.getString("event_id")
    }
    private val eventCode by lazy {
        arguments?.getString("event_code")
    }
    private val encodedOrderId by lazy {
        arguments?.getString("encode_order_id")
    }
    /**
     * Created on first access, which is in onCreate; the presenter takes this view and the same
     * arguments, from which it reads the transfer quantity.
     */
    private val presenter by lazy {
        CancelTransferPresenter(this, arguments)
    }
    private var _binding: TicketsFragmentCancelDialogBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding: TicketsFragmentCancelDialogBinding
        get() = _binding!!

    private var listener: TmxCancelTransferListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setListener(listener)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TicketsFragmentCancelDialogBinding.inflate(inflater, container, false)
        binding.run {
            ticketsBtnCancel.setOnClickListener {
                // After this the presenter's model is null, so any later cancelTransfer only sends
                // analytics and queues no request.
                presenter.clearState()
                dismiss()
            }
            ticketsBtnOkay.setOnClickListener {
                dismiss()
                // Arguments are positional: transfer_id is passed as originalTransferId and
                // order_id as transferId.
                presenter.cancelTransfer(
                    transferId,
                    orderId,
                    source,
                    isStreamingEvent,
                    eventId,
                    eventCode,
                    encodedOrderId
                )
            }
        }
        return binding.root
    }

    /**
     * Sends analytic event for the ticket transfer cancel.
     */
    fun sendTransferCancelAnalyticEvent() {
        // Called by the presenter when cancellation starts; the extras hold the transfer_id and
        // order_id arguments, either of which may be null.
        val analyticsHandler = UserAnalyticsDelegate.handler
        val extra = Bundle().apply {
            putString(UserAnalyticsActions.ActionData.CANCEL_TRANSFER_ID.actionDataName, transferId)
            putString(UserAnalyticsActions.ActionData.CANCEL_TRANSFER_ORDER_ID.actionDataName, orderId)
        }
        analyticsHandler.sendAnalyticsEvent(
            UserAnalyticsDelegate.AnalyticsData(
                UserAnalyticsActions.Action.ACTION_TRANSFERCANCELLED.actionName, extra
            )
        )
    }

    fun setListener(listener: TmxCancelTransferListener?) {
        this.listener = listener
    }
}
