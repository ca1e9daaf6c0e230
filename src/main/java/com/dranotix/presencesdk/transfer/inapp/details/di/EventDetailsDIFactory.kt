/*
 * Builds the event-details screen's objects for one activity and exposes the finished screen
 * controller. The network-backed APIs share the request queue passed in. The accept-ticket
 * repository pairs its API with a new invites cache made here. Its two use cases feed a ViewModel
 * factory, and the resulting ViewModel is wired with the UI and flow actions into the screen.
 */
package com.dranotix.presencesdk.transfer.inapp.details.di

import com.dranotix.tickets.login.ConfigManager
import androidx.lifecycle.ViewModelProvider
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.presencesdk.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.presencesdk.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.presencesdk.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.presencesdk.transfer.inapp.details.TransferInAppDetailsActivity
import com.dranotix.presencesdk.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.presencesdk.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.details.domain.repository.EventDetailsRepository
import com.dranotix.presencesdk.transfer.inapp.details.presentation.EventDetailsViewModel
import com.dranotix.presencesdk.transfer.inapp.details.presentation.EventDetailsViewModelProviderFactory
import com.dranotix.presencesdk.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.presencesdk.transfer.inapp.details.ui.EventDetailsScreen
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsFlowActionsImpl
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActions
import com.dranotix.tickets.transfer.inapp.details.ui.interactions.EventDetailsUIActionsImpl

internal class EventDetailsDIFactory(
    activity: TransferInAppDetailsActivity,
    requestQueue: TmxNetworkRequestQueue
) {
    val remote: EventDetailsRemote = EventDetailsApi(activity, requestQueue)
    val cache: InvitesCache = InvitesCacheImpl()
    val repository: EventDetailsRepository = EventDetailsRepositoryImpl(remote)
    val uiActions: EventDetailsUIActions = EventDetailsUIActionsImpl(activity, ConfigManager.getInstance(activity))

    private val flowActions: EventDetailsFlowActions = EventDetailsFlowActionsImpl(activity)

    /**
     * The accept and subscribe use cases below share this one repository instance, so both work
     * over the same cache.
     */
    private val acceptTicketRepository: AcceptTicketRepository = AcceptTicketRepositoryImpl(
        AcceptTicketApiImpl(activity, requestQueue),
        cache
    )
    private val acceptTicketUseCase: AcceptTicket =
        AcceptTicket(acceptTicketRepository)
    private val subscribeAcceptTicketUseCase: SubscribeAcceptTicket =
        SubscribeAcceptTicket(acceptTicketRepository)

    /**
     * This has no initializer, so it must be assigned in init before construction finishes.
     */
    val screenController: EventDetailsScreen

    /**
     * This block must stay after the use-case properties. Kotlin runs property initializers and
     * init blocks in declaration order, so moving it earlier would read fields that are still
     * unset.
     */
    init {
        val viewModelProviderFactory = EventDetailsViewModelProviderFactory(
            acceptTicketUseCase, subscribeAcceptTicketUseCase
        )
        // ViewModelProvider returns the ViewModel already held in the activity's store if there is
        // one, for example after a configuration change. The factory and its use cases are only
        // used when a new instance is created.
        val eventDetailsViewModel = ViewModelProvider(
            activity,
            viewModelProviderFactory
        )[EventDetailsViewModel::class.java]

        screenController = EventDetailsScreen(
            activity,
            eventDetailsViewModel,
            uiActions,
            flowActions
        )
    }
}
