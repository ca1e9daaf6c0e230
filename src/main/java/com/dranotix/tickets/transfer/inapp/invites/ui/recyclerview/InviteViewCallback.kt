package com.dranotix.tickets.transfer.inapp.invites.ui.recyclerview

/**
 * Taps on the buttons of an invite row.
 */
interface InviteViewCallback {
    val onAccept: (InviteItem) -> Unit
    val onDetails: (InviteItem) -> Unit
}
