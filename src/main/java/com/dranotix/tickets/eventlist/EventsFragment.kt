/*
 * Shows the user's events as a two-tab pager with tab counters, a banner for pending assigns, and
 * dialogs and refreshes driven by local broadcasts. The lazily built EventsViewModel wires
 * together invite, event-detail and accept-ticket interactors. Those interactors share one invite
 * cache and the fragment's AcceptTransferPollingViewModel, whose responses observePollingResponse
 * turns into further polling or invite status updates. onViewCreated builds the tabs, starts
 * collecting state and then loads events. onResume and onDestroy bracket the event-update
 * receiver, while onStart and onStop bracket the failure-dialog receiver.
 */
package com.dranotix.tickets.eventlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dranotix.tickets.R
import com.dranotix.tickets.databinding.TicketsFragmentEventsBinding
import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.event_tickets.EventListState
import com.dranotix.tickets.eventanalytic.UserAnalyticsActions
import com.dranotix.tickets.eventanalytic.UserAnalyticsDelegate
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.SessionExpiredAlert
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.newarchitecture.assign.app.AssignActivity
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignEvents
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.banner.PendingAssignsBanner
import com.dranotix.tickets.ticketssdk.SessionExpiredHandler
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.presencesdk.transfer.inapp.common.AcceptTicketHelper
import com.dranotix.presencesdk.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.presencesdk.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.presencesdk.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.presencesdk.transfer.inapp.invites.data.InvitesRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.presencesdk.transfer.inapp.invites.remote.api.InvitesApi
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingApiImpl
import com.dranotix.tickets.transfer.inapp.polling.TransferPollingRepository
import com.dranotix.tickets.transfer.inapp.polling.accept.AcceptTransferPollingViewModel
import com.dranotix.tickets.transfer.inapp.polling.response.PollingTransferStatus
import com.dranotix.tickets.transfer.inapp.polling.response.TransferPollingResponse
import com.dranotix.tickets.util.GameDayHelper
import com.dranotix.tickets.util.TMTicketsBrandingColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Simple fragment that displays a tabbed View pager for all of the users' events .
 */
class EventsFragment : Fragment() {

    /**
     * Tab titles indexed by pager position: 0 is upcoming and 1 is past. Both the
     * TabLayoutMediator callback and observeState index into this array, so any position beyond 1
     * would throw ArrayIndexOutOfBoundsException.
     */
    companion object {
        private val EVENT_TAB_TITLES = intArrayOf(
            R.string.upcoming_event_title,
            R.string.past_event_title
        )
    }

    /**
     * Built on first access, which must happen while the fragment is attached, since
     * requireContext throws IllegalStateException otherwise. It also forces the configManager
     * delegate to read the prefetch flag.
     */
    private val model by lazy {
        TmxEventListModel(
            context,
            TmxEventListRepoImpl(
                requireContext(),
                TmxNetworkRequestQueue.getInstance(requireContext())
            ),
            configManager.mPrefetchEnabled,
            TmxListDataStorage(context, TmxEventListResponseBody.TmEvent::class.java)
        )
    }
    /**
     * Shared by every API object below, so all requests from this screen go through the same queue
     * instance.
     */
    private val requestQueue by lazy {
        TmxNetworkRequestQueue.getInstance(requireActivity())
    }
    /**
     * Scoped to this fragment's ViewModelStore, so the factory is only consulted the first time.
     * The same instance is handed to AcceptTicket and observed in observePollingResponse, which is
     * how accept results come back here.
     */
    private val acceptTransferPollingViewModel by lazy {
        val viewModelFactory = getViewModelFactory(requestQueue)
        ViewModelProvider(this, viewModelFactory).get(AcceptTransferPollingViewModel::class.java)
    }

    private val viewModel by lazy {
        val invitesApi = InvitesApi(requireContext(), requestQueue)
        // One cache instance feeds both the invites repository and the accept-ticket repository,
        // so invite state written by one is visible to the other.
        val cache = InvitesCacheImpl()
        val repository = InvitesRepositoryImpl(invitesApi, cache)
        val getInvites = GetInvites(repository, configManager)
        val removeInvite = RemoveInvite(repository)
        val areInvitesBeingAccepted = AreInvitesBeingAccepted(repository)

        val eventDetailsApi = EventDetailsApi(requireContext(), requestQueue)
        val eventDetailsRepository = EventDetailsRepositoryImpl(eventDetailsApi)
        val getEventDetails = GetEventDetails(eventDetailsRepository)

        val acceptTicketApi = AcceptTicketApiImpl(requireContext(), requestQueue)
        val acceptTicketRepository = AcceptTicketRepositoryImpl(acceptTicketApi, cache)
        val acceptTicket = AcceptTicket(acceptTicketRepository, acceptTransferPollingViewModel)
        val subscribeAcceptTicket = SubscribeAcceptTicket(acceptTicketRepository)

        // Takes its own TmxListDataStorage, separate from the one held inside model.
        val viewModel = EventsViewModel(
            model,
            TmxListDataStorage(context, TmxEventListResponseBody.TmEvent::class.java),
            TicketsSDKSingleton.eventListBusManager,
            TicketsSDKSingleton.invitesBusManager,
            EventsViewModel.InteractorParams(
                getInvites,
                removeInvite,
                areInvitesBeingAccepted,
                getEventDetails,
                acceptTicket
            ),
            subscribeAcceptTicket
        )
        // The value of this delegate is whatever ViewModelProvider returns for EventsViewModel
        // from this fragment's store.
        ViewModelProvider(
            this,
            EventsViewModel.Factory(viewModel)
        ).get(EventsViewModel::class.java)
    }

    /**
     * initPendingAssigns has to run before pendingAssignViewModel is read. Calling it inside the
     * lazy block guarantees that order on first access.
     */
    private val pendingAssignsViewModel: PendingAssignsViewModel by lazy {
        AssignInjector.initPendingAssigns(requireActivity())
        AssignInjector.pendingAssignViewModel
    }

    /**
     * Resolved once from the host activity and reused whenever setupView runs.
     */
    private val brandingColor by lazy {
        TMTicketsBrandingColor.getBrandingColor(activity)
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TicketsFragmentEventsBinding
    private val configManager: ConfigManager  by lazy {
        ConfigManager.getInstance(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TicketsFragmentEventsBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun getViewModelFactory(requestQueue: TmxNetworkRequestQueue): AcceptTransferPollingViewModel.Factory {
        // Passing TransferPollingResponse.Accept tells the polling API which response type to
        // produce for accept transfers.
        val transferPollingApi = TransferPollingApiImpl(requireContext(), requestQueue, TransferPollingResponse.Accept::class.java)
        val transferPollingRepository = TransferPollingRepository(transferPollingApi)
        return AcceptTransferPollingViewModel.Factory(transferPollingRepository)
    }

    /**
     * Reacts to two broadcast actions: one updates a single event, the other refreshes the whole
     * list. Actions are compared case-insensitively.
     */
    private val mUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when {
                // A null action can match neither branch, so it returns early.
                intent.action == null -> return
                intent.action.equals(
                    "com.dranotix.presencesdk.eventupdate",
                    ignoreCase = true
                ) -> {
                    // getParcelableExtra returns null when "selected_event" is absent; then
                    // nothing is updated.
                    val eventInfo =
                        intent.getParcelableExtra<TmxEventListModel.EventInfo>("selected_event")
                    eventInfo?.let { viewModel.updateEvent(it) }
                }

                intent.action.equals(
                    "com.dranotix.presencesdk.alleventsupdate",
                    ignoreCase = true
                ) -> {
                    // A full refresh happens only when the extras carry a non-empty
                    // "event_tickets" string. The string itself is not passed on, so it acts
                    // purely as a trigger.
                    if (intent.extras != null) {
                        val msg = intent.extras?.getString("event_tickets")
                        if (!msg.isNullOrEmpty()) {
                            viewModel.updateAllEvents()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the dialog for any intent delivered to it; the filter in registerFailureDialogReceiver
     * limits delivery to the "failureDialogBroadcast" action.
     */
    private val failureDialogReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showFailureAlertDialog()
        }
    }

    private fun setupView() {

        val pagerAdapter =
            EventsPagerAdapter(parentFragmentManager, lifecycle)

        binding.ticketsEventsPager.adapter = pagerAdapter
        binding.ticketsEventsTabLayout.setBackgroundColor(brandingColor)

        // The mediator sets the plain titles first; observeState later overwrites them with
        // counters.
        TabLayoutMediator(
            binding.ticketsEventsTabLayout,
            binding.ticketsEventsPager
        ) { tab, position ->
            tab.text = getString(EVENT_TAB_TITLES[position])
        }.attach()

        // Called after the adapter and mediator are attached, so the tabs exist when state
        // arrives. getTabAt still guards against null.
        observeState(binding.ticketsEventsTabLayout)
    }

    private fun observePollingResponse() {
        // Bound to viewLifecycleOwner, so no callbacks arrive after the view is destroyed. A
        // recreated view registers a fresh observer in onViewCreated.
        acceptTransferPollingViewModel.response.observe(viewLifecycleOwner) { response ->
            when (response.acceptTransferStatus) {
                // An ACCEPTED response starts polling with its key, rate, invite id and source.
                // Later results come back through this same observer as COMPLETED or FAILED.
                PollingTransferStatus.ACCEPTED -> {
                    acceptTransferPollingViewModel.startPolling(
                        response.pollingKey,
                        response.pollingRate,
                        response.inviteId,
                        response.source
                    )
                }
                PollingTransferStatus.COMPLETED -> {
                    // A fresh scope is created per response, so the launched coroutine is not
                    // cancelled with the fragment or its view.
                    CoroutineScope(Dispatchers.Main).launch {
                        AcceptTicketHelper.setInviteAcceptingDone(response.inviteId)
                    }
                }
                PollingTransferStatus.FAILED -> {
                    CoroutineScope(Dispatchers.Main).launch {
                        AcceptTicketHelper.setInviteFailed(response.inviteId)
                    }
                }
                else -> { }
            }
        }
    }

    private fun observeState(tabLayout: TabLayout) {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a newer one arrives. Each
            // branch here only sets text, so in practice every emitted state is applied.
            viewModel.eventsState.collectLatest { state ->
                when (state) {
                    is EventListState.EventTabCounters -> {
                        // getTabAt() may return null
                        tabLayout.getTabAt(0)?.text =
                            getString(EVENT_TAB_TITLES[0]) + " (${state.upcomingEvents})"
                        tabLayout.getTabAt(1)?.text =
                            getString(EVENT_TAB_TITLES[1]) + " (${state.pastEvents})"
                    }
                    is EventListState.Reset -> {
                        // getTabAt() may return null
                        tabLayout.getTabAt(0)?.text = getString(EVENT_TAB_TITLES[0])
                        tabLayout.getTabAt(1)?.text = getString(EVENT_TAB_TITLES[1])
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * The update receiver is registered in onResume, so it stays registered across pauses until
     * the fragment is destroyed. The activity check avoids requireActivity throwing after detach.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity != null) {
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .unregisterReceiver(mUpdateReceiver)
        }
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.dranotix.presencesdk.eventupdate")
        intentFilter.addAction("com.dranotix.presencesdk.alleventsupdate")
        if (activity != null) {
            // onResume runs on every return to the foreground. Unregistering first keeps the
            // receiver from being added a second time, which would deliver each broadcast to it
            // twice.
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .unregisterReceiver(mUpdateReceiver)
            LocalBroadcastManager.getInstance(requireActivity().applicationContext)
                .registerReceiver(mUpdateReceiver, intentFilter)
        }
        // Sends the screen-shown analytics event on every resume, not only on the first display.
        UserAnalyticsDelegate.getHandler().sendAnalyticsEvent(
            UserAnalyticsDelegate.AnalyticsData(
                UserAnalyticsActions.Action.ACTION_MYTICKETSCREENSHOWED.actionName
            )
        )

        if (GameDayHelper.isGameDayFlowInForeground()) GameDayHelper.gameDayFlowIsDismissed()

        // Refreshes the banner data on each resume. The result arrives through viewState, which is
        // collected in onViewCreated.
        pendingAssignsViewModel.onEvent(PendingAssignEvents.GetPendingAssignsForBanner)
    }

    override fun onStart() {
        super.onStart()
        // The failure-dialog receiver is only active between onStart and onStop.
        registerFailureDialogReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterFailureDialogReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // setupView runs first so that collection of eventsState has already been launched when
        // loading starts.
        viewModel.loadEvents()

        viewLifecycleOwner.lifecycleScope.launch {
            pendingAssignsViewModel.viewState.collectLatest { state ->
                if (state.banner != null) {
                    binding.ticketsPendingAssignsBanner.visibility = View.VISIBLE
                    binding.ticketsPendingAssignsBanner.setContent {
                        MaterialTheme {
                            // Tapping the banner opens AssignActivity without extras.
                            PendingAssignsBanner(itemsCount = state.banner.itemsCount, {
                                val intent =
                                    Intent(requireActivity(), AssignActivity::class.java)
                                startActivity(intent)
                            })
                        }
                    }
                } else {
                    binding.ticketsPendingAssignsBanner.visibility = View.GONE
                }
            }
        }
        observePollingResponse()
    }

    private fun registerFailureDialogReceiver() {
        // If the fragment is detached, activity is null and registration is silently skipped.
        activity?.applicationContext?.let { context ->
            val intentFilter = IntentFilter()
            intentFilter.addAction("failureDialogBroadcast")
            LocalBroadcastManager.getInstance(context).registerReceiver(
                failureDialogReceiver, intentFilter
            )
        }
    }

    private fun unregisterFailureDialogReceiver() {
        activity?.applicationContext?.let { context ->
            LocalBroadcastManager.getInstance(context).unregisterReceiver(failureDialogReceiver)
        }
    }

    private fun showFailureAlertDialog() {
        val activity = activity
        // The dialog needs a SessionExpiredHandler host; any other activity ignores the broadcast.
        if (activity is SessionExpiredHandler) {
            SessionExpiredAlert.showFailureAlertDialog(activity)
        }
    }
}
