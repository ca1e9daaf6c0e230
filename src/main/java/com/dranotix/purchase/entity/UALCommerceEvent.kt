/*
 * Commerce event record with totals, tax, shipping and product lines; only the type, product list
 * and payload are non-null.
 */
package com.dranotix.purchase.entity

/**
 * A cart or purchase event that a purchase web page reported.
 */
data class UALCommerceEvent(
    val eventType: EventType,
    val currency: String?,
    val total: Double?,
    val tax: Double?,
    val shipping: Double?,
    val transactionId: String?,
    val products: List<Product>,
    val payload: Map<String, String>
) {
    enum class EventType {
        AddToCart,
        Transaction
    }

    /**
     * One product line of the event; its attributes map is required, and every other field may be
     * null.
     */
    data class Product(
        val name: String?,
        val id: String?,
        val price: Double?,
        val quantity: Int?,
        val category: String?,
        val variant: String?,
        val attributes: Map<String, String>
    )
}
