/*
 * Implements the repository over a Retrofit service: fetch calls the info.json endpoint for the
 * event and wraps the returned list in Either.Data, while any non-cancellation exception becomes
 * Either.Error.
 */
package com.dranotix.presencesdk.event_tickets.details.additional_info

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.presencesdk.util.Either
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import kotlin.coroutines.cancellation.CancellationException

class TmxAdditionalInfoRepository(private val service: Service) :
    AdditionalInfoRepository {
    override suspend fun fetch(
        eventInfo: TmxEventListModel.EventInfo,
        ticketIds: List<String>
    ): Either<String, List<AdditionalInfoResponseBody>> {
        return try {
            // A null event id is sent as an empty string, and joinToString separates ticket ids
            // with ", ", so ["a", "b"] is sent as the single ticketIds[] value "a, b".
            Either.Data(
                service.getAdditionalInfo(
                    eventInfo.mEventId ?: "",
                    ticketIds.joinToString()
                )
            )
        } catch (ex: CancellationException) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a
            // fetch error.
            throw ex
        } catch (ex: Exception) {
            // Every other exception maps to the same empty message, so callers cannot tell failures
            // apart.
            Either.Error("")
        }
    }

    interface Service {
        @GET("events/securetickets/{eventId}/info.json")
        suspend fun getAdditionalInfo(
            @Path("eventId") eventId: String,
            @Query("ticketIds[]") ticketIds: String
        ): List<AdditionalInfoResponseBody>
    }

}
