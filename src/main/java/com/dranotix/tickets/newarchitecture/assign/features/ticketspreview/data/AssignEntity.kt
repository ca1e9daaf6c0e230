package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data

/**
 * A ticket's assign as the preview shows it: sent by the signed-in member, or received by them.
 */
data class AssignEntity(
    val ticketId: String,
    val eventId: String,
    val type: Type
) {
    sealed class Type {
        data class Sender(
            val assignType: String?,
            val assignee: Assignee,
            val isDependant: Boolean,
            val status: STATUS
        ) : Type()

        data class Receiver(val isDependant: Boolean) : Type()
    }

    data class Assignee(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?
    )

    enum class STATUS {
        AVAILABLE,
        NOT_AVAILABLE,
        PENDING,
        ACCEPTED,
        SCANNED
    }
}
