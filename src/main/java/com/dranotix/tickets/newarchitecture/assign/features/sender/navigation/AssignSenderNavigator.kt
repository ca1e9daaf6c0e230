package com.dranotix.tickets.newarchitecture.assign.features.sender.navigation

import android.app.Activity

/**
 * Leaves the assign screen for the tickets screen, which then opens the FAQ, starts the transfer
 * or reloads the tickets (see AssignSenderNavigationManager).
 */
interface AssignSenderNavigator {
    fun toMyTicketsScreen()
    fun toFaqs()
    fun toTransfer()
}

internal class AssignSenderNavigatorImpl(
    private val activity: Activity,
    private val navigationManager: AssignSenderNavigationManager
) : AssignSenderNavigator {

    override fun toMyTicketsScreen() = leaveFor(NavigationType.MY_TICKETS)

    override fun toFaqs() = leaveFor(NavigationType.FAQ)

    override fun toTransfer() = leaveFor(NavigationType.TRANSFER)

    private fun leaveFor(navigationType: NavigationType) {
        navigationManager.setNavigationType(navigationType)
        activity.finish()
    }
}
