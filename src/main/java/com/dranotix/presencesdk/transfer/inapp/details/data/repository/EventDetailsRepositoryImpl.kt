/*
 * Loads an invite's event details from the remote source and maps the data model to the domain
 * model. Every call waits a fixed 300 ms first. Nothing here catches errors, so any exception
 * thrown by the fetch or the mapping reaches the caller.
 */
package com.dranotix.presencesdk.transfer.inapp.details.data.repository

import com.dranotix.presencesdk.transfer.inapp.details.data.mapper.mapToDomain
import com.dranotix.presencesdk.transfer.inapp.details.data.remote.EventDetailsRemote
import com.dranotix.presencesdk.transfer.inapp.details.domain.model.EventDetails
import com.dranotix.presencesdk.transfer.inapp.details.domain.repository.EventDetailsRepository
import kotlinx.coroutines.delay

internal class EventDetailsRepositoryImpl(
    private val remote: EventDetailsRemote
) : EventDetailsRepository {

    override suspend fun getEventDetails(inviteId: String): EventDetails {
            delay(300)
            val eventDetailsDataModel = remote.fetchEventDetails(inviteId)
            return eventDetailsDataModel.mapToDomain()
    }
}
