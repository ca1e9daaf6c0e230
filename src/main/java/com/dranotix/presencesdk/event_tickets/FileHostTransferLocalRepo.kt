/*
 * Saves host transfer detail items through the list storage to a file named after the user. For
 * example, user u1 maps to u1_host_transferdetails.ser. The storage call's result is not returned.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.transfer.TmxTransferDetailsResponseBody

internal class FileHostTransferLocalRepo(
    private val listDataStorage: TmxListDataStorage<TmxTransferDetailsResponseBody.TmxTransferDetailItem>
) : TransferLocalRepository {

    override suspend fun persistTickets(tickets: List<TmxTransferDetailsResponseBody.TmxTransferDetailItem>, userName: String) {
        val fileName = String.format("%s_%s%s", userName, "host_transferdetails", ".ser")
        listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }
}
