/*
 * Saves a user's posting items through the list storage to a file named after the user. For
 * example, user u1 maps to u1_archtics_postingdetails.ser. The storage call's result is not
 * returned.
 */
package com.dranotix.presencesdk.event_tickets

import com.dranotix.tickets.datastore.TmxListDataStorage
import com.dranotix.tickets.resale.TmxPostingDetailsResponseBody

internal class FilePostingTicketsLocalRepo(
    private val listDataStorage: TmxListDataStorage<TmxPostingDetailsResponseBody.TmxPostingItem>
) : PostingLocalRepository {

    override suspend fun persistTickets(tickets: List<TmxPostingDetailsResponseBody.TmxPostingItem>, userName: String) {
        val fileName = String.format("%s_%s%s", userName, "archtics_postingdetails", ".ser")
        listDataStorage.storeLatestDataToLocalFile(tickets, fileName)
    }
}
