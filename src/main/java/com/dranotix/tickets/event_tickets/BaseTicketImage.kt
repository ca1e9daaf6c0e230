/*
 * Base view for ticket layouts that fills the title and description bars and shows a state overlay
 * icon. Subclasses supply the layout that holds the looked-up ids. Each lookup is null-safe, so a
 * view that is not in the layout is skipped. showOverlayForState maps a third-party order state to
 * a drawable and makes both the overlay frame and its image visible.
 */
package com.dranotix.tickets.event_tickets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotix.tickets.R

abstract class BaseTicketImage : ConstraintLayout {
    /**
     * The three constructors match View's, so subclasses can be built in code or inflated from
     * XML.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private fun getImageForOverlayState(state: TmxSingleTicketPresenter.ThirdPartyOrderState): Int {
        // This when is an expression over the enum with no else branch, so adding a
        // ThirdPartyOrderState constant requires a new branch here.
        return when (state) {
            TmxSingleTicketPresenter.ThirdPartyOrderState.POSTED ->
                R.drawable.tickets_posted_icon_circle
            TmxSingleTicketPresenter.ThirdPartyOrderState.SENT ->
                R.drawable.tickets_send_icon_circle
            TmxSingleTicketPresenter.ThirdPartyOrderState.COMPLETED ->
                R.drawable.tickets_sent_icon_circle
            TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_NOTIFICATION ->
                R.drawable.tickets_broken_third_party_ticket_state
            TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_DELAYED ->
                R.drawable.tickets_broken_third_party_delayed
            TmxSingleTicketPresenter.ThirdPartyOrderState.THIRD_PARTY_CONFIRMED ->
                R.drawable.tickets_icon_confirmed_ticket
            TmxSingleTicketPresenter.ThirdPartyOrderState.ERROR ->
                R.drawable.tickets_icon_voided_ticket

        }

    }

    fun showEventDetails(eventName: String?, description: String?, streamingEvent: Boolean?) {
        val title = findViewById<TextView>(R.id.tickets_view_title_bar)
        val descriptionTv = findViewById<TextView>(R.id.tickets_view_description_bar)
        title?.text = eventName
        descriptionTv?.text = description
        // The live-stream icon is set only when streamingEvent is true. A null or false value
        // leaves the title's compound drawables unchanged.
        if (streamingEvent == true) {
            title?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.tickets_icon_live_stream,
                0
            )
        }
    }

    fun showOverlayForState(state: TmxSingleTicketPresenter.ThirdPartyOrderState?) {
        // A null state does nothing, so an overlay shown earlier stays visible.
        state?.let {
            val overlayState = getImageForOverlayState(it)
            val stateLayout = findViewById<FrameLayout>(R.id.tickets_fl_ticket_state_overlay)
            stateLayout?.visibility = View.VISIBLE
            val imageView = findViewById<ImageView>(R.id.tickets_iv_ticket_state)
            imageView?.setImageResource(overlayState)
            imageView?.visibility = View.VISIBLE
        }

    }


}
