/*
 * Loads a host's tickets for one event, merges in transfer details when native transfer applies,
 * stores the merged list locally and answers with the list read back from local storage.
 * fetchTickets runs on the IO dispatcher and starts the ticket request, and possibly the transfer
 * request, as parallel child coroutines. getTicketsAsync changes the response body in place and
 * also writes into the passed EventInfo, setting its ticket count and filling blank encoded order
 * ids on its host orders. Persisting must come before the local load, because the final response
 * is built from what the load returns.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.eventlist.TmxEventListResponseBody
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.presencesdk.util.Either
import com.dranotix.presencesdk.util.isNativeTransferEnabledInCurrentMarketPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class HostTicketsFetcher(
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val transferRepository: TicketTransferRepository<List<String>>,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val ticketTransferMapper: TicketTransferMapper,
    private val eventTicketMapper: EventTicketMapper,
    private val voidMapper: VoidTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val additionalInfoFetcher: AdditionalInfoFetcher,
    private val secureEntryClock: SecureEntryClock,
    private val eventDescription: String,
    private val configManager: ConfigManager
) : TicketsFetcher {

    override suspend fun fetchTickets(
        info: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean
    ): Either<String, TicketsFetcher.Response> = withContext(Dispatchers.IO) {
        val ticketsDeferred = getTicketsAsync(info, isNfcSupported, this)
        // transferDeferred is also null for TMTT events, since getTransferTicketsAsync returns
        // null for them.
        val transferDeferred = if (isNativeTransferEnabledInCurrentMarketPlace(configManager, info)) {
            getTransferTicketsAsync(info, this)
        } else null

        val ticketsEither = ticketsDeferred.await()
        val transferEither = transferDeferred?.await()

        // A failed request becomes null here, so the flow continues with what succeeded and both
        // error messages are dropped.
        val tickets = if (ticketsEither.isData) (ticketsEither as Either.Data).d else null
        val transferTickets = if (transferEither?.isData == true) (transferEither as Either.Data).d else null

        val additionalTickets = additionalInfoFetcher.getTicketsWithAdditionalInfo(
            info,
            info.mEventId ?: "",
            tickets
        )

        // Each mapped transfer item is inserted at index 0, so their order is reversed ahead of
        // the regular tickets: mapped [A, B] plus tickets [T] gives [B, A, T].
        val mappedTransferTickets = transferTickets?.let { ticketTransferMapper.map(info, it) }.orEmpty()

        val allTickets = additionalTickets.toMutableList().apply {
            mappedTransferTickets.forEach { add(0, it) }
        }

        eventTicketMapper.map(allTickets, info, eventDescription)

        // Falls back to an empty string when there are no host orders or the first one has no
        // order id.
        val firstOrderId = info.mHostOrders?.takeIf { it.isNotEmpty() }?.firstOrNull()?.mOrderId.orEmpty()
        val ticketListName = TicketsFetcher.ticketInfoListName

        // An empty merged list is not persisted, so the load below then returns whatever was
        // stored before.
        persistTickets(allTickets, info, firstOrderId, ticketListName)

        val sharedTicketsDeferred = loadLocalTicketsAsync(info, firstOrderId, ticketListName, this)
        val sharedTickets = sharedTicketsDeferred.await()

        // A null or empty local result is reported as an error with an empty message.
        if (sharedTickets.isNullOrEmpty()) {
            Either.Error("")
        } else {
            // The posting and transfer split is taken from the in-memory merged list, not from the
            // list loaded back from storage.
            val postingTransferTickets = availablePostingTransferMapper.getAvailablePostingTransferTickets(allTickets)
            Either.Data(
                TicketsFetcher.Response(
                    info,
                    sharedTickets,
                    postingTransferTickets.postingTickets,
                    postingTransferTickets.transferTickets
                )
            )
        }
    }

    private suspend fun getTicketsAsync(
        info: TmxEventListModel.EventInfo,
        isNfcSupported: Boolean,
        scope: CoroutineScope
    ): Deferred<Either<String, TmxEventTicketsResponseBody>> = scope.async {
        // wrap turns the repository result into an Either; the cast gives it the declared response
        // type.
        ticketsFetcherRepository.fetchTickets(info, isNfcSupported, this).wrap(
            { Either.Error(it) },
            { responseBody ->
                if (responseBody.hasRotatingEntryTicket()) {
                    secureEntryClock.syncTime()
                }

                // Runs before pending transfers are removed, so their tickets can still supply
                // encoded order ids.
                setEncodedOrderIdToHostOrderIfNeeded(responseBody, info)

                val tickets = responseBody.tickets
                if (tickets != null) {
                    // The count is taken before pending transfers are removed, so it includes
                    // them.
                    info.mTicketCount = tickets.size
                }
                // Pending transfers are dropped unless the event uses TMTT, where they are only flagged
                if (!info.mUseTmtt) {
                    if (tickets != null) {
                        responseBody.tickets = tickets.toMutableList().apply {
                            // Walking backwards lets removeAt work without shifting unvisited
                            // items: for [P, P, X], index 2 keeps X, then 1 and 0 remove both P.
                            var index = lastIndex
                            while (index >= 0) {
                                if (this[index].mTransferStatus == "TRANSFER PENDING") {
                                    removeAt(index)
                                }
                                index--
                            }
                        }
                    }
                } else {
                    tickets?.forEach {
                        if (it.mTransferStatus == "TRANSFER PENDING") {
                            it.mTransferSentCount = 1
                        }
                    }
                }

                // An empty voided list is treated as no voided orders.
                val voided = responseBody.voidedOrders?.ifEmpty { null }

                if (voided != null) {
                    val currentTickets = responseBody.tickets
                    if (currentTickets != null) {
                        // The voided-orders entry is placed first, ahead of all regular tickets.
                        currentTickets.add(0, voidMapper.map(voided, info))
                    } else {
                        responseBody.tickets = listOf(voidMapper.map(voided, info))
                    }
                }

                Either.Data(responseBody)
            }
        ) as Either<String, TmxEventTicketsResponseBody>
    }

    private suspend fun persistTickets(list: List<EventTicket>?, info: TmxEventListModel.EventInfo, firstOrderId: String, ticketListName: String) {
        // Persistence is skipped for a null or empty list.
        list?.takeIf { it.isNotEmpty() }
                ?.let {
                    ticketsLocalRepository.persistTickets(
                        info,
                        it,
                        firstOrderId,
                        "",
                        ticketListName
                    )
                }
    }

    private suspend fun getTransferTicketsAsync(
        info: TmxEventListModel.EventInfo,
        scope: CoroutineScope
    ): Deferred<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>? =
        if (info.mUseTmtt) {
            // TMTT events do not fetch transfer details.
            null
        } else {
            scope.async {
                val orderIds = info.mHostOrders ?: emptyList()
                // Each host order is sent as its legacy id unless that is null or blank, otherwise
                // as its order id or an empty string; legacy " " with order id "123" sends "123".
                // A null result becomes an empty list.
                transferRepository.fetchTransferTickets(
                    orderIds.map { it.mLegacyOrderId.takeUnless { it.isNullOrBlank() } ?: it.mOrderId.orEmpty() }
                ).wrap(
                    { Either.Error(it) },
                    { Either.Data(it.orEmpty()) }
                ) as Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>
            }
        }

    private suspend fun loadLocalTicketsAsync(
        info: TmxEventListModel.EventInfo,
        orderId: String,
        ticketType: String,
        scope: CoroutineScope
    ) = scope.async {
        // Uses the same order id, empty string and list name that persistTickets stores with.
        ticketsLocalRepository.loadTickets(info, orderId, "", ticketType)
    }

    companion object {

        private fun trySetEncodedOrderIdToHostOrder(
            hostOrders: List<TmxEventListResponseBody.HostOrder>?,
            orderId: String?,
            encodedOrderId: String?
        ) {
            // Does nothing when there are no host orders or either id is null or blank.
            if (hostOrders.isNullOrEmpty()
                || orderId.isNullOrBlank()
                || encodedOrderId.isNullOrBlank()
            ) return
            hostOrders.forEach {
                // A host order matches on either its order id or its legacy id, and an encoded id
                // it already has is never overwritten.
                if (it.mEncodedOrderId.isNullOrBlank()
                    && (orderId == it.mOrderId || orderId == it.mLegacyOrderId)
                ) {
                    it.mEncodedOrderId = encodedOrderId
                }
            }
        }

        /**
         * Voided orders take precedence. Ticket entries are used as the id source only when the
         * response has no voided orders.
         */
        fun setEncodedOrderIdToHostOrderIfNeeded(
            responseBody: TmxEventTicketsResponseBody,
            eventInfo: TmxEventListModel.EventInfo
        ) {
            val voidedOrders = responseBody.voidedOrders
            if (!voidedOrders.isNullOrEmpty()) {
                voidedOrders.forEach {
                    trySetEncodedOrderIdToHostOrder(
                        eventInfo.mHostOrders,
                        it.mOrderId,
                        it.mEncodedOrderId
                    )
                }
            } else {
                responseBody.tickets?.forEach {
                    trySetEncodedOrderIdToHostOrder(
                        eventInfo.mHostOrders,
                        it.mOrderId,
                        it.mEncodedOrderId
                    )
                }
            }
        }
    }
}
