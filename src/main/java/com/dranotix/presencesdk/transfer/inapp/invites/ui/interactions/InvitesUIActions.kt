/*
 * Contract for what the invites screen shows; InvitesScreen calls every method here except
 * hideLoadingForFetchingInvites, each driven by one field of the rendered state.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.interactions

import com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview.InviteItem

/**
 * What the invites screen shows: the list, loaders, banners and errors.
 */
interface InvitesUIActions {
    fun showNoEventsAndNoInvitesScreen()
    fun dismissInvite(inviteId: String)
    fun hideLoadingForFetchingInvites()
    fun loadInvites(invites: List<InviteItem>)
    fun showErrorForFetchingInvites(errorMsg: String)
    fun showLoadingForFetchingInvites()
    fun showLoadingForInvite(inviteId: String)
    fun showErrorForAcceptingInvite(errorMsg: String)
    fun showLoadingForDetails()
    /**
     * Called both for an AcceptInvite loading state that completed and for a non-null
     * successInviteId.
     */
    fun showTransferCompleteBannerForInvite(inviteId: String)
    fun showErrorForFetchingDetails(errorMsg: String)
}
