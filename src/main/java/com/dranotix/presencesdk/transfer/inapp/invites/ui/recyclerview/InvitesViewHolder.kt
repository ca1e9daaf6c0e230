/*
 * Binds one invite row. Its child views are looked up once, when the holder is built. On each bind
 * it fills the sender title and shows either the action group, with the accept button in normal or
 * loading form, or the accepted banner. Clicks on the details and accept buttons pass the bound
 * invite to the callback.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.presencesdk.R
import com.dranotix.presencesdk.transfer.inapp.common.widget.ButtonAcceptInvite

internal class InvitesViewHolder(
    v: View,
    private val viewCallback: InviteViewCallback
) : RecyclerView.ViewHolder(v) {

    /**
     * Each !! makes construction throw at once if the inflated layout lacks that id.
     */
    private val senderTextView: TextView =
        v.findViewById<TextView>(R.id.presence_sdk_tv_transfer_inpp_sender)!!
    private val btnViewDetails: View =
        v.findViewById<View>(R.id.presence_sdk_transfer_inapp_view_details_button)!!
    private val btnAcceptTicket: ButtonAcceptInvite =
        v.findViewById<ButtonAcceptInvite>(R.id.presence_sdk_transfer_inapp_accept_button)!!
    private val group: Group =
        v.findViewById<Group>(R.id.presence_sdk_transfer_inapp_group)!!
    private val bannerTicketAccepted: View =
        v.findViewById<View>(R.id.presence_sdk_transfer_inapp_banner_accepted)!!

    fun bindItems(data: InviteItem) {
        senderTextView.text =
            senderTextView.context.getString(
                R.string.presence_sdk_transfer_in_app_alert_title,
                data.senderName
            )
        when (data.acceptingState) {
            InviteItem.State.NORMAL -> {
                group.visibility = View.VISIBLE
                // INVISIBLE, not GONE, so the hidden view keeps its space in the layout.
                bannerTicketAccepted.visibility = View.INVISIBLE
                btnAcceptTicket.setNormalState()
            }
            InviteItem.State.ACCEPTING -> {
                group.visibility = View.VISIBLE
                bannerTicketAccepted.visibility = View.INVISIBLE
                btnAcceptTicket.setLoadingState()
            }
            // The accept button's state is not changed in this case.
            InviteItem.State.ACCEPTED -> {
                group.visibility = View.INVISIBLE
                bannerTicketAccepted.visibility = View.VISIBLE
            }
        }

        // Listeners are set again on every bind, so a recycled holder reports the invite it now
        // shows. The callback getters run at click time, not at bind time.
        btnViewDetails.setOnClickListener {
            viewCallback.getOnDetails().invoke(data)
        }
        btnAcceptTicket.setOnClickListener {
            viewCallback.getOnAccept().invoke(data)
        }
    }
}
