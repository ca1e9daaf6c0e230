/*
 * Room entity for the event table, whose only column is the String primary key id.
 */
package com.dranotix.tickets.newarchitecture.core.database.entity.event

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event")
data class CoreDbEvent(
    @PrimaryKey val id: String
)
