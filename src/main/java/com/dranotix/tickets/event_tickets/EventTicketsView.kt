/*
 * Shows every ticket of one event, choosing that event from a parcelable extra, from a
 * jump-to-event intent that names an event or order id, or from an ACTION_VIEW intent that returns
 * from Google sign-in. In the jump path the id is looked up first in the cached event list and
 * then through fetchEvents, whose onResponse and onError callbacks retry and then call loadData
 * once an EventInfo is found. loadData builds TicketsContainerViewModel, and its tickets LiveData
 * drives the content container, which holds one of three fragments at a time: loading, error or
 * ticket pager. The wallet flow runs launchSignInWithGoogle, then a return intent with a token,
 * then GoogleBindingModel, and finally an ACTION_VIEW intent for saveToPayUrl. onCreate must run
 * its steps in order, and onDestroy releases the receiver, the temp files and any pending retries.
 */
package com.dranotix.tickets.event_tickets

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.appbar.MaterialToolbar
import com.dranotix.tickets.R
import com.dranotix.tickets.TmxConstants
import com.dranotix.tickets.base.TmxBaseActivity
import com.dranotix.tickets.common.HandlerErrorResponse
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.presencesdk.common.getActivity
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.databinding.TicketsActivityEventTicketsBinding
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.event_tickets.TmxSingleTicketView.AndroidPayCallback
import com.dranotix.tickets.event_tickets.TmxSingleTicketView.GoogleWalletCallback
import com.dranotix.tickets.eventanalytic.TmxProxyAnalyticsApi
import com.dranotix.tickets.eventlist.EventSource
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListModel.EventInfo
import com.dranotix.tickets.eventlist.TmxEventListRepoImpl
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.eventlist.TmxEventListResponseBody.TmEvent
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.TMLoginApi
import com.dranotix.tickets.login.TokenManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkRequestListener
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.network.retrofit.SessionInterceptor
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.util.text.isNfcSupported
import com.dranotix.tickets.safetix.GoogleBindingModel
import com.dranotix.tickets.safetix.GoogleBindingRepository
import com.dranotix.tickets.safetix.GoogleBindingService
import com.dranotix.tickets.safetix.GoogleSignInClient
import com.dranotix.tickets.safetix.TicketGoogleBinding
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton.EventIdType
import com.dranotix.tickets.transfer.TmxCancelTransferResponseBody
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingApiImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.transfer.inapp.polling.cancel.CancelTransferPollingViewModel
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.util.DateUtil
import com.dranotix.tickets.util.GameDayHelper
import com.dranotix.tickets.util.Log
import com.dranotix.tickets.util.persistEventId
import com.dranotix.tickets.util.persistTicketId
import com.dranotix.tickets.util.PresenceSdkFileUtils
import kotlinx.coroutines.runBlocking
import java.util.Date
import java.util.concurrent.TimeUnit
import com.dranotix.presencesdk.event_tickets.TicketsFetcher
import com.dranotix.presencesdk.event_tickets.TicketsTempFileDeleter

/**
 * The screen for displaying all tickets associated with a particular event.
 */
class EventTicketsView : TmxBaseActivity(),
    TmxTicketsPagerView.RequestTickets,
    AndroidPayCallback,
    GoogleWalletCallback,
    EventTicketsInterface,
    TmxNetworkRequestListener {

    companion object {
        val TAG: String = javaClass.name

        /**
         * Request code checked in onActivityResult; only a RESULT_OK result for this code moves
         * the pager to the index returned in the "ticket_infos" extra.
         */
        const val REQUEST_VIEW_BARCODES: Int = 2001
        /**
         * Upper bound for mNumOfEventListInquiry in onError and onResponse; with the <= check a
         * retry is still scheduled when the count equals 3, so up to four event-list requests are
         * made in all.
         */
        const val MAX_NUMBER_OF_RETRYS: Int = 3
        /**
         * Used only in the retry delay formula of retryLoadEventList, where the delay shrinks as
         * mNumOfEventListInquiry approaches this value.
         */
        const val MAX_NUMBER_OF_SUCCESS_RETRYS: Int = 3

        /**
         * Shared by every instance through the companion object; onResume sets it to true and
         * onPause sets it back to false.
         */
        var isTicketsShown = false

        /**
         * Compared as a whole Uri with the data of ACTION_PACKAGE_ADDED broadcasts in
         * gPayReceiver, so only the install of exactly this package triggers the wallet hand-off.
         */
        private const val GOOGLE_PAY_INSTALLED_PACKAGE = "package:com.google.android.apps.nbu.paisa.user"
    }

    /**
     * Selected event. It is null until checkEventInfoBundle, the cache lookup or onResponse fills
     * it, and loadData and fetchTickets do nothing while it stays null.
     */
    private var eventInfo: TmxEventListModel.EventInfo? = null
    private var enableRefreshView: Boolean = false
    /**
     * Bound to the main looper, so delayed event-list retries run on the UI thread; onDestroy
     * clears every pending message.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Counts event-list requests. fetchEvents increments it after sending a request, and the retry
     * logic reads it both as a limit and in the delay calculation.
     */
    private var mNumOfEventListInquiry: Int = 0
    private var tmxTicketsPagerView: TmxTicketsPagerView? = null
    /**
     * In the jump path this holds an event or order id from the intent; after Google sign-in it is
     * read from the activity's preferences in getEventId. It is matched case-insensitively in
     * checkEvent and checkOrders.
     */
    private var eventId: String? = null
    private var ticketId: String? = null
    /**
     * Picks which matchers getEventFromCache and handleResponse apply; when it is null both return
     * null without searching.
     */
    private var eventIdType: EventIdType? = null
    /**
     * Wallet URL reused by gPayReceiver and observeGoogleBindingResponse. It is set either by
     * getAndroidWalletJwt or directly by onSaveToPhoneTapped.
     */
    private var saveToPayUrl: String? = null
    private lateinit var googleBindingModel: GoogleBindingModel
    private val googleSignInClient = GoogleSignInClient()
    private var eventTicket: EventTicket? = null
    private var viewModel: TicketsContainerViewModel? = null
    private var addToPhoneBanner: AddToPhoneBanner? = null
    private var errorBanner: TmxSnackbar? = null
    private val binding: TicketsActivityEventTicketsBinding by lazy {
        TicketsActivityEventTicketsBinding.inflate(layoutInflater)
    }
    private val requestQueue: TmxNetworkRequestQueue by lazy {
        TmxNetworkRequestQueue.getInstance(this)
    }
    /**
     * Built lazily, on first access in observeCancelTransferPolling. It wires a cancel-type
     * polling API into a repository and obtains the model through ViewModelProvider, so the
     * instance survives configuration changes.
     */
    private val cancelTransferPollingViewModel: CancelTransferPollingViewModel by lazy {
        val cancelTransferPollingApi = TransferPollingApiImpl(this, requestQueue, TransferPollingResponse.Cancel::class.java)
        val cancelTransferRepo = TransferPollingRepository(cancelTransferPollingApi)
        val createOrderViewModelFactory =
            CancelTransferPollingViewModel.Factory(cancelTransferRepo)

        ViewModelProvider(
            this,
            createOrderViewModelFactory
        )[CancelTransferPollingViewModel::class.java]
    }
    private val toolbarView: MaterialToolbar by lazy {
        binding.ticketsTbEventTickets
    }

    /**
     * Waits for a package install so that a wallet save started before the wallet app was
     * installed can continue, using the eventTicket and saveToPayUrl stored by
     * onSaveToPhoneTapped.
     */
    private val gPayReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Broadcasts with no action or no data are ignored, and so is any other installed
            // package.
            if (intent != null && intent.action != null && intent.data != null) {
                if (intent.action == Intent.ACTION_PACKAGE_ADDED &&
                    intent.data == Uri.parse(GOOGLE_PAY_INSTALLED_PACKAGE)
                ) {
                    // If no URL was stored, the install arrives with nothing to open, so only an
                    // error toast is shown.
                    if (!saveToPayUrl.isNullOrEmpty()) {
                        startActivity(saveToAndroidPay(eventTicket?.eventId, saveToPayUrl))
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Google Wallet error",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as the Activity Result API requires. When the wallet activity comes back cancelled, the
     * event list is requested again through fetchEvents.
     */
    private val startForResultBinding = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            fetchEvents()
        }
    }

    /**
     * Creates the Google binding model on a Retrofit service authenticated with the current
     * session data and hands that pre-built model to its factory; onCreate calls this before
     * anything can reach googleBindingModel.
     */
    private fun getViewModelFactory(): GoogleBindingModel.Factory {
        val data = getSessionData()
        val locationService = ConfigManager.getInstance(this).configurationWrapper
            .getRetrofit(this, data)
            .create(GoogleBindingService::class.java)
        val locationRepository = GoogleBindingRepository(locationService)
        val locationViewModel = GoogleBindingModel(locationRepository)

        return GoogleBindingModel.Factory(locationViewModel)
    }

    /**
     * Builds the tickets view model for one event. A fetcher is created from the config, a
     * session-aware Retrofit and the event's date-time description (an empty string when that
     * description is null), and a temp-file deleter is created over EventTicket list storage.
     */
    private fun getViewModelFactory(eventInfo: TmxEventListModel.EventInfo): TicketsContainerViewModel.Factory {
        val data = getSessionData()
        val configManager = ConfigManager.getInstance(this)
        val eventDateTimeDescription: String? = TmxFakeTicketHelper(this, eventInfo)
            .prepareEventDateTimeDescription()
        val configurationWrapper = configManager.configurationWrapper
        val retrofit = configurationWrapper.getRetrofit(this, data)
        val listDataStorage = TmxListDataStorage(
            context = this,
            dataClass = EventTicket::class.java
        )
        val deleter = TicketsTempFileDeleter(
            listDataStorage = listDataStorage,
        )
        val fetcher = TicketsFetcher.Factory(configManager).create(
            eventInfo = eventInfo,
            retrofit = retrofit,
            context = this,
            eventDescription = eventDateTimeDescription.orEmpty()
        )
        val viewModel = TicketsContainerViewModel(
            ticketsFetcher = fetcher,
            ticketsTempFilesDeleter = deleter,
        )
        return TicketsContainerViewModel.Factory(
            viewModel = viewModel,
        )
    }

    /**
     * Replaces the content container with a generic error fragment that carries the status code
     * and description; both default to 0 and an empty string.
     */
    private fun callFragmentError(
        status: Int = 0,
        description: String = ""
    ) {
        val args = Bundle().apply {
            putString("error_type_key", "tickets_list_error")
            putSerializable(
                "notification_info_state_key",
                TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR
            )
            putInt("statusCode", status)
            putString("description", description)
        }
        val tmxNotificationInfoView = TmxNotificationInfoView.newInstance(args)
        // On retry the loading view comes back and tickets are fetched again; returning
        // AfterAction.NONE tells the error view to take no further step.
        tmxNotificationInfoView.setRetryCallback {
            showLoadingView()
            fetchTickets()
            TmxNotificationInfoView.AfterAction.NONE
        }
        // commitAllowingStateLoss lets this replacement go through even when it is triggered after
        // the activity state has been saved, for example by a LiveData callback.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tickets_fl_ticket_content,
                tmxNotificationInfoView,
                "ErrorView"
            ).commitAllowingStateLoss()
    }

    /**
     * True when eventId equals, ignoring case, any of four identifiers on the event: host id,
     * Archtics id, tap id or Archtics event code. Kotlin's nullable equals also counts two nulls
     * as equal.
     */
    private fun checkEvent(event: TmEvent): Boolean =
        (event.mHostEventId.equals(eventId, ignoreCase = true) ||
                event.mArchticsEventId.equals(eventId, ignoreCase = true) ||
                event.tapEventId.equals(eventId, ignoreCase = true) ||
                event.getMArchticsEventCode().equals(eventId, ignoreCase = true))

    /**
     * Decides where the event comes from, based on the intent action. The three cases are a return
     * from Google sign-in, a jump to an event or order, or a plain launch that carries a
     * "selected_event" parcelable.
     */
    private fun checkEventInfoBundle() {
        val action = intent?.action
        val data = intent?.data

        when {
            // Return from sign-in. A path containing "success" passes its token query parameter to
            // the binding model, while "failure" and any other path only show a toast. eventInfo
            // is not set here, so loadData returns early for this intent.
            action != null && action.equals(Intent.ACTION_VIEW, ignoreCase = true) -> {
                observeTicketId()
                data?.let { uri ->
                    when {
                        // The success check comes first, so a path containing both "success" and
                        // "failure" is treated as a success; a success path with no token query
                        // parameter does nothing.
                        uri.path.isNullOrEmpty().not() && uri.path!!.contains("success") -> {
                            uri.getQueryParameter("token")?.let { token ->
                                startGoogleBinding(token)
                            }
                        }

                        uri.path.isNullOrEmpty().not() && uri.path!!.contains("failure") -> {
                            Toast.makeText(
                                this,
                                "There was an error retrieving google id token",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        else -> {
                            Toast.makeText(
                                this,
                                "Unexpected Error",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // Jump-to-event intent. The id type extra is optional, and a blank or missing value
            // leaves eventIdType null, which makes every later lookup return null.
            action != null && action.equals("android.intent.action.VIEW_EVENT", ignoreCase = true) -> {
                eventId = intent.getStringExtra("JUMPTOEVENT_search_string")
                // valueOf throws for a non-blank string that names no EventIdType constant, so the
                // extra must match the constant name exactly.
                eventIdType = intent.getStringExtra("JUMPTOEVENT_id_type")
                    ?.takeIf { stringType ->
                        stringType.isNotBlank()
                    }?.let { eventIdTypeString ->
                        EventIdType.valueOf(eventIdTypeString)
                    }
                // With no id there is nothing to search for, so the caller is told EMPTY_ID and no
                // event list request is made.
                if (eventId.isNullOrBlank()) {
                    JumpToOrderEventDelegate.handler
                        .sendResponseMessage(
                            JumpToOrderOrEventResult(
                                JumpToOrderOrEventResultType.EMPTY_ID,
                                "Event/Order id is empty"
                            )
                        )
                } else {
                    // The cached event list is tried first. Only on a cache miss is a network
                    // request sent, and its answer arrives later in onResponse or onError.
                    eventInfo = getEventFromCache()
                    if (eventInfo == null) {
                        fetchEvents()
                    }
                }
            }

            else -> {
                // Plain launch. The event comes straight from the extras and its id is persisted;
                // an intent without extras leaves eventInfo null.
                intent.extras?.let {
                    eventInfo = it.getParcelable("selected_event")
                    persistEventId(this, eventInfo)
                }
            }
        }
    }

    /**
     * True when any host order of the event has an order id, legacy order id or display order id
     * equal to eventId, ignoring case; an event with no host orders never matches.
     */
    private fun checkOrders(event: TmEvent): Boolean {
        return event.hostOrders?.any { order ->
            (order.mOrderId.equals(eventId, ignoreCase = true) ||
                    order.mLegacyOrderId.equals(eventId, ignoreCase = true) ||
                    order.mDisplayOrderId.equals(eventId, ignoreCase = true))
        } ?: false
    }

    /**
     * Shows the add-to-phone banner, but not while the error banner is visible and not for an
     * empty list. The decision rests on the first ticket only, which needs a barcode and a source
     * other than MICROFLEX.
     */
    internal fun displayAddToPhoneBanner(
        message: String,
        tickets: List<EventTicket>?
    ) {
        // The null check and the isShown call use separate reads of errorBanner, which is why the
        // non-null assertion is needed.
        if (errorBanner != null && errorBanner!!.isShown()) {
            return
        }
        if (tickets.isNullOrEmpty()) {
            return
        }
        val ticket = tickets.first()
        // Example: if lastDisplayDate is 0 the banner shows at once; if it was stored at time T,
        // it shows again only once the current time exceeds T plus DateUtil.MILLIS_ONE_DAY.
        if (ticket?.barcode != null && ticket.source != EventSource.MICROFLEX) {
            val lastDisplayDate = sharedPreferences.getLong(
                "addToPhoneBannerDisplayedDate", 0L
            )
            val currentMS = Date().time
            // The banner is shown at most once a day
            if (lastDisplayDate == 0L || currentMS > lastDisplayDate + DateUtil.MILLIS_ONE_DAY) {

                /** Set last display date */
                val prefsEditor = sharedPreferences.edit()
                // The stored time is taken from a fresh Date rather than currentMS, and it is
                // written before the banner is displayed, so the daily limit still applies if
                // display fails.
                prefsEditor.putLong(
                    "addToPhoneBannerDisplayedDate",
                    Date().time
                )
                prefsEditor.apply()
                addToPhoneBanner?.display(message, true)
            }
        }
    }

    /**
     * Requests the full event list asynchronously, with this activity as the listener, then counts
     * the attempt. onResponse and onError read that count to decide whether to retry.
     */
    private fun fetchEvents() {
        val tmxNetworkRequestQueue = TmxNetworkRequestQueue.getInstance(applicationContext)
        val eventListRepository = TmxEventListRepoImpl(applicationContext, tmxNetworkRequestQueue)
        eventListRepository.getEventList(this)

        // The counter goes up right after the request is sent, so by the time a callback runs it
        // already includes the current attempt.
        mNumOfEventListInquiry += 1
        Log.d(
            TAG, String.format(
                "JTO eventId: %s Number of times refreshing eventlist : %s",
                eventId, mNumOfEventListInquiry
            )
        )
    }

    /**
     * Does nothing until both eventInfo and viewModel exist; viewModel is created only in
     * loadData, so calls made before it are silently dropped.
     */
    private fun fetchTickets() {
        val eventInfo = eventInfo ?: return
        val configurationManager = ConfigManager.getInstance(this)
        // In the UK and Mx environments the event is switched to mUseTmtt before the fetch; the
        // change is made on the shared eventInfo object itself, so it persists for later fetches.
        if (configurationManager.isUKEnvironment || configurationManager.isMx) {
            eventInfo.mUseTmtt = true
        }
        viewModel?.fetchTickets(eventInfo, isNfcSupported())
    }

    /**
     * Replaces saveToPayUrl with the binding model's URL for the given ticket; a later "OK"
     * binding response opens this URL.
     */
    private fun getAndroidWalletJwt(ticketId: String) {
        saveToPayUrl = googleBindingModel.getAndroidWalletUrl(applicationContext, ticketId)
    }

    /**
     * Searches the locally stored event list with the same matching rules as handleResponse. It
     * returns null when there is no stored list, no eventIdType or no match.
     */
    private fun getEventFromCache(): TmxEventListModel.EventInfo? {
        val listDataStorage = TmxListDataStorage(
            applicationContext,
            TmxEventListResponseBody.TmEvent::class.java
        )
        val events: MutableList<TmxEventListResponseBody.TmEvent>? =
            listDataStorage.getLatestKnownDataFromLocalFile(TmxConstants.Events.EVENTLIST_SER_FILENAME)
        // This early return happens after the stored file has already been read.
        val eventIdType = eventIdType ?: return null
        return events?.firstOrNull { event ->
            when (eventIdType) {
                EventIdType.event -> {
                    checkEvent(event)
                }

                EventIdType.order -> {
                    checkOrders(event)
                }

                EventIdType.any -> {
                    checkEvent(event) || checkOrders(event)
                }
            }
        }?.let { event -> EventInfo(event) }
    }

    /**
     * Reloads eventId from the activity's own preferences after sign-in, defaulting to an empty
     * string, and widens the match to any id type. Nothing changes if getActivity yields null.
     */
    private fun getEventId() {
        val activity = getActivity()
        val sharedPreferences = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        eventId = sharedPreferences.getString(
            "JUMPTOEVENT_search_string",
            ""
        )
        eventIdType = EventIdType.any // Any...Event Id, Order Id, etc.
    }

    /**
     * Collects the host and Archtics access tokens, the member id and both buyer emails for the
     * session interceptor; the Retrofit builders in both getViewModelFactory overloads use this
     * data.
     */
    private fun getSessionData(): SessionInterceptor.Data {
        val tokenManager = TokenManager.getInstance(this)
        val userInfoManager = UserInfoManager.getInstance(this)

        val SinglepassSessionToken = tokenManager.getAccessToken(TMLoginApi.BackendName.HOST)
        val ArchticsSessionToken = tokenManager.getAccessToken(TMLoginApi.BackendName.ARCHTICS)

        val sessionMemberId = userInfoManager.memberId

        // A missing member record on either backend gives an empty email rather than null.
        val buyerHostEmail = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.HOST)?.email ?: ""
        val buyerArchticsEmail = userInfoManager.getMemberInfoFromStorage(TMLoginApi.BackendName.ARCHTICS)?.email ?: ""

        return SessionInterceptor.Data(
            SinglepassSessionToken,
            ArchticsSessionToken,
            sessionMemberId,
            buyerHostEmail,
            buyerArchticsEmail
        )
    }

    private fun getTicketId() {
        val activity = getActivity()
        val sharedPreferences = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        ticketId = sharedPreferences.getString(
            "ticket_to_select",
            ""
        )
    }

    /**
     * Estimates the keyboard height as root height minus the visible window frame height minus the
     * status bar height. Example: root 2000 px, visible frame 1200 px and status bar 60 px give
     * 740 px.
     */
    override fun calcSoftKeyboardSize(): Int {
        val r = Rect()
        val view = window.decorView
        view.getWindowVisibleDisplayFrame(r)
        val screenHeight = r.bottom - r.top
        val root = binding.ticketsClActivityTicketsRoot
        val heightDiff = root.height - screenHeight
        val resourceId = resources
            .getIdentifier("status_bar_height", "dimen", "android")
        // If the platform status_bar_height resource is not found, the identifier is 0 and nothing
        // is subtracted.
        return heightDiff -
                if (resourceId > 0) resources.getDimensionPixelSize(resourceId)
                else 0
    }

    /**
     * Parses the event-list JSON and returns the first event that matches eventId under
     * eventIdType. Unparseable JSON, a null eventIdType, a missing event list or no match all give
     * null.
     */
    private fun handleResponse(response: String): TmxEventListModel.EventInfo? {
        return TmxEventListResponseBody.fromJson(response)?.let { events ->
            val eventIdType = eventIdType ?: return null
            events.events?.firstOrNull { event ->
                when (eventIdType) {
                    EventIdType.event -> {
                        checkEvent(event)
                    }

                    EventIdType.order -> {
                        checkOrders(event)
                    }

                    EventIdType.any -> {
                        checkEvent(event) || checkOrders(event)
                    }
                }
            }
        }?.let { event -> EventInfo(event) }
    }

    private fun hideErrorBanner() {
        errorBanner?.dismiss()
    }
    /**
     * Opens a private preferences file used only to store the add-to-phone banner's last display
     * time; it must run before displayAddToPhoneBanner reads it.
     */
    private fun initSharedPreferences() {
        sharedPreferences = getSharedPreferences(
            "EventTicketsView",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Entry point once eventInfo is known. It creates the tickets view model and banner, starts
     * the fetch and subscribes to results, and it is called both from onCreate and from
     * onResponse.
     */
    private fun loadData() {
        val eventInfo = eventInfo ?: return
        val factory = getViewModelFactory(eventInfo)
        viewModel = ViewModelProvider(this, factory)[TicketsContainerViewModel::class.java]

        // The banner is attached to the root layout, and it exists only after this point, so
        // earlier banner calls see null.
        addToPhoneBanner = AddToPhoneBanner(binding.ticketsClActivityTicketsRoot)
        fetchTickets()
        observeTickets()
    }

    /**
     * Writes the three ticket lists to fixed files, passes only their file names to the pager, and
     * then shows the pager in place of whatever the content container held.
     */
    internal fun loadTicketDetails(
        tmxEventInfo: EventInfo?,
        ticketList: List<EventTicket>?,
        resellableTickets: List<EventTicket>?,
        transferableTickets: List<EventTicket>?,
        selectedTicket: EventTicket?
    ) {
        // The arguments carry file names rather than the lists themselves, and each list is stored
        // under the same name that is put into the bundle.
        val args = Bundle().apply {
            putParcelable("selected_event", tmxEventInfo)
            putString(
                "event_tickets",
                "presence_sdk_tickets_for_barcode_view.ser"
            )
            putString("resellable_tickets", "presence_sdk_tickets_store_for_resell_flow.ser")
            putString("transferrable_tickets", "presence_sdk_tickets_store_for_send_flow.ser")
            PresenceSdkFileUtils.storeTicketList(
                applicationContext,
                ticketList,
                "presence_sdk_tickets_for_barcode_view.ser"
            )
            PresenceSdkFileUtils.storeTicketList(
                applicationContext,
                resellableTickets,
                "presence_sdk_tickets_store_for_resell_flow.ser"
            )
            PresenceSdkFileUtils.storeTicketList(
                applicationContext,
                transferableTickets,
                "presence_sdk_tickets_store_for_send_flow.ser"
            )
            // The caller's requested action is passed through, and it falls back to "view" when
            // absent.
            val actionType = intent.getStringExtra("JUMPTOEVENT_action_type")
            putString("JUMPTOEVENT_action_type", actionType ?: "view")

            /**
             * The ticket whose order id matches eventId, if any
             */
            val ticketId = if (eventId != null) {
                ticketList?.firstOrNull { eventId == it?.mOrderId }
            } else {
                null
            }
            // The given selected ticket always the priority.
            putSerializable("ticket_to_select", selectedTicket ?: ticketId)

            // The series-child flag is taken from the launching intent's own selected_event extra
            // rather than from tmxEventInfo, so it is absent for jump-to-event launches.
            val eventInfo = intent?.extras?.getParcelable<EventInfo>("selected_event")
            eventInfo?.let {
                putBoolean("is_series_child", it.isSeriesChild)
            }
        }
        // Kept in a field so onActivityResult can move the pager later; that only happens while
        // the fragment is added.
        tmxTicketsPagerView = TmxTicketsPagerView.newInstance(args)
        tmxTicketsPagerView?.let {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.tickets_fl_ticket_content,
                    it,
                    "TicketView"
                ).commitAllowingStateLoss()
        }
    }

    /**
     * When a cancel-transfer poll reports COMPLETED, the ticket list is reloaded behind the
     * loading view.
     */
    private fun observeCancelTransferPolling() {
        cancelTransferPollingViewModel.response.observe(this) {
            if (it.getTransferStatus() == PollingTransferStatus.COMPLETED) {
                showLoadingView()
                fetchTickets()
            }
        }
    }

    /**
     * Turns each proxy error response into the error fragment. A missing status code becomes 0 and
     * a missing description becomes an empty string.
     */
    internal fun observeErrors() {
        HandlerErrorResponse.handlerError.getErrorResponse().observe(this
        ) { tmxProxyError ->
            if (tmxProxyError != null) {
                val tmxStatus = tmxProxyError.statusCode
                var status = 0
                if (tmxStatus != null) {
                    status = tmxStatus.toInt()
                }
                callFragmentError(
                    status,
                    tmxProxyError.description ?: ""
                )
                Log.e(TAG, tmxProxyError.description ?: "")
            }
        }
    }

    /**
     * Reacts only to an "OK" binding response, compared without case. It opens saveToPayUrl for
     * eventId through the result launcher, whose cancel result leads back to fetchEvents.
     */
    private fun observeGoogleBindingResponse() {
        googleBindingModel.getResponse().observe(this) { message ->
            if (message.equals("OK", ignoreCase = true)) {
                val intent = saveToAndroidPay(eventId, saveToPayUrl)
                if (intent != null) {
                    startForResultBinding.launch(intent)
                } else {
                    Toast.makeText(applicationContext, "Google Wallet error", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Each ticket id posted by TicketGoogleBinding reloads eventId and then fetches the wallet URL
     * for that ticket, which prepares both values before the binding response arrives.
     */
    private fun observeTicketId() {
        TicketGoogleBinding.handler.getTicketId().observe(this) { ticketId ->
            getEventId()
            getAndroidWalletJwt(ticketId)
        }
    }

    /**
     * The first lambda handles a failed fetch: it starts error observation and reports
     * NETWORK_ERROR. The second handles success: it shows the pager, may show the banner,
     * broadcasts the updated event and reports SUCCESS to the jump delegate.
     */
    private fun observeTickets() {
        viewModel?.tickets?.observe(this) {
            it.wrap(
                { failure ->
                    observeErrors()
                    JumpToOrderEventDelegate.handler
                        .sendResponseMessage(
                            JumpToOrderOrEventResult(
                                JumpToOrderOrEventResultType.NETWORK_ERROR,
                                "Something went wrong."
                            )
                        )
                },
                { response ->
                    loadTicketDetails(
                        tmxEventInfo = response.eventInfo,
                        ticketList = response.ticketInfoList,
                        resellableTickets = response.resealableTickets,
                        transferableTickets = response.transferableTickets,
                        selectedTicket = response.ticketToSelect
                    )
                    // Runs after the pager is shown; the banner still checks the error banner and
                    // the daily limit itself.
                    displayAddToPhoneBanner(
                        message = getString(R.string.tickets_save_to_phone_banner_message),
                        tickets = response.ticketInfoList
                    )
                    updateTicketCountOnEventList(response.eventInfo)
                    JumpToOrderEventDelegate.handler
                        .sendResponseMessage(
                            JumpToOrderOrEventResult(
                                JumpToOrderOrEventResultType.SUCCESS,
                                "Completed"
                            )
                        )
                }
            )
        }
    }

    /**
     * Listens for package installs of any package, since the filter has only the "package" scheme;
     * gPayReceiver narrows this to one package, and onDestroy unregisters it.
     */
    private fun registerGpayReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addDataScheme("package")
        registerReceiver(gPayReceiver, intentFilter)
    }

    private fun retryLoadEventList() {
        // The delay is (MAX_NUMBER_OF_SUCCESS_RETRYS minus the request count) seconds times 5.
        // After requests 1, 2 and 3 this gives 10000, 5000 and 0 ms, so later retries come sooner.
        handler.postDelayed(
            {
                // Refresh event list
                fetchEvents()
            },
            TimeUnit.SECONDS.toMillis((MAX_NUMBER_OF_SUCCESS_RETRYS - mNumOfEventListInquiry).toLong()) * 5
        )
    }

    /**
     * Returns null only for a null URL. Otherwise it records a wallet analytics event when an
     * event id is present and returns an ACTION_VIEW intent for the URL.
     */
    private fun saveToAndroidPay(eventId: String?, url: String?): Intent? {
        if (url == null) return null

        eventId?.let { TmxProxyAnalyticsApi.getInstance(this).trackWallet(it) }
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
    }

    /**
     * The loading, error and pager fragments all replace the same container, so showing one
     * removes whichever was there.
     */
    private fun showLoadingView() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.tickets_fl_ticket_content,
                TmxTicketsLoadingView.newInstance(),
                "LoadingView"
            ).commitAllowingStateLoss()
    }

    /**
     * Sends the token from the sign-in return intent to the binding model, and the result comes
     * back through observeGoogleBindingResponse.
     */
    private fun startGoogleBinding(token: String) {
        googleBindingModel.completeGoogleBinding(token)
    }

    /**
     * Tells other screens through a local broadcast that this event changed; a null event sends
     * nothing.
     */
    internal fun updateTicketCountOnEventList(selectedEvent: EventInfo?) {
        if (selectedEvent == null) {
            return
        }
        val intent = Intent().apply {
            action = "com.dranotix.presencesdk.eventupdate"
            putExtra("selected_event", selectedEvent as Parcelable)
        }
        LocalBroadcastManager
            .getInstance(this)
            .sendBroadcast(intent)
    }
    override fun getToolbar(): MaterialToolbar = toolbarView

    /**
     * The count and change flag are not used, and any change triggers a full reload.
     */
    override fun onTicketsChanged(
        ticketCount: Int,
        changed: Boolean
    ) {
        showLoadingView()
        fetchTickets()
    }

    /**
     * False when the banner has not been created yet.
     */
    override fun isAddToPhoneBannerDisplayed(): Boolean = addToPhoneBanner?.isDisplayed() == true

    /**
     * Stores the ticket and URL before launching, so gPayReceiver can repeat the hand-off after an
     * install if needed.
     */
    override fun onSaveToPhoneTapped(eventTicket: EventTicket, url: String) {
        this.eventTicket = eventTicket
        saveToPayUrl = url
        val intent = saveToAndroidPay(eventTicket.eventId, url)
        if (intent != null) {
            startActivity(intent)
        } else {
            Toast.makeText(applicationContext, "Google Wallet error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Saves the ticket id both in storage and in TicketGoogleBinding, then opens the sign-in tab;
     * observeTicketId later uses that id when the activity returns through ACTION_VIEW.
     */
    override fun launchSignInWithGoogle(androidWalletJwt: String, ticketId: String) {
        persistTicketId(this, ticketId)
        TicketGoogleBinding.handler.setTicketId(ticketId)
        googleSignInClient.openTab(this)
    }

    // Region - Lifecycle overrides
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class sees every result first, and only REQUEST_VIEW_BARCODES is handled here.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIEW_BARCODES) {
            if (resultCode == RESULT_OK) {
                val fragment = tmxTicketsPagerView
                if (fragment != null && fragment.isAdded) {
                    // When the extra is missing or data is null, the pager moves to index 0.
                    val index = data?.getIntExtra("ticket_infos", 0) ?: 0
                    tmxTicketsPagerView?.navigateTo(index)
                }
            }
        }
    }

    /**
     * The message is ignored, and starting a cancel-posting simply reloads the tickets.
     */
    override fun onCancelPostingStarted(message: String?) {
        showLoadingView()
        fetchTickets()
    }

    /**
     * For HOST transfers a reload happens only when the polling status is ACCEPTED, COMPLETED,
     * FAILED or null, and other statuses leave the view as it is. ARCHTICS always reloads, and any
     * other source does nothing.
     */
    override fun onCancelTransferStarted(
        cancelTransfer: TmxCancelTransferResponseBody?,
        eventSource: EventSource?
    ) {
        if (eventSource == EventSource.HOST) {
            when (cancelTransfer?.getPollingStatus()) {
                PollingTransferStatus.ACCEPTED, PollingTransferStatus.COMPLETED, PollingTransferStatus.FAILED, null -> {
                    showLoadingView()
                    fetchTickets()
                }
                else -> { }
            }
        } else if (eventSource == EventSource.ARCHTICS) {
            showLoadingView()
            fetchTickets()
        }
    }

    /**
     * The order matters. googleBindingModel must exist before checkEventInfoBundle, because the
     * sign-in return path uses it, and preferences must exist before any banner check. loadData
     * must follow checkEventInfoBundle, since it needs eventInfo.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Setting the lateinit googleBindingModel here keeps later callbacks from reading it
        // before it is initialized.
        val factory = getViewModelFactory()
        googleBindingModel =
            ViewModelProvider(this, factory)[GoogleBindingModel::class.java]
        // Paired with unregisterReceiver in onDestroy.
        registerGpayReceiver()
        initSharedPreferences()
        // Shown first so the loading fragment fills the screen while the event is being resolved
        // or the event list is requested.
        showLoadingView()
        checkEventInfoBundle()
        // On a cache miss in the jump path eventInfo is still null here, so this returns and
        // onResponse calls loadData later.
        loadData()
        observeGoogleBindingResponse()
        observeCancelTransferPolling()
        AssignInjector.initTicketsPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate; calling it with no prior registration would throw.
        unregisterReceiver(gPayReceiver)

        // Blocks the main thread until the view model's temp-file deletion finishes; nothing
        // happens when loadData never created the view model.
        runBlocking {
            viewModel?.deleteTempFiles()
        }

        // Drops any pending event-list retry so fetchEvents cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Network failure of the event-list request. The retry limit matches onResponse, and once it
     * is passed the caller gets NETWORK_ERROR and the screen closes.
     */
    override fun onError(statusCode: Int, message: String?) {
        if (mNumOfEventListInquiry <= MAX_NUMBER_OF_RETRYS) {
            retryLoadEventList()
        } else {
            Log.e(
                TAG,
                "There is a failure due to an error response from the server in event info inquiry for JTO scenario."
            )
            JumpToOrderEventDelegate.handler
                .sendResponseMessage(
                    JumpToOrderOrEventResult(
                        JumpToOrderOrEventResultType.NETWORK_ERROR,
                        "There is a failure due to an error response from the server in event info inquiry for JTO scenario."
                    )
                )
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Clears the shared flag so other code can see that the tickets screen is no longer in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        isTicketsShown = false
    }

    /**
     * A null response keeps the current eventInfo, while a non-null response replaces it with the
     * match result, which may be null.
     */
    override fun onResponse(response: String?) {
        response?.let {
            eventInfo = handleResponse(it)
        }

        /** If there is an EventInfo, it's time to load all data for Event Tickets list. */
        if (eventInfo != null) {
            // Example: the first request returns no match, with the count at 1, so a retry is
            // scheduled in 10 s. If the count reaches 4 without a match, NOT_FOUND is sent and the
            // screen closes.
            loadData()
        } else {
            /**
             * Retry the event list inquiry up to MAX_NUMBER_OF_RETRYS times before giving up.
             */
            if (mNumOfEventListInquiry <= MAX_NUMBER_OF_RETRYS) {
                retryLoadEventList()
            } else {
                Log.e(TAG, "Could not find event / order.")
                JumpToOrderEventDelegate.handler
                    .sendResponseMessage(
                        JumpToOrderOrEventResult(
                            JumpToOrderOrEventResultType.NOT_FOUND,
                            "Could not find event / order."
                        )
                    )
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isTicketsShown = true
        // Resuming this screen marks a foreground game-day flow as dismissed.
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed()
        }
    }

    /**
     * The sign-in client is bound only between onStart and onStop, so launchSignInWithGoogle
     * depends on the activity being started.
     */
    override fun onStart() {
        super.onStart()
        googleSignInClient.bind(this)
    }

    override fun onStop() {
        super.onStop()
        googleSignInClient.unbind(this)
    }

    /**
     * A refresh request from elsewhere goes through the same loading-then-fetch path as the retry
     * and cancel handlers.
     */
    override fun refreshTicketsView() {
        showLoadingView()
        fetchTickets()
    }
}
