package com.dranotix.tickets.event_tickets

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Telephony
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar
import com.rd.PageIndicatorView
import com.squareup.picasso.Picasso
import com.dranotix.authenticationsdk.MFAErrorType
import com.dranotix.tickets.ModuleBaseDelegate
import com.dranotix.tickets.R
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.TmxGlobalConstants
import com.dranotix.tickets.TransferSellOrderButtonsModule
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState.ButtonType.ORDER
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState.ButtonType.SELL
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState.ButtonType.TRANSFER
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState.VisibilityType.DISABLED
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState.VisibilityType.HIDDEN
import com.dranotix.tickets.TransferSellOrderButtonsModule.ButtonsState.VisibilityType.VISIBLE
import com.dranotix.tickets.assign.observeAssignNavigation
import com.dranotix.tickets.assign.initiateTransferOnReloadIfNeeded
import com.dranotix.tickets.assign.toAssignInProgress
import com.dranotix.tickets.common.isDeviceConnected
import com.dranotix.tickets.customui.dialog.AuroraDialog
import com.dranotix.tickets.databinding.TicketsActionButtonsEventsBinding
import com.dranotix.tickets.databinding.TicketsActionButtonsExperienceEventsBinding
import com.dranotix.tickets.databinding.TicketsActionButtonsRefundActionsBinding
import com.dranotix.tickets.databinding.TicketsHealthCheckRowBinding
import com.dranotix.tickets.databinding.TicketsPopupWindowBinding
import com.dranotix.tickets.databinding.TicketsTicketsScreenBinding
import com.dranotix.tickets.databinding.TicketsViewVenueBannerBinding
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.eventlist.ContextMenuListener
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.moreticketactions.subscribeMoreTicketActions
import com.dranotix.tickets.moreticketactions.MoreTicketActionsJSInterface
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.newarchitecture.assign.app.AssignSenderActivity
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI
import com.dranotix.tickets.resale.TmxCancelResaleListener
import com.dranotix.tickets.resale.TmxSeriesSaleDialog
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.InitiateTransferPostBody
import com.dranotix.tickets.transfer.TmxCancelTransferListener
import com.dranotix.tickets.transfer.TmxCancelTransferResponseBody
import com.dranotix.tickets.transfer.TmxInitiateTransferListener
import com.dranotix.tickets.transfer.TmxInitiateTransferResponseBody
import com.dranotix.tickets.transfer.TmxTransferDialogView
import com.dranotix.tickets.transfer.TmxTransferError
import com.dranotix.tickets.transfer.TransferRecipientType
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingApiImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.create.CreateTransferPollingViewModel
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.presencesdk.util.CookieResolver
import com.dranotix.tickets.util.DeviceDimensionHelper
import com.dranotix.tickets.util.DeviceIdUtils
import com.dranotix.tickets.util.DialogUtils
import com.dranotix.tickets.util.LocaleHelper
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.PresenceSdkFileUtils
import com.dranotix.tickets.util.SimpleWebView
import com.dranotix.tickets.util.TmxWebUriHelper
import com.dranotix.presencesdk.util.dpToPx
import com.dranotix.tickets.util.locale.WebActionPrefix
import com.dranotix.tickets.util.locale.WebLocaleType
import com.dranotix.tickets.util.locale.getBaseCookie
import com.dranotix.tickets.util.locale.getBaseHostUrl

import java.lang.ref.WeakReference

import kotlin.math.roundToInt
import com.dranotix.presencesdk.event_tickets.ModuleBase
import com.dranotix.presencesdk.event_tickets.MoreTicketActionsModule
import com.dranotix.presencesdk.event_tickets.Order
import com.dranotix.presencesdk.event_tickets.OrderData
import com.dranotix.presencesdk.event_tickets.SeatUpgradesModule
import com.dranotix.presencesdk.event_tickets.SelectOrdersDialogView
import com.dranotix.presencesdk.event_tickets.TicketsTransferSellOrderHandler

/**
 * Besides the contract View, it receives transfer and resale callbacks and module button
 * callbacks. Many overrides simply forward to sendSellButtonsModule and do nothing when no region
 * created that module.
 */
class TmxTicketsPagerView : Fragment(), TmxTicketsPagerContract.View,
        TmxCancelTransferListener, TmxCancelResaleListener,
        TmxInitiateTransferListener, ModuleBaseDelegate {

    /**
     * Callbacks the host activity is expected to implement. They are reached only through
     * requestTicketsCallback, so if the activity does not implement this interface, every call
     * below is silently skipped.
     */
    interface RequestTickets {
        fun onTicketsChanged(focusIndex: Int, removeData: Boolean)
        fun refreshTicketsView()
        fun onCancelTransferStarted(response: TmxCancelTransferResponseBody?, eventSource: EventSource?)
        fun onCancelPostingStarted(tid: String?)
    }

    companion object {
        private val TAG = TmxTicketsPagerView::class.java.simpleName
        const val PAGE_POSITION = "page_position"
        /**
         * Message code the PopupHandler reacts to; it is sent with a delay of SHOW_POPUP_THRESHOLD
         * milliseconds (300 ms) from setTransferButtonState.
         */
        private const val SHOW_SEND_POPUP = 1
        private const val SHOW_POPUP_THRESHOLD = 300

        /**
         * Run through DeviceDimensionHelper in initUI and used as the gap between ticket pages.
         */
        private const val PAGER_VIEW_PAGE_MARGIN = 8f
        const val HEALTH_VIEW_HEIGHT = 24f
        const val MANAGE_TICKET_VIEW_HEIGHT = 36f
        const val SELL_AND_TRANSFER_BUTTONS_HEIGHT = 24f
        const val OTHER_VIEWS_HEIGHT = 224f
        const val PEEK_HEIGHT = 24f

        /**
         * Given in dp and converted to pixels in displayPopup, where they shift the tooltip right
         * of and above the send button.
         */
        private const val POPUP_WINDOW_POSITION_X_OFFSET = 6f
        private const val POPUP_WINDOW_POSITION_Y_OFFSET = 4f

        /**
         * Enables the options menu and attaches the arguments. The lazy members later read
         * "selected_event", "is_series_child" and "JUMPTOEVENT_action_type" from these arguments,
         * and requireArguments throws if none were set.
         */
        fun newInstance(args: Bundle): TmxTicketsPagerView {
            val fragment = TmxTicketsPagerView()
            fragment.setHasOptionsMenu(true)
            fragment.arguments = args
            return fragment
        }

        /**
         * Keeps only a weak reference, so a delayed popup message still queued does not keep a
         * finished fragment alive. The no-argument Handler constructor binds it to the looper of
         * the thread that creates the fragment.
         */
        class PopupHandler(
                private val mFragmentReference: WeakReference<TmxTicketsPagerView>,
        ) : Handler() {

            override fun handleMessage(msg: Message) {
                val fragment = mFragmentReference.get()
                when {
                    // The message is ignored once the fragment has been collected or when its code
                    // is anything other than SHOW_SEND_POPUP.
                    msg.what == SHOW_SEND_POPUP && fragment != null -> {
                        val sendTicketsButton = fragment.sendSellButtonsModule?.sendTicketsButton
                        // Posting through the send button defers displayPopup until the button's
                        // own queue runs it, so its width, height and screen location are
                        // measured. If no send/sell module exists, nothing happens.
                        sendTicketsButton?.post { fragment.displayPopup() }
                    }
                }
            }
        }
    }

    /**
     * Set in toModuleBase when a MoreTicketActionsModule is accepted; stays null otherwise.
     */
    var moreTicketActionsModule: MoreTicketActionsModule? = null
    /**
     * A new dialog is built each time a sheet is opened; the hide methods only dismiss the latest
     * one.
     */
    private var experienceAlertDialog: AlertDialog? = null
    private var refundAlertDialog: AlertDialog? = null
    /**
     * These three stay null until showMoreOptionsButtonBar runs, and the progress and
     * ticket-action methods return early while they are null.
     */
    private var refundBarSellButton: Button? = null
    private var sellActionProgressBar: ProgressBar? = null
    private var dynamicActionsLayout: LinearLayout? = null
    /**
     * A one-shot deep-link request parsed in onCreate. After the matching button first becomes
     * enabled and the action has been started, it is reset to view, so later enables do not repeat
     * it.
     */
    private var actionType: TicketsSDKSingleton.ActionType? = null
    private var experienceButton: MenuItem? = null
    /**
     * Lazy, so the dialog is built with whatever context the fragment has on first use (the first
     * resale delete start or failure).
     */
    private val progressDialog: ProgressDialog by lazy { ProgressDialog(context) }

    /**
     * True when the transfer tooltip was already shown, either in an earlier session (read from
     * preferences in initUI) or in this one (set in displayPopup).
     */
    private var isSendPopupShown: Boolean = false
    /**
     * Built on first access from the attached context, the parceled event and the series-child
     * flag (default false). Touching it before the fragment is attached throws.
     */
    private val tmxTicketsPagerModel: TmxTicketsPagerModel by lazy {
        TmxTicketsPagerModel(requireContext(), eventInfo, requireArguments().getBoolean("is_series_child", false))
    }
    /**
     * May be null if "selected_event" is missing, which the model and getPresenceOrder both
     * accept.
     */
    private val eventInfo: TmxEventListModel.EventInfo? by lazy { requireArguments().getParcelable("selected_event") }
    private val isHostEvent: Boolean by lazy { tmxTicketsPagerModel.eventSource == EventSource.HOST }
    /**
     * Cleared in onDestroyView. After that, every handler?.… call below, including popup
     * scheduling and the posted menu and action-sheet updates, becomes a no-op.
     */
    private var handler: Handler? = PopupHandler(WeakReference(this))
    /**
     * Only setSendSellButtonsModule assigns this (US, Canada, and non-host Australia or New
     * Zealand events). The forwarding overrides depend on it being non-null.
     */
    private var sendSellButtonsModule: ModuleSendSellButtons? = null
    /**
     * Public and lazy. The first access (onCreate at the latest) builds the model too, and passes
     * this fragment as the view the presenter calls back.
     */
    val presenter: TmxTicketsPagerContract.Presenter by lazy {
        TmxTicketsPagerPresenter(this, tmxTicketsPagerModel, requireContext(), configManager, requireArguments())
    }

    /**
     * Inflated once per fragment instance with layoutInflater. Its root is what onCreateView
     * returns, and the health check row, venue banner and pager views below are children of it.
     */
    private val ticketsScreenBinding: TicketsTicketsScreenBinding by lazy { TicketsTicketsScreenBinding.inflate(layoutInflater) }
    /**
     * Inflated separately with no parent because its root is later placed inside an AlertDialog by
     * showExperienceButtonBar.
     */
    private val experienceEventsActionButtonsBinding: TicketsActionButtonsExperienceEventsBinding by lazy { TicketsActionButtonsExperienceEventsBinding.inflate(layoutInflater) }
    private val healthCheckRow: TicketsHealthCheckRowBinding by lazy { ticketsScreenBinding.ticketsHealthCheckRow }
    private val venueBanner: TicketsViewVenueBannerBinding by lazy { ticketsScreenBinding.ticketsViewVenueBanner }
    /**
     * Also inflated without a parent; this class only wires its more-options button in initUI.
     */
    private val eventsActionButtonsBinding: TicketsActionButtonsEventsBinding by lazy { TicketsActionButtonsEventsBinding.inflate(layoutInflater) }
    private val refundActionButtonsBinding: TicketsActionButtonsRefundActionsBinding by lazy { TicketsActionButtonsRefundActionsBinding.inflate(layoutInflater) }

    /**
     * Content of the tooltip PopupWindow shown next to the send button.
     */
    private val popupWindowBinding: TicketsPopupWindowBinding by lazy { TicketsPopupWindowBinding.inflate(layoutInflater) }

    private val ticketsViewPager: ViewPager by lazy { ticketsScreenBinding.ticketsVpEventTickets }
    private val ticketsPageIndicator: PageIndicatorView by lazy { ticketsScreenBinding.ticketsCpiTickets }
    private val upgradeTicketsButton: Button by lazy { experienceEventsActionButtonsBinding.ticketsExperienceActionUpgradeTickets }
    private val sitWithFriendsButton: Button by lazy { experienceEventsActionButtonsBinding.ticketsExperienceActionSitwithfriendsTickets }
    private val notGoingButton: Button by lazy { experienceEventsActionButtonsBinding.ticketsExperienceActionNotgoingTickets }
    private val actionCancelButton: Button by lazy { experienceEventsActionButtonsBinding.ticketsExperienceActionCancel }

    /**
     * Resolved once on first use. If the activity does not implement RequestTickets, the error is
     * logged and the lazy value stays null for the life of the fragment.
     */
    private val requestTicketsCallback: RequestTickets? by lazy {
        activity as? RequestTickets ?: run {
            Log.e("TmxTicketsPagerView ClassCastException",
                    "Failed to implement the interface RequestTickets in parent activity")
            null
        }
    }

    /**
     * The last argument makes the popup focusable, so it takes input focus while shown.
     * displayPopup then turns off outside-touch dismissal, leaving the close button for that.
     */
    private val popupWindow by lazy {
        PopupWindow(popupWindowBinding.root, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
    }

    /**
     * Tickets and initiate response of a HOST transfer whose status came back ACCEPTED. The
     * polling observer completes it on COMPLETED, and it is cleared on FAILED or once
     * onTransferCompleted runs.
     */
    private var currentlyTransferringTicketsAndData: Pair<List<TmxEventTicketsResponseBody.EventTicket>?, TmxInitiateTransferResponseBody>? = null
    private val ticketsTransferResaleDisabledTextView: TextView by lazy { ticketsScreenBinding.ticketsTransferResaleDisabled }
    private val healthCheckMoreInfoTextView: TextView by lazy { healthCheckRow.healthCheckMoreInfo }

    /**
     * Starts with an empty ticket list; populateEventList swaps in sorted tickets later.
     */
    private val adapter: TmxTicketsPagerAdapter
            by lazy { TmxTicketsPagerAdapter(childFragmentManager, emptyList(), presenter.eventInfo, true) }
    private val contextMenuListener: WeakReference<ContextMenuListener?> by lazy { ContextMenuListenerInit() }
    private val configManager by lazy { ConfigManager.getInstance(requireContext()) }
    private val internalModuleContainer by lazy { ticketsScreenBinding.ticketsTicketsInternalModuleContainer }

    /**
     * Manage-tickets module whose left button opens the presenter's manage URL through
     * SportsXrClickListener, together with the configured SportsXR cookie name. initUI adds it
     * only when presenter.isManageTicketsEnabled is true.
     */
    private val sportsXRModule by lazy {
        ModuleBase(requireContext()).apply {
            val manageTicketsUrl = presenter.manageTicketsUrl
            setListener(this@TmxTicketsPagerView)
            setLeftButtonText(getString(R.string.manage_tickets))
            val cookieResolver = CookieResolver()
            val cookieName = ConfigManager.getInstance(requireContext()).sportsXRServiceSettings.cookieName
            setLeftClickListener(SportsXrClickListener(
                this@TmxTicketsPagerView, cookieResolver,
                Uri.parse(manageTicketsUrl), manageTicketsUrl,
                cookieName))
        }
    }

    /**
     * Builds a transfer/sell/order button row for one web locale. The handler gets the host and
     * cookie URLs plus the event source, and each passed ButtonsState decides whether a button
     * type is visible, disabled or hidden. Web results come back through
     * intentActivityResultLauncher, which refreshes the tickets.
     */
    private fun buildButtonsModule(
            hostUrl: String, cookieUrl: String, vararg buttonsStates: TransferSellOrderButtonsModule.ButtonsState,
    ) = TransferSellOrderButtonsModule(
            requireContext(), childFragmentManager, presenter.eventId, presenter.orderDataList,
            TicketsTransferSellOrderHandler(hostUrl, cookieUrl, presenter.eventSource),
            intentActivityResultLauncher,
            *buttonsStates,
    ).build()

    /**
     * Runs only when the SDK has a module delegate. The container is made visible, and the
     * delegate's LiveData for the current order is observed with viewLifecycleOwner, so this must
     * be called after the view exists (it runs from initUI in onViewCreated) and the observer ends
     * with the view.
     */
    private fun addExternalModules() {
        val externalModulesContainer = ticketsScreenBinding.ticketsTicketsExternalModuleContainer
        val list: List<OrderData> = presenter.orderDataList
        val order = getPresenceOrder(list)
        val delegate = TicketsSDKSingleton.moduleDelegate
        if (delegate != null) {
            externalModulesContainer.visibility = View.VISIBLE
            delegate.getCustomModulesLiveData(order).observe(viewLifecycleOwner, Observer(ExternalModulesCallback(externalModulesContainer, this, list)))
        }
    }

    /**
     * More-ticket-actions and invoice modules are offered only for events that are neither
     * HOST-sourced nor SportsXR.
     */
    private fun canShowMoreTicketActionsModules() = !isHostEvent && !presenter.isSportsXR

    /**
     * Describes the event to the module delegate using the first OrderData. With an empty list it
     * falls back to an Order holding only the venue coordinates from eventInfo, or a null order
     * when eventInfo is null, and no tickets.
     */
    private fun getPresenceOrder(data: List<OrderData>): TicketsModuleDelegate.Order {
        val orderData = data.firstOrNull()
                ?: OrderData(
                        presenter.eventInfo?.run {
                            Order(null, null, null, null, TicketsModuleDelegate.LatLng(latitude, longitude))
                        },
                        emptyList()
                )

        return TicketsModuleDelegate.Order(
                presenter.eventId,
                presenter.venueId,
                orderData.toOrderInfo(),
                orderData.toPresenceTickets()
        )
    }

    /**
     * Each region flag is checked on its own, and each matching check adds a view to
     * internalModuleContainer. The transfer and sell states are computed once and shared by the
     * IE, UK, Australia and New Zealand rows. Only the IE/UK branch is skipped for SportsXR
     * events. Example: an Australian non-host event gets the send/sell module, while an Australian
     * HOST event gets a transfer/sell row against the AU web host.
     */
    private fun handleDifferentRegions() {
        if (configManager.isUS || configManager.isCanada) {
            setSendSellButtonsModule(internalModuleContainer)
        }
        // The presenter flags are negated: if isTransferEnabledForTickets is false, the transfer
        // button is shown DISABLED rather than hidden.
        val transfer = makeTransferDisabledButtonState(!presenter.isTransferEnabledForTickets)
        val sell = makeSellDisabledButtonState(!presenter.isSellEnabledForTickets)
        when {
            presenter.isSportsXR -> Unit
            configManager.isIE -> setIEButtons(internalModuleContainer, transfer, sell)
            configManager.isUK -> setUKButtons(internalModuleContainer, transfer, sell)
        }

        if (configManager.isAustralia) {
            when {
                isHostEvent -> setAustraliaButtons(internalModuleContainer, transfer, sell)
                else -> setSendSellButtonsModule(internalModuleContainer)
            }
        }
        if (configManager.isNewZealand) {
            when {
                isHostEvent -> setNewZealandButtons(internalModuleContainer, transfer, sell)
                else -> setSendSellButtonsModule(internalModuleContainer)
            }
        }
        // Mexico builds a row only for HOST events, and there only the transfer button can appear;
        // sell and order are always hidden.
        if (configManager.isMx && isHostEvent) {
            setMXButtons(
                    internalModuleContainer,
                    transfer,
                    ButtonsState(
                            SELL,
                            HIDDEN
                    ),
                    ButtonsState(
                            ORDER,
                            HIDDEN
                    )
            )
        }
    }

    /**
     * Wires the static listeners and the pager, then builds all modules. It runs from
     * onViewCreated before presenter.start, so the adapter and the button modules exist before the
     * presenter starts pushing data into them.
     */
    private fun initUI() {
        eventsActionButtonsBinding.ticketsBtnMoreOptions.setOnClickListener {
            presenter.onMoreOptionsTapped()
        }

        refundActionButtonsBinding.ticketsRefundActionCancel.setOnClickListener {
            hideMoreOptionsButtonBar()
        }
        healthCheckMoreInfoTextView.setOnClickListener {
            presenter.onHealthCheckMoreInfoTapped()
        }

        // Turning off clipping lets neighbouring pages draw into the pager's padding, so parts of
        // adjacent cards are visible.
        ticketsViewPager.clipToPadding = false
        ticketsViewPager.pageMargin = DeviceDimensionHelper.convertPixelsToDp(PAGER_VIEW_PAGE_MARGIN, context).toInt()
        ticketsViewPager.adapter = adapter
        ticketsPageIndicator.setViewPager(ticketsViewPager)
        ticketsViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                // Position is zero-based, so the second of five tickets reads "page 2 of 5".
                ticketsPageIndicator.contentDescription = "page ${position + 1} of ${adapter.count}"
                presenter.onPageChanged(position)
            }
        })
        ticketsTransferResaleDisabledTextView.setOnClickListener {
            presenter.onTransferResaleDisabledLabelClicked()
        }
        // The stored flag means "still needs to be shown" and defaults to true, so on first run
        // isSendPopupShown starts as false.
        isSendPopupShown = !CommonUtils.getPreferenceValue(requireActivity(), "psdk_shared_transfer_popup_need_to_show", true)

        // Added before handleDifferentRegions, so the manage-tickets module precedes the regional
        // button rows in the container.
        if (presenter.isManageTicketsEnabled) {
            internalModuleContainer.addView(sportsXRModule)
        }
        handleDifferentRegions()
        addExternalModules()
        setupModuleVisibilityAnalytics()
    }

    /**
     * Does nothing when no TM authentication is available. User info is refreshed first so the
     * builder reads the current memberId, and no launch happens if the builder returns null.
     */
    private fun launchMFAIntent(resultLauncher: MFAActivityResultLauncher) {
        val authentication = TicketsSDKSingleton.getTMAuthentication() ?: return
        UserInfoManager.getInstance(requireActivity()).updateUserInfo(authentication)
        val mfaIntent = MFAIntentBuilder(requireActivity(), UserInfoManager.getInstance(requireContext()).memberId).build()
        mfaIntent?.let { resultLauncher.launch(it) }
    }

    /**
     * Maps the flag to DISABLED or VISIBLE only; these helpers never produce HIDDEN.
     */
    private fun makeSellDisabledButtonState(isDisabled: Boolean) = ButtonsState(
            SELL,
            if (isDisabled) DISABLED else VISIBLE
    )

    private fun makeTransferDisabledButtonState(isDisabled: Boolean) = ButtonsState(
            TRANSFER,
            if (isDisabled) DISABLED else VISIBLE
    )

    /**
     * Final step of a transfer from either path, immediate response or polling. For SMS transfers
     * with a phone number it opens a prefilled text to the recipient. It then asks the activity to
     * reload the tickets with removeData true on the current page, sends analytics, and clears the
     * pending pair.
     */
    private fun onTransferCompleted(tickets: List<TmxEventTicketsResponseBody.EventTicket>?, response: TmxInitiateTransferResponseBody) {

        val recipientNumber: String? = response.recipient?.phone
        if (response.transferType == TransferRecipientType.RECIPIENT_TYPE_SMS && recipientNumber != null) {
            // When a default SMS app is known, the intent is pinned to it so no app chooser
            // appears; otherwise any handler of smsto: may take it.
            val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context)
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$recipientNumber"))
            if (defaultSmsPackageName != null) {
                smsIntent.setPackage(defaultSmsPackageName)
            }
            // A null note becomes empty, so event "Show" with transfer URL "u" and no note gives
            // "Show u " with a trailing space.
            val fullMessage = "${presenter.eventName} ${response.transferUrl} ${response.note ?: ""}"
            // The same text goes under both "sms_body" and EXTRA_TEXT, so a composer reading
            // either key gets it.
            smsIntent.putExtra("sms_body", fullMessage)
            smsIntent.putExtra(Intent.EXTRA_TEXT, fullMessage)
            // Checking for a handler first avoids ActivityNotFoundException on devices with no SMS
            // app; in that case only an error is logged.
            if (smsIntent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(smsIntent)
            } else {
                Log.e(TAG, "Failed to launch SMS application: no Intent handler. SMS body=$fullMessage")
            }
        }
        requestTicketsCallback?.onTicketsChanged(ticketsViewPager.currentItem, true)
        sendTransferInitiateAnalyticEvent(tickets, activity)
        currentlyTransferringTicketsAndData = null
    }

    /**
     * Set by startSendTextSMS just before the permission request and read by sendSMS when the
     * request returns.
     */
    private var smsData: MoreTicketActionsJSInterface.SmsData? = null
    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. A grant composes the text, and a denial may show a retry
     * snackbar.
     */
    private val requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            sendSMS()
        } else {
            showRequestPermissionRationale()
        }
    }

    /**
     * Opens the SMS composer with the stored number and message; does nothing if no smsData was
     * stored.
     */
    private fun sendSMS() {
        smsData?.let {
            val defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context)
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${it.phoneNumber}"))
            if (defaultSmsPackageName != null) {
                smsIntent.setPackage(defaultSmsPackageName)
            }
            smsIntent.putExtra("sms_body", it.message)
            // Checks for an attached activity first because requireActivity in the next branch
            // would throw without one.
            when (activity) {
                null -> Log.e(TAG, "Launching SMS app, but activity is null")
                else -> when (smsIntent.resolveActivity(requireActivity().packageManager)) {
                    null -> Log.e(TAG, "Failed to launch SMS application: no Intent handler. SMS body=${it.message}")
                    else -> startActivity(smsIntent)
                }
            }
        }
    }

    /**
     * Switches the shared web environment to Production before building the AU host URL. The
     * change is global in TmxGlobalConstants and stays in effect afterwards.
     */
    private fun setAustraliaButtons(
            moduleContainer: LinearLayout, vararg state: TransferSellOrderButtonsModule.ButtonsState,
    ) {
        TmxGlobalConstants.setWebEnvironment(TicketsSDKSingleton.WebEnvironment.Production)
        moduleContainer.addView(
                buildButtonsModule(
                        getBaseHostUrl(context, WebActionPrefix.OTHERS, WebLocaleType.AU),
                        getBaseCookie(WebLocaleType.AU), *state
                )
        )
    }

    private fun setIEButtons(
            moduleContainer: LinearLayout, vararg state: TransferSellOrderButtonsModule.ButtonsState,
    ) {
        moduleContainer.addView(
                buildButtonsModule(getBaseHostUrl(context, WebActionPrefix.OTHERS, WebLocaleType.IE), getBaseCookie(WebLocaleType.IE), *state)
        )
    }

    /**
     * Wraps whichever left, middle and right order-selector listeners a module already has, so
     * that a tap first checks connectivity with isDeviceConnected and then hands the tap to the
     * matching callback. Slots without a listener are left as they are.
     */
    internal fun setListeners(base: ModuleBase, list: List<OrderData>) {
        base.leftClickListenerForOrderSelector?.let { listener ->
            base.setLeftClickListenerWithOrderSelector { data ->
                isDeviceConnected(requireContext(), SetListenersLeftCallback(this, list, listener, data))
            }
        }
        base.middleClickListenerForOrderSelector?.let { listener ->
            base.setMiddleClickListenerWithOrderSelector { data ->
                isDeviceConnected(requireContext(), SetListenersMiddleCallback(this, list, listener, data))
            }
        }
        base.rightClickListenerForOrderSelector?.let { listener ->
            base.setRightClickListenerWithOrderSelector { data ->
                isDeviceConnected(requireContext(), SetListenersRightCallback(this, list, listener, data))
            }
        }
    }

    private fun setMXButtons(
            moduleContainer: LinearLayout, vararg state: TransferSellOrderButtonsModule.ButtonsState,
    ) {
        moduleContainer.addView(
                buildButtonsModule(getBaseHostUrl(context, WebActionPrefix.OTHERS, WebLocaleType.MX), getBaseCookie(WebLocaleType.MX), *state)
        )
    }

    /**
     * Like the Australian row, it forces the Production web environment before building the NZ
     * host URL.
     */
    private fun setNewZealandButtons(
            moduleContainer: LinearLayout, vararg state: TransferSellOrderButtonsModule.ButtonsState,
    ) {
        TmxGlobalConstants.setWebEnvironment(TicketsSDKSingleton.WebEnvironment.Production)
        moduleContainer.addView(
                buildButtonsModule(getBaseHostUrl(context, WebActionPrefix.OTHERS, WebLocaleType.NZ), getBaseCookie(WebLocaleType.NZ), *state)
        )
    }

    /**
     * Each call creates a fresh module and overwrites the field. If more than one region check
     * calls this, both views are added, but the forwarding methods reach only the last one.
     */
    private fun setSendSellButtonsModule(moduleContainer: LinearLayout) {
        sendSellButtonsModule = ModuleSendSellButtons(requireContext())
        sendSellButtonsModule?.setViews(presenter)
        moduleContainer.addView(sendSellButtonsModule)
    }

    private fun setUKButtons(
            moduleContainer: LinearLayout, vararg state: TransferSellOrderButtonsModule.ButtonsState,
    ) {
        moduleContainer.addView(
                buildButtonsModule(
                        getBaseHostUrl(context, WebActionPrefix.OTHERS, WebLocaleType.UK),
                        getBaseCookie(WebLocaleType.UK), *state
                )
        )
    }

    /**
     * Starts module visibility tracking over the scroll view and the external module container.
     * Its work runs in the view lifecycle scope, so it stops when the view is destroyed.
     */
    private fun setupModuleVisibilityAnalytics() {
        val externalModulesContainer = ticketsScreenBinding.ticketsTicketsExternalModuleContainer
        val nestedScrollView = ticketsScreenBinding.ticketsScrollview
        val scope = viewLifecycleOwner.lifecycleScope
        ModuleAnalytics(
                UserAnalyticsDelegate.getHandler(),
                ModuleVisibilityActionHandler(),
                scope,
                nestedScrollView,
                externalModulesContainer).invoke()
    }

    /**
     * Shows the retry snackbar only when Android says a rationale should be shown. After a
     * permanent denial this returns false and the user sees nothing. Tapping OK requests SEND_SMS
     * again, which returns to the same callback.
     */
    private fun showRequestPermissionRationale() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.SEND_SMS)) {
            view?.let {
                Snackbar.make(it, R.string.request_permission_sms, Snackbar.LENGTH_LONG)
                        .setAction(R.string.tickets_okay) { requestPermissionLauncher.launch(Manifest.permission.SEND_SMS) }
                        .show()
            }
        }
    }

    /**
     * Shows the order picker in the child fragment manager and attaches a listener that will pass
     * the chosen orders and the original ExtraData to onOrdersSelected.
     */
    internal fun showSelectOrdersDialogView(
            list: List<OrderData>,
            onOrdersSelected: (data: ModuleBase.ExtraData) -> Unit,
            data: ModuleBase.ExtraData,
    ) {
        with(SelectOrdersDialogView.newInstance(requireContext(), list)) {
            show(this@TmxTicketsPagerView.childFragmentManager, "SelectOrdersDialogView")
            setListener(OrderSelectedListener(onOrdersSelected, data, this@TmxTicketsPagerView))
        }
    }

    /**
     * Turns a supplied SDK module into a view, or null when it must not be shown. Accepted
     * more-ticket-actions modules are remembered, and seat-upgrade and more-actions modules get
     * their first button disabled when the presenter says so. Any other type is cast to
     * ModuleBase, which throws ClassCastException if it is not one.
     */
    internal fun toModuleBase(module: TicketsSDKModule) = when (module) {
        is MoreTicketActionsModule ->
            when {
                canShowMoreTicketActionsModules() ->
                    module
                            .also { moreTicketActionsModule = it }
                            .build()
                            .apply {
                                if (presenter.isMoreTicketActionsModuleDisabled()) {
                                    CommonUtils.setDisabled(firstButton)
                                }
                            }
                else -> null
            }
        is SeatUpgradesModule -> module.build(presenter.eventId.orEmpty()).apply {
            if (presenter.isSeatUpgradesModuleDisabled()) {
                CommonUtils.setDisabled(firstButton)
            }
        }
        is InvoiceModule -> {
            when {
                canShowMoreTicketActionsModules() ->
                    module.build(this, intentActivityResultLauncher, presenter.eventSource)
                else -> null
            }
        }
        else -> module as ModuleBase
    }

    /**
     * The full ticket list is too large for intent extras, so it is serialized to a local file and
     * only the file name is passed. A failed write aborts the launch. The result of
     * REQUEST_VIEW_BARCODES goes to the activity, not to this fragment.
     */
    override fun barcodeSelected(position: Int, filterForSuperbowlOnly: Boolean) {
        val eventTickets: List<TmxEventTicketsResponseBody.EventTicket> = presenter.allTickets
        val fileFactory = TmxListDataStorage(context, TmxEventTicketsResponseBody.EventTicket::class.java)
        val success = fileFactory.storeLatestDataToLocalFile(eventTickets, "presence_sdk_tickets_for_barcode_view.ser")
        if (!success) {
            Log.e(TAG, "Failure to write ticket list to serialized file to deliver them to barcode view")
            return
        }
        val intent = Intent(context, TmxTicketAccessPagerView::class.java)
        intent.putExtra("ticket_position", position)
        intent.putExtra("filter_for_superbowl_only", filterForSuperbowlOnly)
        intent.putExtra("event_tickets", "presence_sdk_tickets_for_barcode_view.ser")
        activity?.startActivityForResult(intent, EventTicketsView.REQUEST_VIEW_BARCODES)
    }

    /**
     * Like the other one-line forwards below, this does nothing when no send/sell module exists.
     */
    override fun displayExperienceActionButton(visible: Boolean) {
        sendSellButtonsModule?.displayExperienceActionButton(visible)
    }

    /**
     * Posted so it runs after the current message, when the menu item may have been created by
     * onCreateOptionsMenu.
     */
    override fun displayExperienceMenuItem(visible: Boolean) {
        handler?.post { experienceButton?.isVisible = visible }
    }

    /**
     * Hiding only sets GONE. Showing keeps the layout's default text and icon unless the health
     * check supplies a non-empty summary or icon URL, and the icon loads with a placeholder until
     * it arrives.
     */
    override fun displayHealthCheckRow(visible: Boolean, healthCheck: TmxEventListResponseBody.HealthCheck?) {
        when {
            !visible -> healthCheckRow.root.visibility = View.GONE
            else -> {
                healthCheckRow.root.visibility = View.VISIBLE
                healthCheck?.run {
                    if (!mSummary.isNullOrEmpty()) {
                        healthCheckRow.healthCheckRequired.text = mSummary
                    }
                    if (!mSmallIcon.isNullOrEmpty()) {
                        Picasso.get().load(mSmallIcon).placeholder(R.drawable.health_check_small).into(healthCheckRow.redCross)
                    }
                }
            }
        }
    }

    /**
     * Results come back through transferMFALauncher, which reports success or an MFAErrorType to
     * the presenter.
     */
    override fun displayMfaForTransfer() {
        launchMFAIntent(transferMFALauncher)
    }

    override fun displayMoreOptionsButton(visible: Boolean) {
        sendSellButtonsModule?.displayMoreOptionsButton(visible)
    }

    /**
     * Marks the tooltip as shown and stores false so it never appears again, even in later
     * sessions. Worked example with density 2 (so 4 dp is 8 px): for a button at screen top 1000,
     * height 120 and paddings 10 and 10, y = 1000 − (120 + 10 + 10 + 8) = 852, placing the tooltip
     * above the button. x combines the button's x within its parent, its left padding and 6 dp.
     */
    override fun displayPopup() {
        sendSellButtonsModule?.let { sender ->
            isSendPopupShown = true
            CommonUtils.savePreference(requireActivity(), "psdk_shared_transfer_popup_need_to_show", false)
            popupWindow.isOutsideTouchable = false
            popupWindow.animationStyle = R.style.TMTicketsToolTipAnimation
            popupWindowBinding.ticketsBtnClose.setOnClickListener { popupWindow.dismiss() }
            val location = IntArray(2)
            sender.getSendBtnLocationOnScreen(location)
            val ticketsBtnTransfer = sender.sendTicketsButton
            val sendButtonBounds = Rect(
                    location[0],
                    location[1],
                    location[0] + ticketsBtnTransfer.width,
                    location[1] + ticketsBtnTransfer.height)

            val x = ticketsBtnTransfer.x.toInt() + ticketsBtnTransfer.paddingLeft +
                    DeviceDimensionHelper.convertDpToPixel(POPUP_WINDOW_POSITION_X_OFFSET, context).toInt()
            val y = sendButtonBounds.top - (sendButtonBounds.height() + ticketsBtnTransfer.paddingBottom + ticketsBtnTransfer.paddingTop +
                    DeviceDimensionHelper.convertDpToPixel(POPUP_WINDOW_POSITION_Y_OFFSET, context).toInt())

            popupWindow.contentView = popupWindowBinding.root
            // With no gravity, x and y are offsets from the window's top-left.
            popupWindow.showAtLocation(ticketsBtnTransfer, Gravity.NO_GRAVITY, x, y)
            // Announced explicitly so screen readers read the tooltip, which appears without
            // taking a place in the view tree.
            popupWindowBinding.ticketsTvPopupTitle.announceForAccessibility(popupWindowBinding.ticketsTvPopupTitle.text)
            popupWindowBinding.ticketsTvPopupDescription.announceForAccessibility(popupWindowBinding.ticketsTvPopupDescription.text)
        }
    }

    override fun displaySellActionButton(visible: Boolean) {
        sendSellButtonsModule?.displaySellActionButton(visible)
    }

    /**
     * The dialog's OK tells the presenter that the user accepted the series warning and the
     * transfer can continue.
     */
    override fun displaySeriesDialog() {
        TmxSeriesSaleDialog.newInstance().let { dialog ->
            dialog.setListener { presenter.onTransferForSeriesOkay() }
            dialog.show(childFragmentManager, dialog.tag)
        }
    }

    override fun displayTicketActionActivity(url: String?) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Picks the message from the two flags: both blocked gives the combined text; only transfer
     * blocked gives the transfer text plus the disclaimer; only resale blocked gives the resale
     * text; both allowed shows nothing. The body is parsed as HTML.
     */
    override fun displayTransferResaleDisabledPopup(canTransfer: Boolean, canResale: Boolean) {
        with(AuroraDialog(requireContext())) {
            val (title, body) = when {
                !canTransfer && !canResale -> getString(R.string.tickets_tickets_cannot_transfer_resale_title) to
                        getString(R.string.tickets_tickets_cannot_transfer_resale_message)
                !canTransfer -> {
                    setShowDisclaimer(true)
                    getString(R.string.tickets_tickets_cannot_transfer_title) to getString(R.string.tickets_tickets_cannot_transfer_message)
                }
                !canResale -> getString(R.string.tickets_tickets_cannot_resale_title) to getString(R.string.tickets_tickets_cannot_resale_message)
                else -> null to null
            }
            if (title != null && body != null) {
                setTitle(title)
                setText(Html.fromHtml(body))
                addButton(requireContext().resources.getString(R.string.tickets_tickets_cannot_transfer_resale_button_label),
                        AuroraDialog.ButtonStyle.COLOR)
                show()
            }
        }
    }

    /**
     * Reset to GONE first, so false always hides the banner even if it was shown before.
     */
    override fun displayVenueBanner(visible: Boolean) {
        venueBanner.root.visibility = View.GONE
        if (visible) {
            val messageText = getString(R.string.tickets_view_venue_separate_tickets_notice)
            venueBanner.ticketsViewVenueBannerText.text = messageText
            venueBanner.root.visibility = View.VISIBLE
        }
    }

    /**
     * Needs both the event UI model and the ticket list. The tickets are converted to an
     * in-progress assignment for the current user, and a missing input is only logged.
     */
    override fun editAssign(ui: EventUI?, list: List<TmxEventTicketsResponseBody.EventTicket>?) {
        if (ui != null && list != null) {
            startActivity(AssignSenderActivity.editAssign(
                    requireActivity(),
                    ui,
                    list.toAssignInProgress(AssignInjector.psdkBridge.getCurrentUser())
            ))
        } else {
            Log.e(TAG, "Failed to edit assign")
        }
    }

    /**
     * Only dismisses; a fresh dialog is built the next time the bar is shown.
     */
    override fun hideExperienceButtonBar() {
        experienceAlertDialog?.dismiss()
    }

    override fun hideMoreOptionsButtonBar() {
        refundAlertDialog?.dismiss()
    }

    override fun hideSellButton() {
        sendSellButtonsModule?.setSellButtonVisibility(false)
    }

    override fun hideSendButton() {
        sendSellButtonsModule?.setSendButtonVisibility(false)
    }

    /**
     * Clears the dynamic buttons if the more-options sheet was ever opened; otherwise it does
     * nothing.
     */
    override fun hideTicketActions() {
        dynamicActionsLayout?.removeAllViews()
    }

    /**
     * Runs the US resale web flow for all of the presenter's orders with the web locale. Its
     * result arrives through intentActivityResultLauncher, which refreshes the tickets.
     */
    override fun launchResaleWebView(eventId: String, eventSource: EventSource) {
        ResellUSModuleManager(
                requireContext(),
                childFragmentManager,
                presenter.orderDataList,
                ConfigManager.getInstance(requireContext()),
                LocaleHelper.getLocaleForWeb(requireContext()),
                eventId,
                intentActivityResultLauncher,
                eventSource,
        ).invoke()
    }

    /**
     * Jumps without animation.
     */
    override fun navigateTo(position: Int) {
        ticketsViewPager.setCurrentItem(position, false)
    }

    /**
     * The deep-link action must name an ActionType constant exactly, since valueOf throws
     * IllegalArgumentException for any other text. This is also the first access to presenter,
     * which builds it, and the order delegate is told about the current order if both exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        requireArguments().getString("JUMPTOEVENT_action_type")?.let {
            actionType = TicketsSDKSingleton.ActionType.valueOf(it)
        }

        val orderDelegate = TicketsSDKSingleton.orderDelegate
        presenter.presenceEventOrder?.let { orderDelegate?.didUpdateTickets(it) }
    }

    /**
     * Help is visible only when the TM app check passes, the device is not in French, and the SDK
     * allows help.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tickets_menu_experience, menu)
        experienceButton = menu.findItem(R.id.tickets_experience_action)
        menu.findItem(R.id.action_help).isVisible =
                requireContext().let { context ->
                    CommonUtils.checkIfTmApp(context)
                            && !DeviceIdUtils.isFrench() && TicketsSDKSingleton.canShowHelp
                }
    }

    /**
     * Asks the presenter to compute the card height before returning the lazily inflated root
     * view.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        presenter.calculateTicketCardHeight()
        return ticketsScreenBinding.root
    }

    /**
     * Undoes what onViewCreated and displayPopup set up. Pending popup messages are dropped and
     * the handler is cleared, the tooltip is dismissed, branding image loads are cancelled, and
     * the connectivity receiver registered in onViewCreated is unregistered.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        popupWindow.dismiss()
        Picasso.get().cancelTag(BrandingTicketImage.BRANDING_EVENT_IMAGE_TAG)
        context?.unregisterReceiver(connectionChangeReceiver)
    }

    /**
     * Help opens only when a listener is still referenced and the event has an id, and analytics
     * are sent then. The item counts as handled either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.tickets_experience_action -> {
                showExperienceButtonBar()
                true
            }
            item.itemId == R.id.action_help -> {
                contextMenuListener?.let { listenerReference ->
                    val eventInfo = presenter.eventInfo
                    eventInfo?.mEventId?.let { eventId ->
                        val helpContextMenuListener = listenerReference.get()
                        helpContextMenuListener?.openHelp(requireContext(), eventId)
                        UserAnalyticsDelegate.getHandler()
                                .sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(
                                        UserAnalyticsActions.Action.ACTION_MY_TICKETS_HELP.actionName))
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResaleDeleteFailed() {
        progressDialog.dismiss()
    }

    /**
     * The dialog is shown first because its window and content can only be swapped after show. A
     * transparent background and the custom progress layout replace the default dialog look, and
     * outside taps do not cancel it.
     */
    override fun onResaleDeleteStarted() {
        progressDialog.show()
        progressDialog.setCanceledOnTouchOutside(false)
        val window = progressDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog.setCanceledOnTouchOutside(false)
            progressDialog.setContentView(R.layout.tickets_progress_bar)
        }
    }

    /**
     * Hands the ticket id to the activity, which owns the follow-up.
     */
    override fun onResaleDeleteSuccess(tid: String?) {
        progressDialog.dismiss()
        requestTicketsCallback?.onCancelPostingStarted(tid)
    }

    override fun onResume() {
        super.onResume()
        observeAssignNavigation()
    }

    /**
     * After a cancel failure the activity still reloads, keeping the current page and dropping the
     * stale data.
     */
    override fun onTransferCancelError(code: Int, error: String?) {
        Log.d("Ticket", "onTransferCancelError")
        Log.d("Cancel Error", "status code: $code error: $error")
        requestTicketsCallback?.onTicketsChanged(ticketsViewPager.currentItem, true)
    }

    override fun onTransferCancelResponse(transferCancelledResponse: TmxCancelTransferResponseBody?, eventSource: EventSource?) {
        Log.d("Ticket", "onTransferCancelResponse")
        requestTicketsCallback?.onCancelTransferStarted(transferCancelledResponse, eventSource)
    }

    override fun onTransferDismissed() {
        presenter.onTransferDismissed()
    }

    /**
     * Only an invalid DVT makes the presenter act; every other error is only logged.
     */
    override fun onTransferInitiateError(transferError: TmxTransferError) {
        Log.d(TAG, "onTransferInitiateError() called with: transferError = [$transferError]")
        if (transferError == TmxTransferError.INVALID_DVT) {
            presenter.onMfaTransferInvalidDvtError()
        }
    }

    override fun onTransferInitiateStarted(postBody: InitiateTransferPostBody?) {
        // ignored
    }

    /**
     * Route depends on the first ticket's source. HOST transfers either start polling (ACCEPTED)
     * or complete at once when the status is COMPLETED or absent and a transfer URL is present.
     * ARCHTICS transfers always complete at once. Any other source, an empty list or a null
     * response does nothing.
     */
    override fun onTransferInitiateResponse(
            tickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            transferResponse: TmxInitiateTransferResponseBody?
    ) {
        if (transferResponse == null) {
            return
        }
        val source = tickets?.firstOrNull()?.source
        if (source == EventSource.HOST) {
            when (transferResponse.pollingStatus) {
                PollingTransferStatus.ACCEPTED -> {
                    // Stored before polling starts, so the observer in onViewCreated can find the
                    // tickets when COMPLETED arrives. Polling is started only if both the rate and
                    // the key were returned.
                    currentlyTransferringTicketsAndData = tickets to transferResponse
                    if (transferResponse.pollingRate != null &&
                            transferResponse.pollingKey != null) {
                        createTransferPollingViewModel
                                .startPolling(transferResponse.pollingKey, transferResponse.pollingRate, source)
                    }
                }
                PollingTransferStatus.COMPLETED, null -> if (transferResponse.transferUrl != null) {
                    onTransferCompleted(tickets, transferResponse)
                }
                else -> Unit
            }
        } else if (source == EventSource.ARCHTICS) {
            onTransferCompleted(tickets, transferResponse)
        }
    }

    /**
     * Order matters: the UI and modules first, then presenter.start in the view lifecycle scope,
     * then the connectivity receiver that onDestroyView unregisters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        presenter.start(viewLifecycleOwner.lifecycleScope)
        requireContext().registerReceiver(connectionChangeReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

        subscribeMoreTicketActions()

        // Observing with viewLifecycleOwner ties the observer to this view. COMPLETED finishes the
        // stored transfer; FAILED drops it without notifying anyone; other statuses are ignored.
        createTransferPollingViewModel.response.observe(viewLifecycleOwner) { response ->
            when (response.transferStatus) {
                PollingTransferStatus.COMPLETED -> {
                    currentlyTransferringTicketsAndData?.let { (tickets, transferResponse) ->
                        onTransferCompleted(tickets, transferResponse)
                    }
                }
                PollingTransferStatus.FAILED -> currentlyTransferringTicketsAndData = null
                else -> Unit
            }
        }
        initiateTransferOnReloadIfNeeded()
    }

    /**
     * Sorts before handing the list to the adapter. The indicator is INVISIBLE rather than GONE
     * for exactly one ticket, so the layout keeps its space; for zero or several tickets it stays
     * visible.
     */
    override fun populateEventList(tickets: List<TmxEventTicketsResponseBody.EventTicket>) {
        val list = sort(tickets)
        adapter.swapData(list)
        ticketsPageIndicator.count = list.size
        ticketsPageIndicator.visibility = if (adapter.count == 1) View.INVISIBLE else View.VISIBLE
    }

    override fun refreshTicketsView() {
        requestTicketsCallback?.refreshTicketsView()
    }

    /**
     * Runs only when there are transferable tickets. They are written to a file, and the transfer
     * dialog gets the file name in its arguments. If the write fails, only an error is logged.
     */
    override fun sendTickets() {
        presenter.transferableTickets?.takeIf { it.isNotEmpty() }?.let { tickets ->
            Bundle().apply {
                if (PresenceSdkFileUtils.storeTicketList(context, presenter.transferableTickets, "presence_sdk_tickets_store_for_send_flow.ser")) {
                    putString("event_tickets", "presence_sdk_tickets_store_for_send_flow.ser")
                    with(TmxTransferDialogView.getInstance(this)) { show(this@TmxTicketsPagerView.childFragmentManager, tag) }
                } else {
                    Log.e(TAG, "Failed to pass transferable tickets to transfer flow.")
                }
            }
        }
    }

    /**
     * Sends the transfer-initiated analytics event with the first ticket's id, name, description,
     * the serialized ticket and its face value. A null or empty list yields an empty bundle. The
     * proxy analytics call receives the ticket count, or 0 for null.
     */
    override fun sendTransferInitiateAnalyticEvent(
            tickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            activity: Context?
    ) {
        val intent = Intent()
        val bundle = Bundle().apply {
            tickets?.takeIf { it.isNotEmpty() }?.let { ticketList ->
                with(ticketList.first()) {
                    putString(UserAnalyticsActions.ActionData.EVENT_ID.actionDataName, mEventId)
                    putString(UserAnalyticsActions.ActionData.EVENT_NAME.actionDataName, mEventName)
                    putString(UserAnalyticsActions.ActionData.EVENT_DATE.actionDataName, mEventDescription)
                    putSerializable(UserAnalyticsActions.ActionData.INITIATE_TRANSFER_TICKET_SERIALIZABLE.actionDataName, this)
                    putFloat(UserAnalyticsActions.ActionData.INITIATE_TRANSFER_TICKET_FACEVALUE.actionDataName, ticketPrice)
                }
            }
        }

        intent.putExtras(bundle)
        UserAnalyticsDelegate.getHandler()
                .sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(
                        UserAnalyticsActions.Action.ACTION_TRANSFERINITIATED.actionName, bundle))

        activity
                ?.applicationContext
                ?.let { context?.let { TmxProxyAnalyticsApi.getInstance(it).trackTransferInit(tickets?.size ?: 0) } }
    }

    /**
     * -1 is treated as "no page" and ignored.
     */
    override fun setCurrentPageItem(position: Int) {
        if (position != -1) {
            ticketsViewPager.setCurrentItem(position, false)
            ticketsPageIndicator.selection = position
        }
    }

    override fun setExperienceButtonState(isEnabled: Boolean) {
        sendSellButtonsModule?.setExperienceButtonState(isEnabled)
    }

    override fun setMoreOptionsButtonState(isEnabled: Boolean) {
        sendSellButtonsModule?.setMoreOptionsButtonState(isEnabled)
    }

    /**
     * Does nothing until the more-options sheet has built these views. While progressing, the
     * button text is cleared and the spinner is shown in its place.
     */
    override fun setResaleActionButtonProgress(isProgressing: Boolean) {
        if (refundBarSellButton == null || sellActionProgressBar == null) return
        refundBarSellButton?.text = if (isProgressing) "" else resources.getString(R.string.tickets_refund_action_sell_tickets)
        sellActionProgressBar?.visibility = if (isProgressing) View.VISIBLE else View.GONE
    }

    override fun setResaleButtonProgress(progressActive: Boolean) {
        sendSellButtonsModule?.setResaleButtonProgress(progressActive)
    }

    /**
     * A deep link asking to sell starts the resale once, on the first enable.
     */
    override fun setSellButtonState(isEnabled: Boolean) {
        sendSellButtonsModule?.setSellButtonState(isEnabled)
        if (isEnabled && actionType == TicketsSDKSingleton.ActionType.sell) {
            presenter.startResale()
            actionType = TicketsSDKSingleton.ActionType.view
        }
    }

    /**
     * The argument is converted with dpToPx and subtracted from the screen height in pixels.
     * Example: heightPixels 2000, value 224 at density 2 gives 2000 − 448 = 1552 px.
     */
    override fun setTicketCardHeight(percentage: Float) {
        ticketsViewPager.updateLayoutParams<ViewGroup.LayoutParams> {
            height = (resources.displayMetrics.heightPixels - requireContext().dpToPx(percentage)).roundToInt()
        }
    }

    override fun setTicketsLoading(ticketsLoading: Boolean) {
        presenter.setTicketsLoading(ticketsLoading)
        adapter.setTicketsLoading(ticketsLoading, context)
    }

    override fun setTransferButtonProgress(progressActive: Boolean) {
        sendSellButtonsModule?.setTransferButtonProgress(progressActive)
    }

    /**
     * Like the sell case, a transfer deep link starts the transfer on the first enable. The
     * tooltip is scheduled only if transfer is enabled, there is more than one ticket, it was
     * never shown, and the activity reports no add-to-phone banner.
     */
    override fun setTransferButtonState(isEnabled: Boolean) {
        sendSellButtonsModule?.setSendTicketsState(isEnabled)
        if (isEnabled && actionType == TicketsSDKSingleton.ActionType.transfer) {
            presenter.startTransfer()
            actionType = TicketsSDKSingleton.ActionType.view
        }
        val activity = activity as? EventTicketsInterface
        val isAddToPhoneBannerDisplayed = activity?.isAddToPhoneBannerDisplayed() ?: false
        handler?.let { h ->
            if (isEnabled && adapter.count > 1 && !isSendPopupShown && !isAddToPhoneBannerDisplayed) {
                // Removing any queued message first keeps at most one pending, so repeated enables
                // within 300 ms show the tooltip once.
                h.removeMessages(SHOW_SEND_POPUP)
                h.sendMessageDelayed(Message.obtain(handler, SHOW_SEND_POPUP), SHOW_POPUP_THRESHOLD.toLong())
            } else {
                h.removeMessages(SHOW_SEND_POPUP)
            }
        }
    }

    /**
     * The SeatGeek sell button opens the URL in SimpleWebView through the shared launcher, so
     * closing it refreshes the tickets.
     */
    override fun setupSeekgeekSellButton(url: String) {
        sendSellButtonsModule?.setupSellForSeatgeek {
            val intent = Intent(context, SimpleWebView::class.java)
            intent.putExtra("simple_webView_URL", url)
            intentActivityResultLauncher.launch(intent)
        }
    }

    /**
     * Same flag mapping as displayTransferResaleDisabledPopup, but as an inline label; shouldShow
     * false or both actions allowed hides it.
     */
    override fun showCannotTransferResaleLabel(shouldShow: Boolean, canTransfer: Boolean, canResale: Boolean) {
        if (shouldShow) {
            when {
                !canTransfer && !canResale -> {
                    ticketsTransferResaleDisabledTextView.visibility = View.VISIBLE
                    ticketsTransferResaleDisabledTextView.setText(R.string.tickets_tickets_cannot_transfer_resale_label)
                }
                !canTransfer -> {
                    ticketsTransferResaleDisabledTextView.visibility = View.VISIBLE
                    ticketsTransferResaleDisabledTextView.setText(R.string.tickets_tickets_cannot_transfer_label)
                }
                !canResale -> {
                    ticketsTransferResaleDisabledTextView.visibility = View.VISIBLE
                    ticketsTransferResaleDisabledTextView.setText(R.string.tickets_tickets_cannot_resale_label)
                }
                else -> ticketsTransferResaleDisabledTextView.visibility = View.GONE
            }
        } else {
            ticketsTransferResaleDisabledTextView.visibility = View.GONE
        }
    }

    override fun showError(exceptionMessage: String) {
        Log.e(TAG, "Experience event info ERROR comes: $exceptionMessage")
    }

    /**
     * The sheet's root view is reused across dialogs, and a view can have only one parent, so it
     * is detached from the previous dialog before being set into a new one.
     */
    override fun showExperienceButtonBar() {
        val experienceActionButtonsView = experienceEventsActionButtonsBinding.root
        (experienceActionButtonsView.parent as? ViewGroup)?.removeView(experienceActionButtonsView)
        experienceAlertDialog = AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
                .setView(experienceActionButtonsView).create()

        experienceAlertDialog?.let { it.show() }
        upgradeTicketsButton.setOnClickListener { presenter.doUpgradeTickets() }
        sitWithFriendsButton.setOnClickListener { presenter.doSitWithFriendsTickets() }
        notGoingButton.setOnClickListener { presenter.doNotGoingTickets() }
        actionCancelButton.setOnClickListener { hideExperienceButtonBar() }
    }

    override fun showHealthCheckDialog(healthCheck: TmxEventListResponseBody.HealthCheck) {
        DialogUtils.showHealthCheckDialog(requireContext(), healthCheck) { dialog, dialogAction ->
            val url = healthCheck.mLearnMoreUrl
            if (dialogAction == 0 && !url.isNullOrEmpty()) {
                TmxWebUriHelper.openWebUriExternal(requireContext(), url)
                UserAnalyticsDelegate.getHandler()
                        .sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(
                                UserAnalyticsActions.Action.ACTION_HEALTH_CHECK_LEARN_MORE_CLICK.actionName))
            } else {
                dialog.dismiss()
                UserAnalyticsDelegate.getHandler()
                        .sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(
                                UserAnalyticsActions.Action.ACTION_HEALTH_CHECK_GOT_IT_CLICK.actionName))
            }
        }
        UserAnalyticsDelegate.getHandler()
                .sendAnalyticsEvent(UserAnalyticsDelegate.AnalyticsData(
                        UserAnalyticsActions.Action.ACTION_HEALTH_CHECK_MORE_INFO_CLICK.actionName))
    }

    /**
     * Builds a new dialog around the reused refund root (detached first, as above), then caches
     * the sell button, spinner and dynamic action container used by the progress and ticket-action
     * methods. Sell is enabled only when the presenter has saleable tickets.
     */
    override fun showMoreOptionsButtonBar() {
        (refundActionButtonsBinding.root.parent as? ViewGroup)?.removeView(refundActionButtonsBinding.root)
        refundAlertDialog = AlertDialog.Builder(requireContext(), R.style.TMTicketsBrandingColorDialogStyle)
                .setView(refundActionButtonsBinding.root).create()

        refundAlertDialog?.let { it.show() }

        refundBarSellButton = refundActionButtonsBinding.ticketsBtnSellAction
        refundBarSellButton?.setOnClickListener { presenter.startResale() }
        refundBarSellButton?.isEnabled = presenter.hasSaleableTickets()
        sellActionProgressBar = refundActionButtonsBinding.ticketsBtnSellActionProgress
        refundActionButtonsBinding.ticketsRefundActionCancel.setOnClickListener { hideMoreOptionsButtonBar() }
        dynamicActionsLayout = refundActionButtonsBinding.ticketsLlDynamicActions
    }

    override fun showTicketActions(actions: List<TmxEventTicketsResponseBody.TicketAction>) {
        // The elvis return fires when the more-options sheet was never built, so actions arriving
        // before it opens are dropped.
        dynamicActionsLayout?.removeAllViews() ?: return
        actions.forEach { action ->
            val buttonLayout = layoutInflater.inflate(R.layout.tickets_view_colored_button, null) as Button
            buttonLayout.text = action.buttonLabel
            buttonLayout.tag = action
            buttonLayout.setOnClickListener { presenter.onDynamicActionTapped(action) }
            dynamicActionsLayout?.addView(buttonLayout)
        }
    }

    /**
     * Starts a new assignment for the event; a null model is only logged.
     */
    override fun startAssign(ui: EventUI?) {
        if (ui != null) {
            startActivity(AssignSenderActivity.newAssign(
                    requireActivity(),
                    ui
            ))
        } else {
            Log.e(TAG, "Failed to start assign")
        }
    }

    /**
     * Needs both an event id and the send/sell module. The module builds the resale intent for the
     * event source, and its result refreshes tickets through the shared launcher.
     */
    override fun startNAMResale(eventId: String?, eventSource: EventSource) {
        if (eventId != null) {
            sendSellButtonsModule?.let {
                intentActivityResultLauncher.launch(
                        it.startResale(
                                eventId,
                                TransferSellNAMHandler(NAMWebPageSettings(requireContext(), eventSource))
                        )
                )
            }
        }
    }

    /**
     * Same flow as startNAMResale, but the module builds a transfer intent.
     */
    override fun startNAMTransfer(eventId: String?, eventSource: EventSource) {
        if (eventId != null) {
            sendSellButtonsModule?.let {
                intentActivityResultLauncher.launch(
                        it.startTransfer(
                                eventId,
                                TransferSellNAMHandler(NAMWebPageSettings(requireContext(), eventSource))
                        )
                )
            }
        }
    }

    /**
     * The data is stored first because the permission callback, not this method, composes the
     * text.
     */
    override fun startSendTextSMS(data: MoreTicketActionsJSInterface.SmsData) {
        smsData = data
        requestPermissionLauncher.launch(Manifest.permission.SEND_SMS)
    }

    /**
     * Stores the saleable and transferable lists in the presenter before asking it to rebuild the
     * adapter, keeping the current page and the given ticket.
     */
    override fun swapAdapterData(
            tickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            exchangeableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            transferableTickets: List<TmxEventTicketsResponseBody.EventTicket>?,
            ticket: TmxEventTicketsResponseBody.EventTicket?,
    ) {
        presenter.setSaleableTickets(exchangeableTickets)
        presenter.setTransferableTickets(transferableTickets)
        presenter.updateAdapter(tickets, ticketsViewPager.currentItem, ticket)
    }

    /**
     * Posted through the handler like the menu update, so nothing happens after onDestroyView.
     */
    override fun updateExperienceActionSheet(upgradeTicketsEnabled: Boolean, sitWithFriendsEnabled: Boolean, notGoingEnabled: Boolean) {
        handler?.post {
            upgradeTicketsButton.isEnabled = upgradeTicketsEnabled
            sitWithFriendsButton.isEnabled = sitWithFriendsEnabled
            notGoingButton.isEnabled = notGoingEnabled
        }
    }

    /**
     * Passes the tap on to the SDK module delegate along with the current event order, if a
     * delegate is set.
     */
    override fun userDidPressActionButton(url: String?, state: String?) {
        TicketsSDKSingleton.moduleDelegate?.userDidPressActionButton(url, state, presenter.presenceEventOrder)
    }

    /**
     * Registered at construction for every web or activity flow started here. Both OK and CANCELED
     * refresh the tickets; any other result code is ignored.
     */
    internal val intentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> presenter.handleRefreshTicketsView()
            Activity.RESULT_CANCELED -> presenter.handleRefreshTicketsView()
        }
    }

    /**
     * An empty DVT token is reported as a generic MFA error; any non-empty token counts as
     * success, and failures pass their own error type.
     */
    private val transferMFALauncher = MFAActivityResultLauncher(
            this,
            { tmxDvt ->
                if (tmxDvt.isEmpty()) {
                    presenter.onMfaForTransferError(MFAErrorType.Generic)
                } else {
                    presenter.onMfaForTransferSuccess()
                }
            },
            { error -> presenter.onMfaForTransferError(error) }
    )
    /**
     * Lazy so the same receiver instance is registered in onViewCreated and unregistered in
     * onDestroyView.
     */
    private val connectionChangeReceiver by lazy {
        ConnectionChangeReceiver(this)
    }
    private val requestQueue by lazy { TmxNetworkRequestQueue.getInstance(requireActivity()) }
    /**
     * Scoped to this fragment through ViewModelProvider, so polling started for a transfer is not
     * tied to the view. Its results are delivered through the response LiveData observed in
     * onViewCreated.
     */
    private val createTransferPollingViewModel by lazy {
        ViewModelProvider(this, CreateTransferPollingViewModel.Factory(
                TransferPollingRepository(
                        TransferPollingApiImpl(requireContext(), requestQueue, TransferPollingResponse.Create::class.java)
                ))).get(CreateTransferPollingViewModel::class.java)
    }
}
