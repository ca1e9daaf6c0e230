/*
 * Contract for loading one event's details by id, suspending until the lookup completes.
 */
package com.dranotix.presencesdk.transfer.inapp.details.domain.repository

import com.dranotix.presencesdk.transfer.inapp.details.domain.model.EventDetails

internal interface EventDetailsRepository {

    suspend fun getEventDetails(eventId: String): EventDetails
}
