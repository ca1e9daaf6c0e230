/*
 * Wires the pending-assigns list feature by hand when the factory is constructed. Retrofit creates
 * the service, which feeds the network source, and that source together with the cache backs the
 * repository. The repository and a post-execution thread back the use case, and the use case backs
 * the view model. The view model and the navigator then go to pendingTransfersNavGraph on the nav
 * graph builder, and its result is kept in ui. All of this runs in property declaration order, so
 * each initializer can only use the properties declared above it.
 */
package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.di

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraphBuilder

import com.dranotix.tickets.newarchitecture.assign.common.domain.executor.PostExecutionThreadImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.cache.PendingAssignsCacheImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.PendingAssignsRepositoryImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.usecases.GetPendingAssigns
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.network.PendingAssignsNetworkImpl
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.network.PendingAssignsService
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.presentation.PendingAssignsViewModel
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.navigation.pendingTransfersNavGraph

import retrofit2.Retrofit

class PendingAssignsListDIFactory(
    activity: ComponentActivity,
    retrofit: Retrofit,
    navGraphBuilder: NavGraphBuilder,
    navigator: PendingAssignsNavigator,
) {

    private val postExecutionThread =
        PostExecutionThreadImpl()

    private val pendingAssignsService =
        retrofit.create(PendingAssignsService::class.java)
    private val pendingAssignsNetwork =
        PendingAssignsNetworkImpl(pendingAssignsService)

    private val pendingAssignsCache =
        PendingAssignsCacheImpl()

    private val pendingAssignsRepository = PendingAssignsRepositoryImpl(
        pendingAssignsCache, pendingAssignsNetwork
    )

    private val getPendingAssignsUseCase =
        GetPendingAssigns(pendingAssignsRepository, postExecutionThread)

    val viewModel = PendingAssignsViewModel(
        getPendingAssignsUseCase
    ).let {
        // ViewModelProvider.get reuses any PendingAssignsViewModel already stored for this
        // activity and calls the factory only when none exists, so the newly built instance above
        // may go unused.
        ViewModelProvider(activity, PendingAssignsViewModel.Factory(it))
            .get(PendingAssignsViewModel::class.java)
    }

    val ui = navGraphBuilder.pendingTransfersNavGraph(
        viewModel = viewModel,
        navigator = navigator
    )
}
