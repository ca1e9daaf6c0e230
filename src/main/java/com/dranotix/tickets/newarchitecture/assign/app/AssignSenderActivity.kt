package com.dranotix.tickets.newarchitecture.assign.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.dranotix.tickets.newarchitecture.assign.core.di.AssignInjector
import com.dranotix.tickets.newarchitecture.assign.features.sender.navigation.AssignSenderNavigatorImpl
import com.dranotix.tickets.newarchitecture.assign.features.sender.presentation.AssignSenderEvents
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.AssignSheet
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.AssignInProgressUI
import com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model.EventUI

/**
 * The sending side of an assign: the user picks their own ticket, then who gets each of the
 * others. On leaving, the tickets screen is told where to go next (see AssignSenderNavigator).
 */
class AssignSenderActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val event = intent.getSerializableExtra(EXTRA_EVENT) as EventUI
        val assignInProgress = intent.getSerializableExtra(EXTRA_ASSIGN_IN_PROGRESS) as AssignInProgressUI?
        AssignInjector.initAssignSender(this)
        val navigator = AssignSenderNavigatorImpl(this, AssignInjector.senderNavigationManager)
        setContent {
            MaterialTheme {
                AssignSheet(
                    viewModel = AssignInjector.assignSenderViewModel,
                    initialEvent = AssignSenderEvents.OnStart(event, assignInProgress),
                    navigator = navigator
                )
            }
        }
    }

    companion object {
        private const val EXTRA_EVENT = "assign_event"
        private const val EXTRA_ASSIGN_IN_PROGRESS = "assign_in_progress"

        /** Starts a new assign for the event's tickets. */
        fun newAssign(context: Context, event: EventUI): Intent =
            Intent(context, AssignSenderActivity::class.java).putExtra(EXTRA_EVENT, event)

        /** Opens the assign already made for the event, to change it. */
        fun editAssign(context: Context, event: EventUI, assignInProgress: AssignInProgressUI): Intent =
            newAssign(context, event).putExtra(EXTRA_ASSIGN_IN_PROGRESS, assignInProgress)
    }
}
