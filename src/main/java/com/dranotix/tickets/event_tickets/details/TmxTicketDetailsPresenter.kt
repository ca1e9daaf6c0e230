/*
 * On start, gives the model's ticket to an attached view, then sends screen-shown analytics only
 * when the model yields a non-null event id.
 */
package com.dranotix.tickets.event_tickets.details

import com.dranotix.tickets.base.BasePresenter

internal class TmxTicketDetailsPresenter(private val model: TmxTicketDetailsModel
) : BasePresenter<TmxTicketDetailsContract.View>(), TmxTicketDetailsContract.Presenter {
    override val columnCount: Int by lazy { model.columnCount }

    override fun start() {
        view?.run {
            displayTicketDetails(model.ticketData)
        }
        model.ticketEventID?.let { view?.sendTicketDetailsScreenShownAnalytics(it) }
    }
}
