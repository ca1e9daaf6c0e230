/*
 * Implements the assign screens' navigators on top of a NavHostController that may be null. The
 * details navigator pops the back stack and finishes the activity when it cannot pop. It opens
 * links through an ACTION_VIEW intent, and it reaches My Tickets through a callback the caller
 * supplies. The list navigator builds the details route and navigates to it.
 */
package com.dranotix.tickets.newarchitecture.assign.core.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavHostController
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsNavigator
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.details.navigation.AssignDetailsRoutes
import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.navigation.PendingAssignsNavigator

/**
 * Navigation of the assign details screen: back through the nav host, or closing the activity
 * when there is no nav host.
 */
class AssignDetailsNavigatorImpl(
    private val activity: Activity,
    private val navHostController: NavHostController?,
    private val goToMyTickets: (String) -> Unit
) : AssignDetailsNavigator {

    override fun close() {
        // popBackStack returns false when nothing can be popped, and a null controller gives null.
        // In both cases the comparison with true fails, so the activity finishes.
        if (navHostController?.popBackStack() != true) activity.finish()
    }

    override fun goToLearnMore(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Order matters here: the callback runs first, and close then pops the details screen or
     * finishes the activity.
     */
    override fun toMyTicketsScreen(eventId: String) {
        goToMyTickets(eventId)
        close()
    }
}

/**
 * Navigation of the pending transfers list.
 */
class PendingAssignsNavigatorImpl(private val navHostController: NavHostController?) : PendingAssignsNavigator {
    override fun toPendingAssignDetails(eventId: String, assignId: String, eventSource: String) {
        // With a null controller, the tap on a list item does nothing.
        navHostController?.navigate(AssignDetailsRoutes.getAssignDetailsRoute(eventId, assignId, eventSource))
    }
}
