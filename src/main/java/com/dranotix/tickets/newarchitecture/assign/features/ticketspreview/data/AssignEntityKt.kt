@file:JvmName("AssignEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.data

import com.dranotix.tickets.newarchitecture.assign.common.psdkbridge.CurrentUser
import com.dranotix.tickets.newarchitecture.assign.common.ui.isEqualsTo
import com.dranotix.tickets.newarchitecture.assign.features.ticketspreview.network.model.AssignSecureTicket

/**
 * A ticket assigned to the signed-in member (by e-mail or phone) under a type other than SELF was
 * received; every other assign was sent by them. An unknown or missing status counts as AVAILABLE.
 */
fun AssignSecureTicket.mapToData(ticketId: String, eventId: String, currentUser: CurrentUser): AssignEntity {
    val toCurrentUser = recipient?.let {
        it.email.isEqualsTo(currentUser.email) || it.phone.isEqualsTo(currentUser.phone)
    } ?: false
    val type = if (toCurrentUser && assignType != "SELF") {
        AssignEntity.Type.Receiver(dependant)
    } else {
        AssignEntity.Type.Sender(
            assignType = assignType,
            assignee = AssignEntity.Assignee(recipient?.firstName, recipient?.lastName, recipient?.email, recipient?.phone),
            isDependant = dependant,
            status = AssignEntity.STATUS.values().firstOrNull { it.name.equals(status, true) }
                ?: AssignEntity.STATUS.AVAILABLE
        )
    }
    return AssignEntity(ticketId, eventId, type)
}
