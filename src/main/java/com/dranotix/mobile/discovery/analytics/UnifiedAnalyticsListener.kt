/*
 * Receives analytics events from UnifiedAnalyticsJsInterface: page views and actions arrive as
 * flat string maps, while transactions and add-to-cart events also carry a validated model and a
 * product list.
 */
package com.dranotix.mobile.discovery.analytics

import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction

interface UnifiedAnalyticsListener {
    fun didViewPage(flattenJson : Map<String, String>)
    fun didTransaction(transaction: Transaction, productsList: List<Product>, flattenJson : Map<String, String?>)
    fun didAddToCart(cart: Cart, productsList : List<Product>, flattenJson: Map<String, String?>)
    fun didPerformActionWith(flattenJson : Map<String, String>)
}
