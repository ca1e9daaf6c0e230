/*
 * Runs a three-step ticket transfer bottom sheet: seat selection, recipient entry and a
 * confirmation screen, each shown as one child fragment swapped into a shared container. The
 * fragment is the passive view of TmxTransferDialogPresenter. Taps and recipient input go to the
 * presenter, and the presenter calls back the show* methods to change step. The presenter, its
 * model and the ticket list are built lazily from the file named by the "event_tickets" argument,
 * so they first exist once onViewCreated sets the view and starts the presenter. The current page
 * drives back-key handling, and errors and dismissal are reported to a parent fragment that
 * implements TmxInitiateTransferListener.
 */
package com.dranotix.tickets.transfer

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dranotix.tickets.R
import com.dranotix.tickets.base.TmxBaseBottomSheetFragment
import com.dranotix.tickets.common.TmxSpecificSeatSelectionView
import com.dranotix.tickets.databinding.TicketsFragmentBaseBottomSheetBinding
import com.dranotix.tickets.event_tickets.EventTicketsInterface
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.moreticketactions.getTicketIdsFromEventTickets
import com.dranotix.tickets.moreticketactions.subscribeMoreTicketActions
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.tickets.util.TmxToast
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * The parent of the ticket transfer flow of fragments: seat selection, send to and send tickets.
 * It structures the flow and holds the back, forward and initiate transfer buttons.
 * Implements TmxSendToView.Callback to forward recipient input from TmxSendToView to the presenter.
 */
class TmxTransferDialogView : TmxBaseBottomSheetFragment(), TmxTransferDialogContract.View,
    TmxSendToView.Callback {
    private lateinit var binding: TicketsFragmentBaseBottomSheetBinding

    /**
     * Built on first access. Building the model calls requireContext(), so this must not be
     * touched before the fragment is attached.
     */
    internal val presenter: TmxTransferDialogPresenter by lazy {
        TmxTransferDialogPresenter(model)
    }

    /**
     * Name of a stored ticket file passed in the arguments. It is null when no arguments were set
     * or the key is absent.
     */
    private val fileName: String? by lazy { arguments?.getString("event_tickets") }

    /**
     * Read once, on first access, from the file named by fileName, and then cached for the model.
     */
    private val tickets: List<EventTicket> by lazy {
        PresenceSdkFileUtils.retrieveTicketList(
            context,
            fileName
        )
    }

    private val userInfoManager by lazy { UserInfoManager.getInstance(requireContext()) }
    private val transferDetailsRepo: TmxTransferDetailsRepo by lazy { TmxTransferDetailsRepoImpl(context) }
    private val requestQueue: TmxNetworkRequestQueue by lazy {
        TmxNetworkRequestQueue.getInstance(requireContext())
    }

    private val model: TmxTransferDialogModel by lazy {
        TmxTransferDialogModel(
            requireContext(),
            emailPattern,
            requestQueue,
            tickets,
            transferDetailsRepo,
            userInfoManager,
            ConfigManager.getInstance(requireContext())
        )
    }

    /**
     * Evaluated once and cached. When the parent does not implement the interface, the cast
     * failure is logged and the value is null, so every callback through it is skipped.
     */
    internal val initiateTransferListener: TmxInitiateTransferListener? by lazy {
        try {
            parentFragment as TmxInitiateTransferListener
        } catch (exception: ClassCastException) {
            Log.e(TAG, "TmxTicketsPagerView must implement TmxInitiateTransferListener", exception)
            null
        }
    }

    private val emailPattern by lazy {
        Pattern.compile("[a-zA-Z0-9_.\\-+%]+@(?:(?:[a-zA-Z0-9\\-]+\\.)+[a-z]{2,}|\\[\\d{1,3}(?:\\.\\d{1,3}){3}])")
    }

    /**
     * The step fragment most recently passed to showFragment, which the initiate button checks for
     * the send-tickets screen.
     */
    private var childFragment: Fragment? = null
    /**
     * Null until the presenter first shows a step; the back-key listener treats null like seat
     * selection.
     */
    private var page: TransferPage? = null

    companion object {
        private const val HIGH_DIALOG = 480f
        private val TAG = TmxTransferDialogView::class.java.simpleName
        /**
         * With null args no arguments are set, so fileName resolves to null.
         */
        fun getInstance(
            args: Bundle?
        ): TmxTransferDialogView {
            val fragment = TmxTransferDialogView()
            if (args != null) {
                fragment.arguments = args
            }
            return fragment
        }
    }

    override fun dismissWithStateLoss() {
        dismissAllowingStateLoss()
    }

    /**
     * Shared by the forward label and, on the send-tickets step, the back label. Both call the
     * presenter's sendToTapped.
     */
    fun nextScreen() {
        presenter.sendToTapped()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TicketsFragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Lets the parent react once the sheet is closed, whichever way it was closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        initiateTransferListener?.onTransferDismissed()
    }

    override fun onEnterRecipientSelected() {
        presenter.enterRecipientTapped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setView comes before start so that any view call made while starting reaches this
        // fragment.
        presenter.setView(this)
        presenter.start()
        subscribeMoreTicketActions()
        setHeight(HIGH_DIALOG)

        // A tap does something only while the current child is the send-tickets screen. The call
        // runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        binding.ticketsBtnInitiateTransfer.setOnClickListener {
            // This is just initiating the transfer call.
            (childFragment as? TmxSendTicketsView)?.let { sendTicketsView ->
                lifecycleScope.launch { sendTicketsView.sendInitiatedTransfer() }
            }
        }
        CommonUtils.changeButtonsToBranding(
            requireContext(),
            binding.ticketsBtnInitiateTransfer
        )
        binding.ticketsTvBack.setOnClickListener {
            presenter.backToSeatsTapped()
        }

        val ticketsTvForward = binding.ticketsTvForward
        ticketsTvForward.setText(R.string.tickets_transfer_send_to)
        ticketsTvForward.setOnClickListener { nextScreen() }

        // Returning true consumes the key. Only a back ACTION_DOWN on the send-to or send-tickets
        // page is consumed, so the dialog stays open without changing page. On seat selection, a
        // null page or any other key, false lets the dialog handle it as usual.
        requireDialog().setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
            if (!(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN)) {
                false
            } else if (page === TransferPage.PAGE_SEAT_SELECTION) {
                false
            } else {
                page === TransferPage.PAGE_SEND_TO || page === TransferPage.PAGE_SEND_TICKETS
            }
        })
    }

    override fun resetContactDetails() {
        presenter.resetContactDetails()
    }

    /**
     * Needs the hosting activity to implement EventTicketsInterface when onOff is true. Does
     * nothing when there is no window or the sheet's parent lacks CoordinatorLayout params.
     */
    fun scrollToBottomWithKeyboardOn(onOff: Boolean) {
        val window = requireDialog().window

        if (window != null) {
            val parentView = requireView().parent as? ViewGroup
            (parentView?.layoutParams as? CoordinatorLayout.LayoutParams)?.let { p ->
                // Neutral the margin settings in case, it is already set.
                p.topMargin = 0
                // Clearing both margins first makes repeated calls idempotent instead of adding
                // offsets.
                p.bottomMargin = 0

                if (onOff) {
                    val keyboardHeight =
                        (activity as EventTicketsInterface).calcSoftKeyboardSize()

                    // Shift the dialog up by the keyboard height.
                    p.topMargin = -keyboardHeight
                    // For a 700 px keyboard, topMargin becomes -700 and bottomMargin 700, moving
                    // the sheet up by exactly the keyboard height.
                    p.bottomMargin = keyboardHeight
                    // Let keyboard hover over fragment
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                } else {
                    // Turning the shift off restores panning so the system again keeps focused
                    // fields visible.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                }
                // Assigning the params back makes the parent apply the changed margins.
                parentView.layoutParams = p
            }
        }
    }

    override fun setContactEmailOrPhone(emailOrPhone: String) {
        presenter.setContactEmailOrPhone(emailOrPhone)
    }

    override fun setContactName(firstName: String?, lastName: String?) {
        presenter.setContactName(firstName, lastName)
    }

    fun setNote(note: String?) {
        presenter.setNote(note)
    }

    /**
     * Refreshes the labels from the selection count and then hands the selection and group key to
     * the presenter. With 3 tickets both plurals read for 3 and forward is enabled. With 0 tickets
     * the message is hidden and forward disabled.
     */
    fun setSelectedTickets(eventTickets: List<EventTicket>, groupKey: String?) {
        val count = eventTickets.size
        binding.ticketsBtnInitiateTransfer.text = resources.getQuantityString(
            R.plurals.tickets_button_text_send_tickets_plural,
            count,
            count
        )

        val ticketsTvMessageSend = binding.ticketsTvMessageSend
        ticketsTvMessageSend.text = ticketsTvMessageSend.resources.getQuantityString(
            R.plurals.tickets_transfer_quantity_selected_plural,
            count,
            count
        )
        // Announced on every update, including when the count drops to zero.
        ticketsTvMessageSend.announceForAccessibility(
            getString(R.string.tickets_transfer_quantity_selected_to_transfer, count)
        )
        ticketsTvMessageSend.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.ticketsTvForward.isEnabled = count > 0
        presenter.setSelectedTickets(eventTickets)
        presenter.setSelectedGroupKey(groupKey)
    }

    override fun showError(e: TmxTransferError?) {
        // A null error is ignored rather than forwarded.
        e?.let { initiateTransferListener?.onTransferInitiateError(it) }
    }

    override fun showErrorMessageToRetry() = binding.ticketsBtnInitiateTransfer.setText(R.string.tickets_transfer_initiate_retry)

    override fun showNeedDifferentRecipientDialog() = DialogUtils.showNeedDifferentRecipientDialog(requireContext(), null)

    override fun showOfflineError() {
        TmxToast.showLong(context, R.string.tickets_tmx_error_view_offline_error)
    }

    /**
     * While showing, the dialog is locked and the clickable overlay absorbs touches so no step can
     * be changed mid-request.
     */
    override fun showProgress(show: Boolean) {
        setDialogLocked(show)
        binding.ticketsFlProgress.visibility = if (show) View.VISIBLE else View.GONE

        val resellOverlayMain = binding.ticketsResellOverlayMain
        resellOverlayMain.visibility = if (show) View.VISIBLE else View.GONE
        resellOverlayMain.isClickable = show
    }

    /**
     * Forward starts disabled and is re-enabled only by setSelectedTickets once a non-empty
     * selection is reported.
     */
    override fun showSeatSelectionFragment(selectedTicket: List<EventTicket>?) {
        enableDragging()

        page = TransferPage.PAGE_SEAT_SELECTION
        val ticketsTvBack = binding.ticketsTvBack
        ticketsTvBack.visibility = View.GONE

        val ticketsTvForward = binding.ticketsTvForward
        ticketsTvForward.visibility = View.VISIBLE
        ticketsTvForward.isEnabled = false
        ticketsTvForward.setOnClickListener { nextScreen() }

        // The seat selection child receives only this file name and reads the tickets from it.
        // Both seat-selection methods use the same name, so each call overwrites the previous
        // list.
        PresenceSdkFileUtils.storeTicketList(
            context,
            selectedTicket,
            "presence_sdk_tickets_for_barcode_view.ser"
        )
        showFragment(
            TmxSpecificSeatSelectionView.newInstanceWithoutPreselectedSeats(
                "presence_sdk_tickets_for_barcode_view.ser",
                TmxSpecificSeatSelectionView.TicketOperation.TRANSFER
            )
        )
    }

    override fun showSeatSelectionFragmentWithPreselectedSeats(
        eventTickets: List<EventTicket>?,
        preSelectedSeats: List<EventTicket>?,
        groupKey: String?
    ) {
        enableDragging()

        page = TransferPage.PAGE_SEAT_SELECTION
        val tvBack = binding.ticketsTvBack
        tvBack.visibility = View.GONE

        val tvForward = binding.ticketsTvForward
        tvForward.visibility = View.VISIBLE
        tvForward.isEnabled = false
        tvForward.setOnClickListener { nextScreen() }
        PresenceSdkFileUtils.storeTicketList(
            context,
            eventTickets,
            "presence_sdk_tickets_for_barcode_view.ser"
        )
        showFragment(
            TmxSpecificSeatSelectionView.newInstanceWithPreselectedSeats(
                "presence_sdk_tickets_for_barcode_view.ser",
                TmxSpecificSeatSelectionView.TicketOperation.TRANSFER,
                preSelectedSeats?.getTicketIdsFromEventTickets(),
                groupKey
            )
        )
    }

    override fun showSendTicketsFragment(
        title: String?,
        message: String?,
        iconUrl: String?,
        cancelledUrl: String?,
        tickets: List<EventTicket>?
    ) {
        // Dragging is turned off on this confirmation step and turned back on by the other two
        // steps.
        disableDragging()
        page = TransferPage.PAGE_SEND_TICKETS
        binding.ticketsBtnInitiateTransfer.visibility = View.VISIBLE

        val ticketsTvBack = binding.ticketsTvBack
        ticketsTvBack.visibility = View.VISIBLE
        // Unlike the send-to step, back here calls the same presenter action as forward,
        // sendToTapped.
        ticketsTvBack.setOnClickListener {
            nextScreen()
        }
        val ticketsTvForward = binding.ticketsTvForward
        ticketsTvForward.visibility = View.GONE
        ticketsTvForward.announceForAccessibility(getString(R.string.tickets_transfer_send_tickets))

        showFragment(
            TmxSendTicketsView.getInstance(
                title,
                message,
                iconUrl,
                cancelledUrl,
                tickets
            )
        )
    }

    override fun showSendToFragment() {
        enableDragging()
        // The initiate button and forward label are hidden because the recipient screen reports
        // input through the Callback methods instead.
        page = TransferPage.PAGE_SEND_TO
        val ticketsTvMessageSend = binding.ticketsTvMessageSend
        ticketsTvMessageSend.visibility = View.GONE

        binding.ticketsBtnInitiateTransfer.visibility = View.GONE
        val ticketsTvBack = binding.ticketsTvBack
        ticketsTvBack.visibility = View.VISIBLE
        // Back from recipient entry asks the presenter to return to seat selection.
        ticketsTvBack.setOnClickListener {
            presenter.backToSeatsTapped()
        }

        val ticketsTvForward = binding.ticketsTvForward
        ticketsTvForward.visibility = View.GONE

        ticketsTvForward.announceForAccessibility(getString(R.string.tickets_transfer_send_to))

        val view = TmxSendToView.newInstance()

        showFragment(view)
    }

    // private methods

    private fun showFragment(fragment: Fragment) {
        // childFragment is set at once, while commit() applies the replace asynchronously, so the
        // child may not yet be attached when this returns. Replace keeps only one step in the
        // container.
        childFragment = fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.tickets_fragments_container, fragment)
            .commit()
    }

    // private definition

    private enum class TransferPage {
        /**
         * Used only for the back-key decision in onViewCreated's key listener.
         */
        PAGE_SEAT_SELECTION, PAGE_SEND_TO, PAGE_SEND_TICKETS
    }
}
