/*
 * Loads one event's tickets for a member and, when the marketplace and the member's rights allow,
 * its resale postings and transfers. The three requests run as async children of the IO-dispatched
 * withContext scope, so all of them finish before fetchTickets returns. The ticket response is
 * filtered, voided orders are put at its front, and mapped postings and transfers are put ahead of
 * the tickets. The merged list is persisted, then read back from local storage, and that reloaded
 * list builds the response and its posting and transfer split.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.presence.time.SecureEntryClock
import com.dranotix.tickets.eventlist.TmxEventListModel
import com.dranotix.tickets.login.ConfigManager
import com.dranotix.tickets.login.UserInfoManager
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody
import com.dranotix.presencesdk.util.Either
import com.dranotix.presencesdk.util.isNativePostingEnabledInCurrentMarketPlace
import com.dranotix.presencesdk.util.isNativeTransferEnabledInCurrentMarketPlace
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * When archticsMember is null, no posting or transfer request is made and the local storage key
 * uses an empty member id.
 */
internal class ArchticsTicketsFetcher(
    private val ticketsFetcherRepository: TicketsFetcherRepository,
    private val postingsRepository: TicketPostingsRepository,
    private val transferRepository: TicketTransferRepository<String>,
    private val ticketsLocalRepository: TicketsLocalRepository,
    private val ticketTransferMapper: TicketTransferMapper,
    private val ticketPostingMapper: TicketPostingMapper,
    private val eventTicketMapper: EventTicketMapper,
    private val voidMapper: VoidTicketMapper,
    private val availablePostingTransferMapper: AvailablePostingTransferMapper,
    private val additionalInfoFetcher: AdditionalInfoFetcher,
    private val secureEntryClock: SecureEntryClock,
    private val archticsMember: UserInfoManager.MemberInfo?,
    private val eventDescription: String,
    private val configManager: ConfigManager
) : TicketsFetcher {

    override suspend fun fetchTickets(
        eventInfo: TmxEventListModel.EventInfo,
        fromNotifications: Boolean
    ): Either<String, TicketsFetcher.Response> = withContext(Dispatchers.IO){

        // A missing event id becomes the empty string, which is still passed to the posting and
        // transfer requests.
        val eventId: String = eventInfo.mEventId ?: ""

        // All requests start before any await, so they run at the same time; the posting and
        // transfer deferreds are null when the marketplace disables them or the member lacks the
        // right.
        val asyncForTickets = getTicketsAsync(eventInfo, this)
        val asyncForPostings: Deferred<Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>>? =
                if (configManager.isNativePostingEnabledInCurrentMarketPlace(eventInfo)) {
                    getPostingTicketsAsync(eventId, this)
                } else {
                    null
                }

        val asyncForTransfers: Deferred<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>?  =
                if (configManager.isNativeTransferEnabledInCurrentMarketPlace(eventInfo)) {
                    getTransferTicketsAsync(eventInfo, eventId, this)
                } else {
                    null
                }

        val ticketsResponse: Either<String, TmxEventTicketsResponseBody> = asyncForTickets.await()
        val postingsResponse: Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>? = asyncForPostings?.await()
        val transfersResponse: Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>? = asyncForTransfers?.await()

        // A failed ticket request does not abort the call: additionalInfoFetcher receives null
        // data instead.
        val ticketsData: TmxEventTicketsResponseBody? = if (ticketsResponse.isData()) {
            (ticketsResponse as Either.Data).d
        } else {
            null
        }

        // Failed or skipped posting and transfer requests become null here and then empty mapped
        // lists, so their error messages are dropped.
        val postingsData: List<TmxPostingDetailsResponseBody.TmxPostingItem>? = if(postingsResponse != null && postingsResponse.isData()) {
            (postingsResponse as Either.Data).d
        } else {
            null
        }

        val transfersData: List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>? = if(transfersResponse != null && transfersResponse.isData()){
            (transfersResponse as Either.Data).d
        } else {
            null
        }

        val ticketsList: List<TmxEventTicketsResponseBody.EventTicket> = additionalInfoFetcher.getTicketsWithAdditionalInfo(eventInfo, eventId, ticketsData)
        val mappedPostings = postingsData?.let { ticketPostingMapper.map(it) } ?: emptyList()
        val mappedTransfers = transfersData?.let { ticketTransferMapper.map(eventInfo, it) } ?: emptyList()

        // Prepend ticketsList with postings and transfers
        val finalTicketsList = ticketsList.toMutableList().let { tic ->
            mappedPostings.forEach { tic.add(0, it) }
            // Each add(0) puts an item at the front, so postings end up reversed ahead of the
            // tickets, and transfers, added second, end up reversed ahead of the postings; tickets
            // [T], postings [P1, P2] and transfers [X1] give [X1, P2, P1, T].
            tic.toMutableList()
        }.let { tic ->
            mappedTransfers.forEach { tic.add(0, it) }
            tic
        }

        // The value this mapper returns is not used here.
        eventTicketMapper.map(finalTicketsList, eventInfo, eventDescription)

        // The member id, or an empty string, is the key for both the persist and the load below.
        var memberId : String = ""
        if (archticsMember != null) {
            memberId = archticsMember.memberId ?: ""
        }

        // An empty merged list is not written, so the load that follows can return tickets stored
        // earlier under the same key.
        persistTickets(finalTicketsList, eventInfo, memberId, TicketsFetcher.ticketInfoListName)

        // The response is built from what local storage returns, not from finalTicketsList;
        // awaiting at once means this async adds no concurrency.
        val localTicketList: List<TmxEventTicketsResponseBody.EventTicket>? = loadLocalTicketsAsync(eventInfo, memberId, TicketsFetcher.ticketInfoListName, this).await()

        // A null or empty local list yields an Either.Error with an empty message.
        if (localTicketList != null && localTicketList.isNotEmpty()) {
            val filteredTickets = availablePostingTransferMapper.getAvailablePostingTransferTickets(localTicketList)

            val response: TicketsFetcher.Response = TicketsFetcher.Response(
                eventInfo,
                localTicketList,
                filteredTickets.postingTickets,
                filteredTickets.transferTickets
            )

            Either.Data(response)
        } else {
            Either.Error("")
        }
    }

    private suspend fun loadLocalTicketsAsync(
            eventInfo: TmxEventListModel.EventInfo?,
            memberId: String,
            ticketInfoListName: String,
            scope: CoroutineScope): Deferred<List<TmxEventTicketsResponseBody.EventTicket>?> {
        val localTicketListDef = scope.async {
            ticketsLocalRepository.loadTickets(eventInfo, "", memberId, ticketInfoListName)
        }
        return localTicketListDef
    }

    private suspend fun getTicketsAsync(eventInfo: TmxEventListModel.EventInfo, scope: CoroutineScope): Deferred<Either<String, TmxEventTicketsResponseBody>> {
        return scope.async {
            // The repository gets this async block's own scope; an error passes through as
            // Either.Error, while success is filtered and extended before being wrapped as data.
            ticketsFetcherRepository.fetchTickets(eventInfo, scope = this).wrap(
                    { errorMessage ->
                        Either.Error(errorMessage)
                    },
                    { responseBody ->
                        if (responseBody.hasRotatingEntryTicket()) {
                            // The secure entry clock is synced only when the response holds a
                            // rotating entry ticket.
                            secureEntryClock.syncTime()
                        }

                        var tickets = responseBody.tickets
                        if (tickets != null) {
                            // The event's ticket count records the size before posted, sold and
                            // pending items are removed.
                            eventInfo.mTicketCount = tickets.size
                            tickets = tickets.toMutableList()
                            //remove posted, pending posted/canceled and sold items, and pending transfers unless TMTT is used
                            var i = tickets.size
                            // Walking from the last index down lets removeAt(i) drop items without
                            // shifting the ones still to be visited; with three tickets, i takes
                            // 2, 1, 0.
                            while (--i >= 0) {
                                val ticket = tickets[i]
                                if (ticket.mPostingStatus == "POSTED" || ticket.mPostingStatus == "PENDING POSTED"
                                        || ticket.mPostingStatus == "PENDING CANCELED" || ticket.mPostingStatus == "SOLD") {
                                    tickets.removeAt(i)
                                } else if (ticket.mTransferStatus == "TRANSFER PENDING") {
                                    // For TMTT events a pending transfer stays in the list with
                                    // mTransferSentCount set to 1; otherwise it is removed.
                                    if (eventInfo.mUseTmtt) {
                                        ticket.mTransferSentCount = 1
                                    } else {
                                        tickets.removeAt(i)
                                    }
                                }
                            }
                            responseBody.tickets = tickets
                        }

                        //apply void ticket
                        val voidedOrders = responseBody.voidedOrders
                        // All voided orders are mapped into one ticket, which goes first in the
                        // list, or forms the whole list when there were no tickets.
                        if (voidedOrders != null && voidedOrders.isNotEmpty()) {
                            //insert voided order into the ticket list
                            val tickets1 = responseBody.tickets
                            if (tickets1 != null) {
                                tickets1.add(0, voidMapper.map(voidedOrders, eventInfo))
                            } else {
                                responseBody.tickets = listOf(voidMapper.map(voidedOrders, eventInfo))
                            }
                        }
                        Either.Data(responseBody)
                    }
            )
        }
    }

    private suspend fun getPostingTicketsAsync(eventId: String, scope: CoroutineScope): Deferred<Either<String, List<TmxPostingDetailsResponseBody.TmxPostingItem>>>? {
        // Postings are requested only for a member who can resell; a null body becomes an empty
        // list so that success always carries a list.
        if (archticsMember != null && archticsMember.canResell()) {
            return scope.async {
                postingsRepository.fetchPostingTickets(eventId).wrap({ errorMessage ->
                    Either.Error(errorMessage)
                }, { responseBody ->
                    Either.Data(responseBody ?: emptyList())
                })
            }
        }
        return null
    }

    private suspend fun getTransferTicketsAsync(eventInfo: TmxEventListModel.EventInfo, eventId: String, scope: CoroutineScope): Deferred<Either<String, List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>>>? {
        if (archticsMember != null && archticsMember.canTransfer()) {
            // TMTT events skip this request, since their pending transfers stay in the ticket list
            // instead.
            if (!eventInfo.mUseTmtt) {
                return scope.async {
                    transferRepository.fetchTransferTickets(eventId).wrap({ errorMessage ->
                        Either.Error(errorMessage)
                    }, { responseBody ->
                        Either.Data(responseBody ?: emptyList())
                    })
                }
            }
        }
        return null
    }

    /**
     * Null or empty lists are not written; the empty string and list name match those that
     * loadLocalTicketsAsync passes when reading.
     */
    private suspend fun persistTickets(tickets: List<TmxEventTicketsResponseBody.EventTicket>?, eventInfo: TmxEventListModel.EventInfo, memberId: String, ticketInfoListName: String) {
        tickets?.takeIf {it.isNotEmpty()}?.let { validTickets ->
            ticketsLocalRepository.persistTickets(eventInfo, validTickets, "", memberId, ticketInfoListName)
        }
    }
}
