package com.dranotix.tickets.transfer.inapp.details.ui.interactions

import com.dranotix.tickets.transfer.inapp.details.ui.model.EventDetailUIModel

/**
 * Navigation out of the invite details screen.
 */
interface EventDetailsFlowActions {
    fun onTicketAccepted()
}

/**
 * What the invite details screen shows.
 */
interface EventDetailsUIActions {
    fun showDetails(event: EventDetailUIModel)

    fun showError(errorMsg: String)

    fun showLoading()

    fun showNormalState() {}
}
