/*
 * A cached invite record. acceptedStatus is mutable so the cache can update it in place, and it
 * defaults to IDLE.
 */
package com.dranotix.presencesdk.transfer.inapp.common.cache.model

data class InviteEntity(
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
