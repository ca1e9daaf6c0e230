/*
 * Hosts the assign recipient screens in Compose. It creates one NavController, stores it in
 * AssignInjector, initialises the pending-list and details dependencies, then builds the
 * navigation graph from the injector's view models and navigators.
 */
package com.dranotix.tickets.newarchitecture.assign.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.ui.assignDetailsNavGraph
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.ui.navigation.pendingTransfersNavGraph

/**
 * The assigned tickets waiting for this user: the pending list, then the details of one assign.
 */
class AssignActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // remember(navController) below reruns its block only when this controller changes, so
            // the injection is not repeated on every recomposition.
            val navController = rememberNavController()
            // The navigators read the controller when they are built, so it is set first.
            remember(navController) {
                AssignInjector.navHostController = navController
                AssignInjector.initPendingAssigns(this@AssignActivity)
                AssignInjector.initAssignDetails(this@AssignActivity)
            }
            MaterialTheme {
                // The start route must equal a route that pendingTransfersNavGraph registers.
                NavHost(navController = navController, startDestination = "pending_transfers") {
                    pendingTransfersNavGraph(AssignInjector.pendingAssignViewModel, AssignInjector.pendingAssignNavigator)
                    // lazy delays reading the details view model until the details graph asks for
                    // it.
                    assignDetailsNavGraph(lazy { AssignInjector.assignDetailsViewModel }, AssignInjector.assignDetailsNavigator)
                }
            }
        }
    }
}
