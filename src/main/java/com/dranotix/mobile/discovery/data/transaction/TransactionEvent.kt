/*
 * Gson reads a JSON object's "transaction" field into this wrapper; it stays null when absent.
 */
package com.dranotix.mobile.discovery.data.transaction

import com.google.gson.annotations.SerializedName

data class TransactionEvent(
    @SerializedName("transaction")
    val transaction: WebTransaction?
)
