/*
 * Wraps the repository call in a cold flow that emits Loading, then either Success or Error, each
 * time it is collected.
 */
package com.dranotix.presencesdk.transfer.inapp.details.domain.interactors

import com.dranotix.presencesdk.transfer.inapp.details.domain.repository.EventDetailsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetEventDetails(
    private val repository: EventDetailsRepository
) {

    operator fun invoke(inviteId: String): Flow<EventDetailsResult> = flow {

        emit(EventDetailsResult.Loading)

        try {
            val eventDetails = repository.getEventDetails(inviteId)
            emit(EventDetailsResult.Success(eventDetails))
        }
        catch (t: Throwable) {
            // Every Throwable becomes an Error whose text is t.toString(), which is the class name
            // followed by the message.
            emit(EventDetailsResult.Error(t.toString()))
        }
    }
}
