/*
 * Each subtype fixes its URL at construction by appending its own segment to path, followed by the
 * key and .json.
 */
package com.dranotix.tickets.transfer.inapp.polling

// Polling endpoints for transfer operations, built from the polling key
sealed class TransferPollingType(
    val url: String
) {
    /**
     * For key abc, the URL is path followed by /transfers/initiated/abc.json. The key is inserted
     * without escaping.
     */
    data class Create(private val pollingKey: String) :
        TransferPollingType(path + "/transfers/initiated/" + pollingKey + ".json")

    data class Cancel(private val pollingKey: String) :
        TransferPollingType(path + "/transfers/cancel/" + pollingKey + ".json")

    data class Accept(private val pollingKey: String) :
        TransferPollingType(path + "/member/invites/accept/" + pollingKey + ".json")
}
