/*
 * Room data-access interface for the event table: read all rows, read rows by a list of ids,
 * insert rows, delete one row.
 */
package com.dranotix.tickets.newarchitecture.core.database.dao.event

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import com.dranotix.tickets.newarchitecture.core.database.entity.event.CoreDbEvent

@Dao
interface EventDao {
    @Query("SELECT * FROM event")
    fun getAll(): List<CoreDbEvent>

    @Query("SELECT * FROM event WHERE id IN (:userIds)")
    fun loadAllByIds(userIds: List<Int>): List<CoreDbEvent>

    /**
     * With no conflict strategy, Room aborts on a duplicate primary key.
     */
    @Insert
    fun insertAll(vararg users: CoreDbEvent)

    @Delete
    fun delete(user: CoreDbEvent)
}
