/*
 * Shows the tickets of one event, which is passed in as the "selected_event" parcelable extra.
 * onCreate builds a TicketsContainerViewModel from the stored session tokens and config, puts a
 * loading fragment in the content frame, and asks the view model for tickets. observeTickets then
 * swaps in either the ticket pager or a retry error view, and every ticket-changing callback from
 * the child views repeats that loading-and-fetch cycle. Around this, the activity manages an
 * add-to-phone banner limited by a timestamp in preferences, an error banner, a relogin listener,
 * and broadcast receivers whose register and unregister calls are paired across onStart/onStop and
 * onCreate/onDestroy.
 */
package com.dranotix.presencesdk.event_tickets

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dranotix.presencesdk.PresenceSDK
import com.dranotix.presencesdk.R
import com.dranotix.presencesdk.SDKState
import com.dranotix.presencesdk.base.TmxBaseActivity
import com.dranotix.presencesdk.common.TmxNotificationInfoView
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.presencesdk.entrance.VerificationCodeActivity
import com.dranotix.presencesdk.entry.PresenceEntry
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.PresenceLoginListener
import com.dranotix.presencesdk.login.PresenceSimpleLoginListener
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.presencesdk.login.TmxLoginNotifier
import com.dranotix.presencesdk.login.TmxSessionExpiredAlert
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.util.DateUtil
import com.dranotix.tickets.util.GameDayHelper
import com.dranotix.presencesdk.util.PresenceSdkFileUtils
import java.util.Date
import kotlinx.coroutines.runBlocking

class EventTicketsView : TmxBaseActivity(), TmxTicketsPagerView.RequestTickets,
        TmxSingleTicketView.AndroidPayCallback, EventTicketsInterface {

    companion object {

        /**
         * Process-wide flag that is true only between onResume and onPause of an instance of this
         * activity.
         */
        var isTicketsShown: Boolean = false
        /**
         * Only results that carry this request code together with RESULT_OK make onActivityResult
         * move the pager.
         */
        const val REQUEST_VIEW_BARCODES = 2001
    }

    /**
     * While this snackbar is shown, displayAddToPhoneBanner does nothing, so the error banner
     * takes priority.
     */
    private var errorBanner: TmxSnackbar? = null
    private lateinit var addToPhoneBanner: AddToPhoneBanner
    private var tmxTicketsPagerView: TmxTicketsPagerView? = null
    /**
     * The ticket and URL from the last save-to-phone tap are kept so that gPayReceiver can repeat
     * the save after a package is installed.
     */
    private var eventTicket: TmxEventTicketsResponseBody.EventTicket? = null
    private var saveToPayUrl: String? = null
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var viewModel: TicketsContainerViewModel

    /**
     * Keyboard height is the root height minus the status bar minus the visible frame. For
     * example, a root of 2000 px, a status bar of 60 px and a visible frame of 1300 px give 640
     * px. With no keyboard the result is about 0.
     */
    override fun calcSoftKeyboardSize(): Int {
        val r = Rect()
        val decorWindow = window
        val decorView = decorWindow.decorView
        decorView.getWindowVisibleDisplayFrame(r)
        val visibleHeight = r.bottom - r.top
        val coordinatorLayout = findViewById<CoordinatorLayout>(R.id.presence_sdk_cl_activity_tickets_root
        )
        val rootViewHeight = coordinatorLayout.height
        var statusBarHeight = 0
        // If the platform has no status_bar_height dimen, getIdentifier returns 0 and the status
        // bar counts as 0 px.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        return rootViewHeight - statusBarHeight - visibleHeight
    }

    override fun getToolbar(): Toolbar {
        return (findViewById<Toolbar>(R.id.presence_sdk_tb_event_tickets)
        )
    }

    override fun onActivityResult(
            requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_VIEW_BARCODES && resultCode == Activity.RESULT_OK) {
            // navigateTo is only called while the pager fragment is attached.
            if (this.tmxTicketsPagerView != null && this.tmxTicketsPagerView!!.isAdded) {
                var scrollTo = 0
                // The pager index comes back in the "ticket_infos" extra. If there is no data or
                // no such extra, the pager goes to 0, the first page.
                if (data != null) scrollTo = data.getIntExtra("ticket_infos", 0)
                tmxTicketsPagerView?.navigateTo(scrollTo)
            }
        }
    }

    /**
     * This callback and the other posting, transfer and ticket-change callbacks ignore their
     * arguments. Each one shows the loading view and fetches the event's tickets again.
     */
    override fun onCancelPostingStarted(postingId: String?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onCancelTransferStarted(transferId: String?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.presence_sdk_activity_event_tickets)
        super.onCreate(savedInstanceState)
        val intent = intent
        val eventInfo: TmxEventListModel.EventInfo? = intent?.extras?.getParcelable(
                "selected_event"
        )

        // Every setup step depends on the event extra. Without it, viewModel and addToPhoneBanner
        // stay uninitialised, and no fetch or receiver registration takes place.
        eventInfo?.let {
            val viewModelFactory = getViewModelFactory(it)
            viewModel = ViewModelProvider(
                    this, viewModelFactory
            ).get(TicketsContainerViewModel::class.java)
            addToPhoneBanner = AddToPhoneBanner(
                    findViewById<CoordinatorLayout>(R.id.presence_sdk_cl_activity_tickets_root)
            )
            showLoadingView()
            fetchTickets()
            // The fetch is started before the observer is attached. The result still arrives, as
            // long as the view model's tickets LiveData keeps its latest value for new observers.
            observeTickets()
            initSharedPreferences()
            registerGpayReceiver()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is set in the same onCreate block that registers gPayReceiver, so this check
        // also skips unregistering a receiver that was never registered.
        if (!::viewModel.isInitialized) return
        unregisterReceiver(gPayReceiver)
        // Blocks the calling thread until the view model's temp-file deletion finishes.
        runBlocking {
            viewModel.deleteTempFiles()
        }
    }

    override fun onInitiatePostingStarted(
            ticketList: MutableList<TmxEventTicketsResponseBody.EventTicket>?,
            postingId: String?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onInitiateTransferStarted(
            ticketList: MutableList<TmxEventTicketsResponseBody.EventTicket>?) {
        showLoadingView()
        fetchTickets()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId.equals(android.R.id.home)) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        isTicketsShown = false
    }

    override fun onResume() {
        super.onResume()
        isTicketsShown = true
        // If the game-day flow is in the foreground when tickets become visible, it is marked as
        // dismissed.
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed()
        }
    }

    override fun onSaveToPhoneTapped(eventTicket: TmxEventTicketsResponseBody.EventTicket?, saveToPayUrl: String?) {
        this.eventTicket = eventTicket
        this.saveToPayUrl = saveToPayUrl
        saveToAndroidPay(eventTicket, saveToPayUrl)
    }

    /**
     * The failure-dialog receiver and the relogin listener are only active between onStart and
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        registerFailureDialogReceiver()
        TmxLoginNotifier.getInstance()
                .registerLoginListener(reloginListener)
    }

    override fun onStop() {
        super.onStop()
        unregisterFailureDialogReceiver()
        TmxLoginNotifier.getInstance()
                .unregisterLoginListener(reloginListener)
    }

    override fun onTicketsChanged(numberOfEvents: Int, isFromResellFlowCancel: Boolean) {
        showLoadingView()
        fetchTickets()
    }

    /**
     * Shows the save-to-phone banner at most once every 24 hours, and only when the first ticket
     * in the list has delivery info.
     */
    internal fun displayAddToPhoneBanner(message: String,
                                         ticketList: MutableList<TmxEventTicketsResponseBody.EventTicket>?) {

        if (errorBanner != null && errorBanner!!.isShown()) {
            return
        }

        // the banner is shown at most once every 24 hours
        fun shouldDisplay(): Boolean {
            // The list is null or empty when there are no tickets, and in that case the banner is
            // never shown.
            if (ticketList != null && ticketList.isNotEmpty()) {
                val ticket = ticketList.firstOrNull()
                if (ticket?.delivery != null) {
                    val presentTime = Date().time
                    val lastDisplayedTime = sharedPreferences
                            .getLong(
                                    "addToPhoneBannerDisplayedDate",
                                    0
                            )
                    // A stored value of 0 means the banner has never been shown. Otherwise it
                    // needs strictly more than a day to have passed. For example, last shown at T
                    // and checked at exactly T plus one day gives false, while one millisecond
                    // later gives true.
                    return lastDisplayedTime == 0L || presentTime > lastDisplayedTime + DateUtil.MILLIS_ONE_DAY
                }
            }
            return false
        }

        if (shouldDisplay()) {
            // The timestamp is written before the banner is shown. apply() saves it
            // asynchronously, so the next day-based check counts from this moment.
            with(sharedPreferences.edit()) {
                putLong("addToPhoneBannerDisplayedDate", Date().time)
                apply()
            }
            addToPhoneBanner.display(message, true)
        }
    }

    /**
     * Any current error banner and the add-to-phone banner are dismissed first, so at most one
     * banner is visible. The new snackbar is placed using the action bar height.
     */
    private fun displayErrorBanner(
            errorType: ErrorBannerHelper.ErrorType,
            totalDurationMills: Long,
            cancelable: Boolean,
            tmxSnackbarCallback: TmxSnackbar.TmxSnackbarCallback) {
        errorBanner?.dismiss()
        addToPhoneBanner.dismiss()
        // 48 is the fallback used when the theme does not resolve actionBarSize. Otherwise the
        // theme value is converted to pixels for this display.
        var actionbarHeight = 48
        val tv = TypedValue()
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        }
        val root = findViewById<CoordinatorLayout>(R.id.presence_sdk_cl_activity_tickets_root)
        errorBanner = ErrorBannerHelper.makeErrorBanner(root, errorType, totalDurationMills, cancelable,
                tmxSnackbarCallback, actionbarHeight)
        errorBanner?.show(root)
    }

    /**
     * Receives local broadcasts with the action "TmxEventTicketsView.failureDialogBroadcast" and
     * turns each one into a session-failure dialog.
     */
    private val failureDialogReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showFailureAlertDialog(intent)
        }
    }

    /**
     * Retries saving to the wallet when an ACTION_PACKAGE_ADDED broadcast names exactly the
     * package in the comparison. It uses the ticket and URL remembered from the last tap, so
     * nothing happens if no tap has stored a URL.
     */
    private val gPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action != null && intent.data != null &&
                    intent.action == Intent.ACTION_PACKAGE_ADDED &&
                    intent.data == Uri.parse("package:com.google.android.apps.nbu.paisa.user")) {
                saveToAndroidPay(this@EventTicketsView.eventTicket, this@EventTicketsView.saveToPayUrl)
            }
        }
    }

    /**
     * The event is read again from the activity intent on every call. The result is not returned
     * here: it comes back through viewModel.tickets, which observeTickets handles.
     */
    private fun fetchTickets() {
        val eventInfo: TmxEventListModel.EventInfo? = intent?.extras?.getParcelable(
                "selected_event")
        eventInfo?.let {
            val configManager = ConfigManager.getInstance(this)
            // The UK, Mexico, Australia and New Zealand environments force mUseTmtt to true. Any
            // other environment keeps the value the event already carries.
            it.mUseTmtt = when {
                        configManager.isUKEnvironment -> true
                        configManager.isMx -> true
                        configManager.isAustralia -> true
                        configManager.isNewZealand -> true
                        else -> it.mUseTmtt
                    }
            viewModel.fetchTickets(it, isNfcSupported =
            PresenceEntry.shared.isNfcSupported(this))
        }
    }

    /**
     * Gathers the access tokens for the HOST and ARCHTICS backends, the member id and each
     * backend's email. A backend with no stored member info gives an empty email string.
     */
    private fun getSessionData(): SessionInterceptor.Data {
        val tokenManager = TokenManager.getInstance(this)
        val userInfoManager = UserInfoManager.getInstance(this)
        val hostBackend = TMLoginApi.BackendName.HOST
        val hostAccessToken = tokenManager.getAccessToken(hostBackend)
        val archticsBackend = TMLoginApi.BackendName.ARCHTICS
        val archticsAccessToken = tokenManager.getAccessToken(archticsBackend)
        val memberId = userInfoManager.memberId
        val hostMemberInfo = userInfoManager.getMemberInfoFromStorage(hostBackend)
        val hostUserName = hostMemberInfo?.email ?: ""
        val archticsMemberInfo = userInfoManager.getMemberInfoFromStorage(archticsBackend)
        val archticsUserName = archticsMemberInfo?.email ?: ""
        return SessionInterceptor.Data(hostAccessToken, archticsAccessToken, memberId,
                hostUserName, archticsUserName)
    }

    /**
     * Builds the dependency chain: session data feeds the Retrofit service, which goes into the
     * TicketsFetcher together with the event and its prepared date-time text. A list data storage
     * backs the temp-file deleter. The factory is handed an already constructed view model.
     */
    private fun getViewModelFactory(eventInfo: TmxEventListModel.EventInfo): TicketsContainerViewModel.Factory {
        val sessionData = getSessionData()
        val configManager = ConfigManager.getInstance(this)
        val dateTimeDesc: String = TmxFakeTicketHelper(this, eventInfo).prepareEventDateTimeDescription()
        val apiService = configManager.configurationWrapper
                .getRetrofit(this, sessionData)
        val eventFactory: TicketsFetcher.Factory = TicketsFetcher.Factory(configManager)
        val fetcher = eventFactory.create(eventInfo, apiService, this, dateTimeDesc)
        val dataStorage = TmxListDataStorage(
                this,
                TmxEventTicketsResponseBody.EventTicket::class.java
        )
        val fileDeleter = TicketsTempFileDeleter(dataStorage)
        return TicketsContainerViewModel.Factory(TicketsContainerViewModel(fetcher, fileDeleter))
    }

    override fun isAddToPhoneBannerDisplayed(): Boolean {
        return addToPhoneBanner.isDisplayed()
    }

    /**
     * The local broadcast action registered here is the one that failureDialogReceiver turns into
     * a dialog.
     */
    private fun registerFailureDialogReceiver() {
        val filter = IntentFilter().apply {
            addAction("TmxEventTicketsView.failureDialogBroadcast")
        }
        LocalBroadcastManager
                .getInstance(applicationContext)
                .registerReceiver(failureDialogReceiver, filter)
    }

    /**
     * A plain registerReceiver with the "package" data scheme is used because package-added
     * broadcasts carry a package URI. A filter without that scheme would not match them.
     */
    private fun registerGpayReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addDataScheme("package")
        registerReceiver(gPayReceiver, filter)
    }

    /**
     * Only acts on results that come from a relogin, which is when TMLoginApi has
     * mReloginPreviousBackend set. Other logins leave the activity alone.
     */
    private var reloginListener: PresenceLoginListener = object : PresenceSimpleLoginListener() {

        override fun onLoginCancelled(backendName: TMLoginApi.BackendName) {
            val previousBackEnd = TMLoginApi.getInstance(this@EventTicketsView)
                    .mReloginPreviousBackend
            // Cancelling a relogin closes the ticket screen.
            if (previousBackEnd != null) {
                finish()
            }
        }

        override fun onLoginSuccessful(backendName: TMLoginApi.BackendName, accessToken: String) {
            val tmLoginApi = TMLoginApi.getInstance(this@EventTicketsView)
            val previousBackEnd = tmLoginApi.mReloginPreviousBackend
            if (previousBackEnd != null) {
                val userInfo = UserInfoManager.getInstance(this@EventTicketsView)
                val memberInfoEmail = userInfo.getMemberInfoFromStorage(previousBackEnd)?.email
                val previousUser = tmLoginApi.mReloginPreviousUser
                // The screen is closed when the newly stored email for the previous backend is
                // missing or differs from the previous user. For example, logging back in as a
                // different account finishes the activity, while the same email keeps it open.
                if (memberInfoEmail == null || memberInfoEmail != previousUser) {
                    finish()
                }
            }
        }

        override fun onMemberUpdated(
                backendName: TMLoginApi.BackendName,
                info: UserInfoManager.MemberInfo?) {
        }
    }

    /**
     * Does nothing when the URL is null. Wallet analytics are tracked only when both the ticket
     * and its event id are present, and the URL is then opened with an ACTION_VIEW intent.
     */
    private fun saveToAndroidPay(
            eventTicket: TmxEventTicketsResponseBody.EventTicket?,
            saveToPayUrl: String?) {
        saveToPayUrl?.let {
            eventTicket?.let { ticket ->
                ticket.mEventId?.let {
                    TmxProxyAnalyticsApi.getInstance(this).trackWallet(ticket.mEventId)
                }
            }
            Intent(Intent.ACTION_VIEW).also { intent ->
                intent.data = Uri.parse(saveToPayUrl)
                startActivity(intent)
            }
        }
    }

    /**
     * Missing extras fall back to HOST and SDKState.Unknown. A name that matches no enum constant
     * makes valueOf throw IllegalArgumentException.
     */
    private fun showFailureAlertDialog(intent: Intent) {
        val backendName = intent.getStringExtra("FailureDialogParamBACKEND")
        val stateName = intent.getStringExtra("FailureDialogParamSTATE")
        TmxSessionExpiredAlert.showFailureAlertDialog(
                this,
                TMLoginApi.BackendName.valueOf(
                        backendName ?: TMLoginApi.BackendName.HOST.name
                ),
                SDKState.valueOf(
                        stateName ?: SDKState.Unknown.name
                ))
    }

    /**
     * The loading, error and ticket views all replace the same content frame, so each new one
     * takes the place of the last. commitAllowingStateLoss lets the replacement happen even after
     * the activity's state has been saved.
     */
    private fun showLoadingView() {
        supportFragmentManager.beginTransaction().apply {
            replace(
                    R.id.presence_sdk_fl_ticket_content,
                    TmxTicketsLoadingView.newInstance(), "LoadingView")
            commitAllowingStateLoss()
        }
    }

    private fun showVerificationCodeActivity() {
        val intent = Intent(this, VerificationCodeActivity::class.java)
        intent.putExtra("is_posting_flow", false)
        startActivity(intent)
    }

    private fun hideErrorBanner() {
        errorBanner?.dismiss()
    }

    private fun initSharedPreferences() {
        // The preferences file is private to the app and holds the add-to-phone banner timestamp.
        sharedPreferences = getSharedPreferences("EventTicketsView",
                Context.MODE_PRIVATE)
    }

    private fun observeTickets() {
        // In fold, the first lambda handles a failed fetch and the second a successful one. On
        // success the order is: install the pager, try the banner with the fetched list, then
        // broadcast the event update.
        viewModel.tickets.observe(this, Observer { result ->
            result.fold({
                loadError()
            }, {
                loadTicketDetails(
                        it.eventInfo,
                        it.ticketInfoList,
                        it.resealableTickets,
                        it.transferableTickets,
                        it.ticketToSelect)

                displayAddToPhoneBanner(
                        getString(R.string.presence_sdk_save_to_phone_banner_message),
                        it.ticketInfoList)

                updateTicketCountOnEventList(it.eventInfo)
            })
        })
    }

    private fun unregisterFailureDialogReceiver() {
        LocalBroadcastManager
                .getInstance(applicationContext)
                .unregisterReceiver(failureDialogReceiver)
    }

    /**
     * Shows a generic error view tagged "ErrorView". Its retry callback runs the same
     * loading-and-fetch cycle as a ticket change.
     */
    internal fun loadError() {
        val arguments = Bundle()
        arguments.putString("error_type_key", "tickets_list_error")
        arguments.putSerializable("notification_info_state_key",
                TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR)
        val notificationInfoView = TmxNotificationInfoView.newInstance(arguments)
        notificationInfoView.setRetryCallback(object : TmxNotificationInfoView.RetryCallback {
            override fun onRetry(notificationInfoState: TmxNotificationInfoView.NotificationInfoState?) {
                showLoadingView()
                fetchTickets()
            }
        })
        this.supportFragmentManager.beginTransaction()
                .replace(
                        R.id.presence_sdk_fl_ticket_content,
                        notificationInfoView, "ErrorView"
                ).commitAllowingStateLoss()
    }

    /**
     * The three ticket lists are written to fixed files, and the pager receives only those file
     * names in its arguments, not the lists themselves. The files are written before the fragment
     * is created.
     */
    internal fun loadTicketDetails(
            eventInfo: TmxEventListModel.EventInfo?,
            ticketList: MutableList<TmxEventTicketsResponseBody.EventTicket>?,
            resealableTicketList: MutableList<TmxEventTicketsResponseBody.EventTicket>?,
            transferableTicketList: MutableList<TmxEventTicketsResponseBody.EventTicket>?,
            ticketToSelect: TmxEventTicketsResponseBody.EventTicket?) {
        val arguments = Bundle()
        arguments.putParcelable("selected_event", eventInfo)
        arguments.putString(
                "event_tickets",
                "presence_sdk_tickets_for_barcode_view.ser"
        )

        arguments.putString(
                "resellable_tickets",
                "presence_sdk_tickets_store_for_resell_flow.ser"
        )

        arguments.putString(
                "transferrable_tickets",
                "presence_sdk_tickets_store_for_send_flow.ser"
        )
        PresenceSdkFileUtils.storeTicketList(applicationContext, ticketList,
                "presence_sdk_tickets_for_barcode_view.ser")
        PresenceSdkFileUtils.storeTicketList(applicationContext, resealableTicketList,
                "presence_sdk_tickets_store_for_resell_flow.ser")
        PresenceSdkFileUtils.storeTicketList(applicationContext, transferableTicketList,
                "presence_sdk_tickets_store_for_send_flow.ser")

        // If the activity intent has no jump-to-event action type, the action defaults to
        // PresenceSDK.ActionType.view.
        val bundleExtrasActionType: String =
                intent.getStringExtra("JUMPTOEVENT_action_type")
                        ?: PresenceSDK.ActionType.view.name

        arguments.putString(
                "JUMPTOEVENT_action_type",
                bundleExtrasActionType
        )

        // "ticket_to_select" is only added when a ticket is given, so its absence in the arguments
        // means no preselection.
        if (ticketToSelect != null) {
            arguments.putSerializable(
                    "ticket_to_select",
                    ticketToSelect
            )
        }
        val intent: Intent? = intent
        if (intent != null && intent.extras != null) {
            // This local eventInfo shadows the parameter. The series, transfer and resale flags
            // come from the activity's own intent extra, not from the event passed in.
            val eventInfo: TmxEventListModel.EventInfo? = intent.extras!!.getParcelable(
                    "selected_event"
            )
            if (eventInfo != null) {
                arguments.putBoolean("is_series_child", eventInfo.isSeriesChild)
                arguments.putBoolean("transfer_enabled",
                        eventInfo.canBeTransfered)
                arguments.putBoolean("resale_enabled",
                        eventInfo.canBeSold)
            }
        }

        // The new pager is kept in tmxTicketsPagerView so that onActivityResult can later scroll
        // it.
        tmxTicketsPagerView = TmxTicketsPagerView.newInstance(arguments)
        tmxTicketsPagerView?.let {
            supportFragmentManager.beginTransaction().apply {
                replace(
                        R.id.presence_sdk_fl_ticket_content,
                        it,
                        "TicketView")
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * Sends the fetched event as a local broadcast with the "com.dranotix.presencesdk.eventupdate"
     * action. A null event sends nothing.
     */
    internal fun updateTicketCountOnEventList(eventInfo: TmxEventListModel.EventInfo?) {
        if (eventInfo == null) return

        val intent = Intent()
        intent.action = "com.dranotix.presencesdk.eventupdate"
        intent.putExtra("selected_event", eventInfo)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
