/*
 * A data-layer invite that mirrors InviteEntity field for field. Its status starts as IDLE, and
 * note is null unless given.
 */
package com.dranotix.presencesdk.transfer.inapp.common.data.model

data class InvitesDataModel(
    val sender: String,
    val eventId: String,
    val inviteId: String,
    var acceptedStatus: AcceptedStatus = AcceptedStatus.IDLE,
    val note: String? = null
) {
    enum class AcceptedStatus {
        IDLE, LOADING, DONE
    }
}
