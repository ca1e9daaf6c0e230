package com.dranotix.tickets.newarchitecture.assign.features.sender.ui.model

import java.io.Serializable

/**
 * An assign already made for an event, as the assign screens take it up again: the owner's own
 * ticket and its operation, the owner's further tickets, and the other assignees. It travels to the
 * assign screen in an Intent.
 */
data class AssignInProgressUI(
    val assignOperation: AssignOperationUI? = null,
    val ownerTicket: TicketUI? = null,
    val ownerDependantTickets: List<TicketUI>? = null,
    val assignees: List<AssigneeUI>? = null
) : Serializable {

    data class AssignOperationUI(
        val id: String,
        val url: String
    ) : Serializable

    data class ContactUI(
        val firstName: String,
        val lastName: String,
        val info: String,
        val type: Type
    ) : Serializable {
        enum class Type {
            MAIL,
            PHONE
        }
    }

    data class AssigneeUI(
        val contact: ContactUI? = null,
        val selectedTicket: TicketUI,
        val status: Status = Status.PENDING,
        val dependantTickets: List<TicketUI>? = null,
        val assignOperation: AssignOperationUI? = null
    ) : Serializable {
        enum class Status {
            ACCEPTED,
            PENDING
        }
    }
}
