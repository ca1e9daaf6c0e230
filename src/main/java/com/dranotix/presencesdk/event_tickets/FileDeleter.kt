/*
 * Declares a single suspending operation that deletes a file by name.
 */
package com.dranotix.presencesdk.event_tickets

internal interface FileDeleter {
    suspend fun deleteFile(fileName: String)
}
