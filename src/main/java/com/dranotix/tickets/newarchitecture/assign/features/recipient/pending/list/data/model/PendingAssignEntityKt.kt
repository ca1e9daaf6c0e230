/*
 * Maps a data-layer pending assign to the domain model field by field with no conversion, and
 * @file:JvmName fixes the Java class name to PendingAssignEntityKt.
 */
@file:JvmName("PendingAssignEntityKt")

package com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.data.model

import com.dranotix.tickets.newarchitecture.assign.features.recipient.pending.list.domain.model.PendingAssign

fun PendingAssignEntity.toDomain(): PendingAssign {
    return PendingAssign(
        eventId = eventId,
        assignId = assignId,
        ticketCount = ticketCount,
        eventTitle = eventTitle,
        imageUrl = imageUrl,
        time = time,
        venueName = venueName,
        city = city,
        source = source,
    )
}
