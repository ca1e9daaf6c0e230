/*
 * A transaction's id and totals, every value nullable.
 */
package com.dranotix.foundation.entity.transaction

data class Transaction(
    val id: String?,
    val total: Double?,
    val tax: Double?,
    val shipping: Double?,
    val currency: String?
)
