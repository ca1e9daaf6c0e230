/*
 * Supplies the accept and details handlers that a view holder calls with the clicked invite.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.ui.recyclerview

internal interface InviteViewCallback {
    fun getOnAccept(): (InviteItem) -> Unit
    fun getOnDetails(): (InviteItem) -> Unit
}
