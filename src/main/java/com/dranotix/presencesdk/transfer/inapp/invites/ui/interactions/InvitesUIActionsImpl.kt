/*
 * Carries out the invite screen's UI commands against the event list view. It shows or hides the
 * invites progress bar, swaps or removes invites in the adapter, changes an invite's
 * acceptingState and asks the adapter to redraw it, and shows short toasts on failures. Per-invite
 * methods look the invite up by id through getInviteAtPosition and do nothing when that returns
 * null. The loader is hidden before new invites are swapped in or a fetch error is shown.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import com.dranotix.presencesdk.R
import com.dranotix.tickets.eventlist.TmxEventListView
import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

class InvitesUIActionsImpl(private val fragment: TmxEventListView) : InvitesUIActions {
    override fun showNoEventsAndNoInvitesScreen() {
        fragment.reportError(true)
    }

    override fun dismissInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        if (invite != null) {
            fragment.adapter.removeInvite(invite)
        }
    }

    override fun hideLoadingForFetchingInvites() {
        // The safe calls skip the change when the view or the loader is absent, instead of
        // throwing.
        fragment.view?.let {
            (it.findViewById<ProgressBar>(R.id.presence_sdk_invites_loader))?.let {
                it.visibility = View.GONE
            }
        }
    }

    override fun loadInvites(invites: List<InviteItem>) {
        // Hides the loader first so it is gone whether the new list is empty or not.
        hideLoadingForFetchingInvites()
        fragment.swapInvitesList(invites)
    }

    override fun showErrorForFetchingInvites(errorMsg: String) {
        hideLoadingForFetchingInvites()
        Toast.makeText(fragment.context, R.string.fetch_invites_error_msg, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showLoadingForFetchingInvites() {
        fragment.view?.let {
            (it.findViewById<ProgressBar>(R.id.presence_sdk_invites_loader))?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun showLoadingForInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        if (invite != null) {
            // The item is changed in place; updateInviteStatus lets the row rebind, and the view
            // holder then shows the accept button's loading state.
            invite.acceptingState = InviteItem.State.ACCEPTING
            fragment.adapter.updateInviteStatus(invite)
        }
    }

    override fun showErrorForAcceptingInvite(errorMsg: String) {
        Toast.makeText(fragment.context, R.string.accept_invite_error_msg, Toast.LENGTH_SHORT)
            .show()
    }

    override fun showLoadingForDetails() {
    }

    override fun showTransferCompleteBannerForInvite(inviteId: String) {
        val invite = fragment.getInviteAtPosition(inviteId)
        if (invite != null) {
            // On rebind, ACCEPTED makes the view holder hide the action group and show the
            // accepted banner.
            invite.acceptingState = InviteItem.State.ACCEPTED
            fragment.adapter.updateInviteStatus(invite)
        }
    }

    override fun showErrorForFetchingDetails(errorMsg: String) {
        Toast.makeText(
            fragment.context,
            R.string.fetch_invite_details_error_msg,
            Toast.LENGTH_SHORT
        ).show()
    }
}
