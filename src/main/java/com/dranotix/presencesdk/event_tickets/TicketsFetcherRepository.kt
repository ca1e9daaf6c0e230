/*
 * Chooses the network source for an event's ticket list. Factory.create branches on mIsHostEvent.
 * Host events get one of two host repositories, depending on the region flags in ConfigManager,
 * and every other event gets the Archtics repository. Each repository is built from its own
 * Retrofit Service interface.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.presencesdk.util.Either

import retrofit2.Retrofit

import kotlinx.coroutines.CoroutineScope
import com.dranotix.tickets.event_tickets.ArchticsTicketsFetcherRepository
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody

interface TicketsFetcherRepository {

    class Factory(
        private val configManager: ConfigManager
    ) {
        private fun createForHost(builder: Retrofit): TicketsFetcherRepository {
            val service = builder.create(HostTicketsFetcherRepository.Service::class.java)
            // A US or Canada config selects OneByOneHostTicketsFetcherRepo, and any other config
            // selects HostTicketsFetcherRepository. Both are given the same Service type.
            return if (configManager.isUS || configManager.isCanada) {
                OneByOneHostTicketsFetcherRepo(service)
            } else {
                HostTicketsFetcherRepository(service)
            }
        }

        private fun createForArchtics(builder: Retrofit): TicketsFetcherRepository {
            return ArchticsTicketsFetcherRepository(
                builder.create(ArchticsTicketsFetcherRepository.Service::class.java)
            )
        }

        fun create(eventInfo: TmxEventListModel.EventInfo, retrofit: Retrofit): TicketsFetcherRepository {
            return if (eventInfo.mIsHostEvent) {
                createForHost(retrofit)
            } else {
                createForArchtics(retrofit)
            }
        }
    }

    /**
     * The member's global id, whether the device reads NFC, and the bound device key (id,
     * signature, token) go with the request. The caller must supply the coroutine scope.
     */
    suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        globalId: String?,
        isNfcSupported: Boolean,
        deviceKeyId: String?,
        deviceKeySignature: String?,
        token: String?,
        coroutineScope: CoroutineScope
    ): Either<String, TmxEventTicketsResponseBody>
}
