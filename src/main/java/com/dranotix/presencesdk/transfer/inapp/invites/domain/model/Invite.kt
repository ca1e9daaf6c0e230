package com.dranotix.presencesdk.transfer.inapp.invites.domain.model

/**
 * A transfer invite sent to the member: who sent it, for which event, and how far accepting it got.
 */
data class Invite(
    val sender: String,
    val eventId: String,
    val inviteId: String,
    val acceptedStatus: AcceptedStatus = AcceptedStatus.IDLE,
    val note: String? = null
) {
    enum class AcceptedStatus {
        IDLE, LOADING, DONE
    }
}
