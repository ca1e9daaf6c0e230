/*
 * Shows one tab of the user's events, upcoming or past, chosen by the screen type that newInstance
 * stores in the fragment arguments. onCreateView inflates the binding, attaches the shared lazy
 * adapter and starts collecting the view model's state flow. Each state is routed to list updates,
 * empty states, error banners, an error fragment or the session-expired dialog. Taps on event rows
 * open the event tickets screen, while invite actions and pull-to-refresh are sent back to the
 * view model as invite events. Anything that reads the binding must run after onCreateView, and
 * screenType needs arguments, so instances should come from newInstance.
 */
package com.dranotix.tickets.eventlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranotix.tickets.R
import com.dranotix.tickets.common.TmxNotificationInfoView
import com.dranotix.tickets.customui.ErrorBannerHelper
import com.dranotix.tickets.customui.TmxSnackbar
import com.dranotix.tickets.customui.TmxWebURLHelper
import com.dranotix.tickets.databinding.TicketsFragmentEventsListBinding
import com.dranotix.tickets.event_tickets.EventData
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.event_tickets.EventRefreshParams
import com.dranotix.tickets.event_tickets.EventTicketsView
import com.dranotix.tickets.event_tickets.EventsData
import com.dranotix.tickets.event_tickets.EventsScreenType
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.network.TmxNetworkUtil
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.presencesdk.transfer.inapp.invites.di.InvitesDIFactory
import com.dranotix.tickets.transfer.inapp.invites.ui.InvitesEvents
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteViewCallback
import com.dranotix.tickets.util.CommonUtils
import com.dranotix.tickets.util.DateUtil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TmxEventListView : Fragment(), TmxEventListContract.View {

    /**
     * Assigned in onCreateView and replaced each time a new view is created; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var binding: TicketsFragmentEventsListBinding

    /**
     * These read the lateinit binding, so they throw if used before onCreateView assigns it. Each
     * read returns the view from the current binding.
     */
    private val eventListLayout: SwipeRefreshLayout get() = binding.ticketsSwEventList
    private val eventListRecyclerView: RecyclerView get() = binding.ticketsRvEventList

    /**
     * Forwards row taps from the adapter to launchEventTicketsScreen, which opens the ticket
     * screen for that event.
     */
    private val listener = object : OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(item: TmxEventListModel.EventInfo) {
            launchEventTicketsScreen(item)
        }
    }

    /**
     * Built on first access, which normally happens when onCreateView attaches it to the
     * RecyclerView. It starts with an empty list and reads configManager, so it needs an attached
     * context. Because it lives on the fragment and not on the view, a recreated view reattaches
     * the same adapter and keeps its current data.
     */
    val adapter: TmxEventListAdapter by lazy {
        TmxEventListAdapter(
            emptyList(),
            listener,
            onInviteAction = object : InviteViewCallback {
                // Copies the sender fields, note and ids of the tapped invite into a
                // ViewInviteDetails event, which the view model handles.
                override val onDetails: (InviteItem) -> Unit = { item ->
                    viewModel.dispatchInviteEvent(
                        InvitesEvents.ViewInviteDetails(
                            item.senderName,
                            item.senderLastName,
                            item.senderEmail,
                            item.note,
                            item.eventId,
                            item.inviteId,
                            item.orderId,
                            item.source,
                        )
                    )
                }

                // Accepting sends only the invite, event and order ids plus the source, without
                // the sender details used by onDetails.
                override val onAccept: (InviteItem) -> Unit = { item ->
                    viewModel.dispatchInviteEvent(
                        InvitesEvents.AcceptInvite(
                            item.inviteId,
                            item.eventId,
                            item.orderId,
                            item.source
                        )
                    )
                }
            },
            configManager.isAssignFlowEnabled
        )
    }

    /**
     * Lazy because it needs requireContext; it is only created when onCreateView shows or hides
     * the account switch view.
     */
    private val accountSwitchPresenter by lazy { AccountSwitchPresenter(requireContext()) }

    /**
     * Reads the value newInstance stored. It throws if the fragment has no arguments, and the cast
     * fails if the stored value is not an EventsScreenType.
     */
    internal val screenType by lazy {
        requireArguments().getSerializable(SCREEN_TYPE_KEY) as EventsScreenType
    }

    /**
     * The view model gets the event and invite bus managers from TicketsSDKSingleton plus this
     * tab's screenType, so creating it also depends on the arguments.
     */
    internal val viewModel: TmxEventListViewModel by viewModels {
        TmxEventListViewModel.Factory(
            TmxEventListViewModel(
                eventsBusManager = TicketsSDKSingleton.eventListBusManager,
                invitesBusManager = TicketsSDKSingleton.invitesBusManager,
                screenType = screenType
            )
        )
    }

    private val configManager: ConfigManager by lazy { ConfigManager.getInstance(requireContext()) }

    /**
     * Pull-to-refresh sends a LoadEvents invite event instead of calling refreshEventList; the
     * spinner stops only when a DisplayProgress state arrives.
     */
    private val mEventListRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        viewModel.dispatchInviteEvent(InvitesEvents.LoadEvents)
    }

    interface OnListFragmentInteractionListener {
        fun onListFragmentInteraction(item: TmxEventListModel.EventInfo)
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TmxEventListView.
     */
    companion object {
        /**
         * Both error banner variants are dismissed this many milliseconds after they are shown,
         * which is 3 seconds.
         */
        private const val ERROR_BANNER_DELAY_TIME_MILLIS = 3000L
        private const val SCREEN_TYPE_KEY = "screen_type"

        const val UPDATE_ALLEVENTS_BROADCAST = "com.dranotix.presencesdk.alleventsupdate"
        const val UPDATE_EVENT_BROADCAST = "com.dranotix.presencesdk.eventupdate"

        /**
         * Stores the screen type under SCREEN_TYPE_KEY as a Serializable, the same key the
         * screenType delegate reads back.
         */
        fun newInstance(screenType: EventsScreenType): TmxEventListView {

            val fragment = TmxEventListView()
            val args = Bundle().apply {
                putSerializable(SCREEN_TYPE_KEY, screenType)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override fun displayProgress(visibility: Boolean) {
        // Drives the swipe layout's spinner, so a DisplayProgress(false) state also ends a
        // pull-to-refresh gesture.
        eventListLayout.isRefreshing = visibility
    }

    override fun displayData(eventInfos: List<TmxEventListModel.EventInfo>) {
        adapter.swapList(eventInfos)
    }

    /**
     * For example, on the PAST tab with pastEvents holding an empty or null list, nothing is
     * swapped in and the adapter switches to its no-events state. A null EventData for this tab
     * also ends in the empty state.
     */
    override fun displayData(eventsData: EventsData) {
        // Pick the events matching this screen; fall back to the empty state when there are none
        val eventData: EventData? = when (screenType) {
            EventsScreenType.UPCOMING -> eventsData.upcomingEvents
            EventsScreenType.PAST -> eventsData.pastEvents
        }
        if (eventData != null && !eventData.events.isNullOrEmpty()) {
            adapter.swapList(eventData.events)
            return
        }
        displayEmptyScreen()
    }

    override fun displayEmptyScreen() {
        adapter.setNoEventsState()
    }

    override fun displayErrorBanner(
        line1: String,
        line2: String,
        dialogCount: Double,
        buttonType: TmxSnackbar.ButtonType,
        vShift: Int
    ){
        // Any exception is swallowed and the banner is silently skipped, for example when
        // requireView throws because the view is gone or the root is not a ViewGroup.
        try {
            val snackbar = TmxSnackbar.make(
                (requireView() as ViewGroup),
                line1,
                line2,
                dialogCount,
                buttonType,
                vShift,
            )

            // The snackbar is shown first and then scheduled for dismissal, so every banner shown
            // here closes on its own after the delay.
            snackbar.show(requireView() as ViewGroup)
            hideErrorBannerAfterSomeTime(snackbar)
        } catch (e: Exception) {
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TicketsFragmentEventsListBinding.inflate(inflater, container, false)
        val view = binding.root

        eventListLayout.setColorSchemeResources(R.color.tickets_tm_brand_blue)
        eventListLayout.setOnRefreshListener(mEventListRefreshListener)

        // Set the adapter
        eventListRecyclerView.layoutManager = LinearLayoutManager(eventListRecyclerView.context)
        // Without an item animator, swapping whole lists does not play change animations.
        eventListRecyclerView.itemAnimator = null
        eventListRecyclerView.adapter = adapter

        // The account switch is shown only when the host is not the TM app, the host environment
        // is not UK and the locale is not es-MX, compared case-insensitively. Otherwise its view
        // is hidden.
        if (!CommonUtils.checkIfTmApp(requireContext()) &&
            configManager.hostEnvironment != TicketsSDKSingleton.HostEnvironment.UK &&
            !configManager.locale.equals("es-MX", ignoreCase = true)
        ) {
            accountSwitchPresenter.takeView(view)
            // Any touch on the list collapses the account switch. Returning false leaves the event
            // unconsumed, so the list still scrolls.
            eventListRecyclerView.setOnTouchListener { _, _ -> accountSwitchPresenter.collapse(); false }
        } else {
            accountSwitchPresenter.hideView(view)
        }

        // invitesDIFactory is a getter, so this builds a new factory bound to this fragment and
        // view model and starts its screen controller listening.
        invitesDIFactory.screenController.listenEvents()

        // Starts a state collector tied to this view's lifecycle. Every view created later starts
        // its own collector.
        observeViewModel()

        return view
    }

    override fun showExpiredSession() {
        // The dialog cannot be cancelled, so the only way out is the OK button. Its empty handler
        // just closes the dialog, and the dismiss listener below runs after that.
        val alertDialogBuilder = AlertDialog.Builder(
            requireActivity(),
            R.style.TMTicketsBrandingColorDialogStyle
        )
        alertDialogBuilder.setTitle(getString(R.string.tickets_session_expired))
        alertDialogBuilder.setMessage(getString(R.string.tickets_please_signed_in_again))
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(getString(R.string.tickets_session_expired_ok_button)) { dialog, which ->
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setOnDismissListener {
            // Logout and the host callback happen only when the activity implements
            // SessionExpiredHandler; any other activity just sees the dialog close.
            if (requireActivity() is SessionExpiredHandler) {
                TicketsSDKSingleton.logout(requireContext())
                (requireActivity() as SessionExpiredHandler).onSessionExpired()
            }
        }
        alertDialog.show()
    }

    override fun reportError(isOnline: Boolean) {
        // When the flag is true and the fragment is attached, connectivity is checked again and
        // the offline error replaces this view only if the device is disconnected. If it is
        // connected, nothing happens. When the flag is false, the generic error is shown.
        if (isOnline) {
            if (!isAdded) {
                return
            }
            // The Consumer is created and called immediately with the current connectivity result.
            Consumer<Boolean> { aBoolean ->
                if (!aBoolean) {
                    setErrorStateFragment(TmxNotificationInfoView.NotificationInfoState.OFFLINE_ERROR)
                }
            }.accept(TmxNetworkUtil.isDeviceConnected())
        } else {
            setErrorStateFragment(TmxNotificationInfoView.NotificationInfoState.GENERIC_ERROR)
        }
    }

    /**
     * Clears invites first, then events, leaving the adapter with two empty lists.
     */
    override fun reset() {
        adapter.swapInviteList(arrayListOf())
        adapter.swapList(arrayListOf())
    }

    private fun launchEventTicketsScreen(event: TmxEventListModel.EventInfo) {
        // The event is passed as a Parcelable under selected_event. Failures, such as
        // requireContext throwing after detach, are swallowed and the tap does nothing.
        try {
            val intent = Intent(requireContext(), EventTicketsView::class.java)
            val bundle = Bundle()
            bundle.putParcelable("selected_event", event)
            intent.putExtras(bundle)
            startActivity(intent)
        } catch (e: Exception) {
        }
    }

    private fun getTmxNotificationInfoFragment(errorCondition: TmxNotificationInfoView.NotificationInfoState): TmxNotificationInfoView {
        val bundle = Bundle()
        // Marks the error as coming from the event list and passes the state under the key that
        // TmxNotificationInfoView.newInstance receives in its bundle.
        bundle.putString("error_type_key", "event_list_error")
        bundle.putSerializable("notification_info_state_key", errorCondition)
        return TmxNotificationInfoView.newInstance(bundle)
    }

    private fun hideErrorBannerAfterSomeTime(snackbar: TmxSnackbar?) {
        // Posts to the main thread's Handler. The dismissal runs even if the fragment is gone by
        // then, and a null snackbar makes it a no-op.
        Handler(Looper.getMainLooper())
            .postDelayed(
                { snackbar?.dismiss() },
                ERROR_BANNER_DELAY_TIME_MILLIS
            )
    }

    fun refreshEventList(needToRemountList: Boolean) {
        // True calls forceEventsRefresh and false calls refreshEventsList. Both get identically
        // built parameters.
        if (needToRemountList) {
            // Connectivity, the dirty flag and the last update time stored under
            // events_last_updated are read now. The text lambdas run later, when the view model
            // calls them, and the subscribeLastUpdatedText lambda needs the fragment to still be
            // attached at that point.
            viewModel.forceEventsRefresh(
                EventRefreshParams(
                    isOnline = TmxNetworkUtil.isDeviceConnected(),
                    isDirty = UserInfoManager.getInstance(requireContext()).refreshMemberInfoIfDirty(),
                    lastUpdate = ErrorBannerHelper.getLastUpdate(
                        context, "events_last_updated"
                    ),
                    makeIntervalTimeText = { time -> DateUtil.makeIntervalTimeText(context, time) },
                    subscribeLastUpdatedText = { dateText ->
                        requireContext().getString(
                            R.string.tickets_refresh_quota_line_1,
                            dateText
                        )
                    },
                    subscribeRetryAfterText = requireContext().getString(R.string.tickets_refresh_quota_line_2)
                )
            )
        } else {
            viewModel.refreshEventsList(
                EventRefreshParams(
                    isOnline = TmxNetworkUtil.isDeviceConnected(),
                    isDirty = UserInfoManager.getInstance(requireContext()).refreshMemberInfoIfDirty(),
                    lastUpdate = ErrorBannerHelper.getLastUpdate(
                        context, "events_last_updated"
                    ),
                    makeIntervalTimeText = { time -> DateUtil.makeIntervalTimeText(context, time) },
                    subscribeLastUpdatedText = { dateText ->
                        requireContext().getString(
                            R.string.tickets_refresh_quota_line_1,
                            dateText
                        )
                    },
                    subscribeRetryAfterText = requireContext().getString(R.string.tickets_refresh_quota_line_2)
                )
            )
        }
    }

    fun getInviteAtPosition(inviteId: String): InviteItem {
        // Delegates to the adapter, which looks the invite up by its id.
        return adapter.getInviteAtPosition(inviteId)
    }

    override fun loadInvites(needRefresh: Boolean) {
        // The first LoadInvites argument is always false here; only the refresh flag varies.
        viewModel.dispatchInviteEvent(InvitesEvents.LoadInvites(false, needRefresh))
    }

    private fun replaceErrorFragment(tmxNotificationInfoView: TmxNotificationInfoView) {
        // The error fragment is swapped in only while this fragment is added. It replaces the
        // whole tickets_events_container under the tag ErrorView. commitAllowingStateLoss avoids
        // an exception after state is saved, at the cost of possibly losing the transaction.
        if (isAdded) {
            parentFragmentManager.beginTransaction()
                .replace(R.id.tickets_events_container, tmxNotificationInfoView, "ErrorView")
                .commitAllowingStateLoss()
        }
    }

    private fun setErrorStateFragment(errorState: TmxNotificationInfoView.NotificationInfoState) {
        val notificationInfoFragment = getTmxNotificationInfoFragment(errorState)
        // On retry, the error view is told to replace itself with the events fragment again.
        notificationInfoFragment.setRetryCallback { TmxNotificationInfoView.AfterAction.REPLACE_WITH_EVENTS_FRAGMENT }
        replaceErrorFragment(notificationInfoFragment)
    }

    /**
     * A new InvitesDIFactory is constructed on every read; nothing here caches it.
     */
    private val invitesDIFactory: InvitesDIFactory
        get() = InvitesDIFactory(this, viewModel)

    fun swapInvitesList(data: List<InviteItem>) {
        adapter.swapInviteList(data)
    }

    private fun observeViewModel() {
        // This collector lives in the view's lifecycle scope, so it runs until the view is
        // destroyed. Each new view starts its own collector.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both tabs receive every state. The upcoming, past and no-event states act only when
            // they match this tab's screenType, while errors, progress and session states are
            // handled by both tabs. ReportError passes its isEmpty into reportError's isOnline
            // parameter, and LoadInvites passes isEventsEmpty as needRefresh.
            viewModel.state.collect { state ->
                when (state) {
                    is EventListState.UpcomingEvents -> displayUpcomingEvents(state)
                    is EventListState.PastEvents -> displayPastEvents(state)
                    EventListState.NoUpcomingEvents -> if (screenType == EventsScreenType.UPCOMING) displayEmptyScreen()
                    EventListState.NoPastEvents -> if (screenType == EventsScreenType.PAST) displayEmptyScreen()
                    is EventListState.DisplayProgress -> displayProgress(state.isLoading)
                    EventListState.ShowExpiredSession -> showExpiredSession()
                    is EventListState.DisplayErrorBanner -> displayErrorBanner(state)
                    is EventListState.DisplayLongErrorBanner -> displayErrorBanner(state)
                    is EventListState.ReportError -> reportError(state.isEmpty)
                    is EventListState.LoadInvites -> loadInvites(state.isEventsEmpty)
                    EventListState.LogLastUpdate -> getLastUpdate()
                    EventListState.Reset -> reset()
                    EventListState.CheckIfShowWebURL -> TmxWebURLHelper.checkIfShowWebURL(requireContext())
                    is EventListState.ProcessTMXAlertMessages -> processAlertMessages(state)
                    is EventListState.Events -> displayData(state.events.events)
                    // Tab counters and list reloads are handled by the container fragment.
                    else -> Unit
                }
            }
        }
    }

    internal fun getLastUpdate() {
        ErrorBannerHelper.getLastUpdate(context, "events_last_updated")
    }

    /**
     * The long banner passes codeError through as dialogCount to the TmxSnackbar-based overload.
     */
    private fun displayErrorBanner(errorBanner: EventListState.DisplayLongErrorBanner) {
        displayErrorBanner(
            line1 = errorBanner.line1,
            line2 = errorBanner.line2,
            dialogCount = errorBanner.codeError,
            buttonType = errorBanner.buttonType,
            vShift = errorBanner.vShift
        )
    }

    /**
     * The short banner goes to the overload that builds its snackbar through ErrorBannerHelper and
     * includes the last update time.
     */
    private fun displayErrorBanner(errorBanner: EventListState.DisplayErrorBanner) {
        displayErrorBanner(
            errorType = errorBanner.errorType,
            statusCode = errorBanner.statusCode,
            repeated = errorBanner.repeated,
            callback = errorBanner.callback
        )
    }

    internal fun displayPastEvents(pastEventsState: EventListState.PastEvents) {
        // Past-events states reaching the upcoming tab are ignored, so each tab keeps only its own
        // list.
        if (screenType == EventsScreenType.PAST) {
            displayData(pastEventsState.events)
        }
    }

    internal fun displayUpcomingEvents(upcomingEventsState: EventListState.UpcomingEvents) {
        // Upcoming-events states reaching the past tab are ignored.
        if (screenType == EventsScreenType.UPCOMING) {
            displayData(upcomingEventsState.events)
        }
    }

    internal fun processAlertMessages(messages: EventListState.ProcessTMXAlertMessages) {
        CommonUtils.processTmxAlertMessages(requireContext(), messages.messages, "")
    }

    override fun displayErrorBanner(
        errorType: ErrorBannerHelper.ErrorType,
        statusCode: Int,
        repeated: Boolean,
        callback: () -> Unit
    ) {
        try {
            // makeErrorBanner may return null. In that case the safe call skips show, and the
            // scheduled dismissal does nothing. Exceptions from requireView or the cast are
            // swallowed, as in the other banner overload.
            val snackbar: TmxSnackbar? = ErrorBannerHelper.makeErrorBanner(
                (requireView() as ViewGroup),
                errorType,
                statusCode,
                ErrorBannerHelper.getLastUpdate(
                    context,
                    "events_last_updated"
                ),
                repeated,
                callback,
                0
            )
            snackbar?.show(requireView() as ViewGroup)
            hideErrorBannerAfterSomeTime(snackbar)
        } catch (e: Exception) {
        }
    }
}
