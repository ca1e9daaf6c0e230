/*
 * Holds one transaction's id, total amount, tax, shipping and currency as plain values.
 */
package com.dranotix.mobile.discovery.data.transaction

data class Transaction(
    val transactionId: String,
    val totalAmount: Double,
    val tax: Double,
    val shipping: Double,
    val currency: String
)
