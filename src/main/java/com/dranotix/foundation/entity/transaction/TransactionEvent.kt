/*
 * Gson reads the data layer's "transaction" object into transaction.
 */
package com.dranotix.foundation.entity.transaction

import com.google.gson.annotations.SerializedName

data class TransactionEvent(@SerializedName("transaction") val transaction: WebTransaction?)
