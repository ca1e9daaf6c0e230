/*
 * Registers a single Koin-provided Room database of type CoreDatabase, built from the injected
 * context and named core-database.
 */
package com.dranotix.tickets.newarchitecture.core.database

import androidx.room.Room
import org.koin.dsl.module

private const val CORE_DATABASE_NAME = "core-database"

val coreDatabaseModule = module {
    single {
        Room.databaseBuilder(
            get(),
            CoreDatabase::class.java,
            CORE_DATABASE_NAME
        ).build()
    }
}
