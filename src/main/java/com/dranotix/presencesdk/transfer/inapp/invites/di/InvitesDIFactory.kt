package com.dranotix.presencesdk.transfer.inapp.invites.di

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.network.TmxNetworkRequestQueue
import com.dranotix.tickets.transfer.inapp.acceptticket.data.AcceptTicketRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.AcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.interactors.SubscribeAcceptTicket
import com.dranotix.presencesdk.transfer.inapp.acceptticket.domain.repository.AcceptTicketRepository
import com.dranotix.presencesdk.transfer.inapp.acceptticket.remote.AcceptTicketApiImpl
import com.dranotix.presencesdk.transfer.inapp.common.cache.InvitesCacheImpl
import com.dranotix.presencesdk.transfer.inapp.common.data.cache.InvitesCache
import com.dranotix.presencesdk.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.presencesdk.transfer.inapp.details.data.repository.EventDetailsRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.details.domain.interactors.GetEventDetails
import com.dranotix.presencesdk.transfer.inapp.details.domain.repository.EventDetailsRepository
import com.dranotix.presencesdk.transfer.inapp.details.remote.EventDetailsApi
import com.dranotix.presencesdk.transfer.inapp.invites.data.InvitesRepositoryImpl
import com.dranotix.presencesdk.transfer.inapp.invites.data.remote.InvitesRemote
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.AreInvitesBeingAccepted
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.GetInvites
import com.dranotix.presencesdk.transfer.inapp.invites.domain.interactors.RemoveInvite
import com.dranotix.presencesdk.transfer.inapp.invites.domain.repository.InvitesRepository
import com.dranotix.presencesdk.transfer.inapp.invites.presentation.InvitesViewModel
import com.dranotix.presencesdk.transfer.inapp.invites.presentation.InvitesViewModelProviderFactory
import com.dranotix.presencesdk.transfer.inapp.invites.remote.api.InvitesApi
import com.dranotix.presencesdk.transfer.inapp.invites.ui.InvitesScreen
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesFlowActions
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesFlowActionsImpl
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesUIActions
import com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions.InvitesUIActionsImpl
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteViewCallback
import com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview.InvitesViewHolder

/**
 * Builds the whole invites graph in init. The fragment must be attached and have a view:
 * requireContext throws when detached, and viewLifecycleOwner throws before the view exists.
 */
internal class InvitesDIFactory(fragment: TmxEventListView, requestQueue: TmxNetworkRequestQueue) {

    // Data Layer

    val api: InvitesRemote
    private val eventDetailsRemote: EventDetailsRemote
    val cache: InvitesCache

    val repository: InvitesRepository
    private val eventDetailsRepository: EventDetailsRepository
    private val acceptTicketRepository: AcceptTicketRepository

    // Domain Layer

    private val getInvitesUseCase: GetInvites
    private val removeInviteUseCase: RemoveInvite
    private val areInvitesBeignAcceptedUseCase: AreInvitesBeingAccepted
    private val eventDetailsUseCase: GetEventDetails
    private val acceptTicketUseCase: AcceptTicket
    private val subscribeAcceptTicketUseCase: SubscribeAcceptTicket

    // Presentation Layer

    private val uiActions: InvitesUIActions
    private val flowActions: InvitesFlowActions

    val viewModel: InvitesViewModel
    val screenController: InvitesScreen

    init {
        // Data
        api = InvitesApi(fragment.requireContext(), requestQueue)
        // This one cache instance is also passed to AcceptTicketRepositoryImpl below. Giving each
        // repository its own would split the state they see.
        cache = InvitesCacheImpl()

        repository = InvitesRepositoryImpl(api, cache)

        // UI
        uiActions = InvitesUIActionsImpl(fragment)

        flowActions = InvitesFlowActionsImpl(fragment)

        // UseCases
        getInvitesUseCase = GetInvites(repository, ConfigManager.getInstance(fragment.requireContext()))
        removeInviteUseCase = RemoveInvite(repository)
        areInvitesBeignAcceptedUseCase = AreInvitesBeingAccepted(repository)

        eventDetailsRemote = EventDetailsApi(fragment.requireContext(), requestQueue)
        eventDetailsRepository = EventDetailsRepositoryImpl(eventDetailsRemote)
        eventDetailsUseCase = GetEventDetails(eventDetailsRepository)

        val acceptTicketApi = AcceptTicketApiImpl(fragment.requireContext(), requestQueue)
        acceptTicketRepository = AcceptTicketRepositoryImpl(acceptTicketApi, cache)

        acceptTicketUseCase = AcceptTicket(acceptTicketRepository)

        subscribeAcceptTicketUseCase = SubscribeAcceptTicket(acceptTicketRepository)

        // ViewModel
        val factory =
            InvitesViewModelProviderFactory(
                getInvitesUseCase,
                removeInviteUseCase,
                areInvitesBeignAcceptedUseCase,
                eventDetailsUseCase,
                acceptTicketUseCase,
                subscribeAcceptTicketUseCase
            )

        // ViewModelProvider ties the model to the fragment's store. If an InvitesViewModel already
        // exists there, it is reused and this factory is never called, so the use cases built here
        // go unused.
        viewModel = ViewModelProvider(fragment, factory).get(InvitesViewModel::class.java)

        // Screen Controller
        screenController =
            InvitesScreen(
                fragment.viewLifecycleOwner,
                viewModel,
                uiActions,
                flowActions
            )
    }

    // Presenters

    fun newViewHolder(v: View) = InvitesViewHolder(
        v, object : InviteViewCallback {

            // Each getter access returns a fresh lambda. It reads screenController only when
            // invoked and passes the item's invite id to accept.
            override val onAccept: (InviteItem) -> Unit
                get() = {
                    screenController.acceptInvite(it.inviteId)
                }

            // Opening details needs the event id, invite id and sender name from the item.
            override val onDetails: (InviteItem) -> Unit
                get() = {
                    screenController.loadDetails(it.eventId, it.inviteId, it.senderName)
                }
        }
    )
}
