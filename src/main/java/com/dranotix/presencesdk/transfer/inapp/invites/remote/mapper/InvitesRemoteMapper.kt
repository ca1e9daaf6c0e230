/*
 * Reduces each parsed invite to the sender's email, the invite id, the note and the id of its
 * first event.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.remote.mapper

import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel
import com.dranotix.presencesdk.transfer.inapp.invites.remote.model.InvitesResponse

internal fun List<InvitesResponse>.mapToData(): List<InvitesDataModel> {
    return map {
        // Calling first() throws when an invite's events list is empty.
        InvitesDataModel(
            sender = it.sender.email,
            eventId = it.events.first().id,
            inviteId = it.id,
            note = it.note
        )
    }
}
