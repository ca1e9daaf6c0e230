/*
 * Converts flattened JSON analytics payloads, which map dot-path keys to raw values, into the
 * string maps and typed models that UnifiedAnalyticsJsInterface passes to its listener.
 * isValidValue decides which entries are dropped, and stringValue turns the entries that remain
 * into text. getCart and getTransaction act as gates: a null result makes the caller discard the
 * event, and only otherwise does cleanProductsList match typed products back to their flattened
 * attributes.
 */
package com.dranotix.mobile.discovery.analytics

import com.dranotix.mobile.discovery.data.cart.AddToCartEvent
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.ProductItem
import com.dranotix.mobile.discovery.data.transaction.Transaction
import com.dranotix.mobile.discovery.data.transaction.TransactionEvent

class UalUtils {
    companion object {
        /**
         * Rejects null, the empty string, the literal text "null" and anything that prints as
         * "[]", such as an empty list.
         */
        private fun isValidValue(it: Any?): Boolean {
            return it != null && it != "" && it != "null" && !it.toString().equals("[]")
        }

        private fun stringValue(it: Any?): String {
            return it?.toString() ?: ""
        }

        fun cleanMap(map: Map<String, Any?>): Map<String, String> {
            // Example: {"page.name": "home", "page.id": null} becomes {"digitalData.page.name":
            // "home"}.
            return map.filter { isValidValue(it.value) }.mapValues { stringValue(it.value) }.mapKeys { "digitalData.${it.key}" }
        }

        fun cleanAddToCart(map: Map<String, Any?>): Map<String, String> {
            val filteredAttributes = map.filter {
                // Drops every cart.total field and every cart.item field except the first item's
                // productVariant and productClass; "appPlatform" is added after filtering, so it
                // ends up as "digitalData.appPlatform".
                !(it.key.startsWith("cart.total.") ||
                        (it.key.startsWith("cart.item") && !(it.key == "cart.item[0].productInfo.productVariant" || it.key == "cart.item[0].productInfo.productClass")))
            }.filter { isValidValue(it.value) }.mapValues { stringValue(it.value) }.plus("appPlatform" to "CCP")
            return filteredAttributes.mapKeys { "digitalData.${it.key}" }
        }

        fun cleanTransaction(map: Map<String, Any?>): Map<String, String> {
            // Unlike cleanMap nothing is filtered here, so a null value stays in the map as an
            // empty string.
            val filteredAttributes = map.mapValues { stringValue(it.value) }.plus("appPlatform" to "CCP")
            return filteredAttributes.mapKeys { "digitalData.${it.key}" }
        }

        fun cleanAction(map: Map<String, Any?>): Map<String, String> {
            // No "digitalData." prefix and no filtering here, only conversion to strings.
            return map.mapValues { stringValue(it.value) }
        }

        fun cleanProductsList(productItems: List<ProductItem?>?, flatAttributes: Map<String, Any?>): MutableList<Product> {
            val products = mutableListOf<Product>()
            productItems?.forEach { item ->
                if (item?.productInfo?.productID == null) return@forEach
                val productId = item.productInfo.productID
                // Matches by value, so when two items share an ID both take the first matching
                // entry.
                val productAttr = flatAttributes.entries.firstOrNull { it.key.endsWith(".productInfo.productID") && it.value == productId }
                // Remaining attributes that share the matched product's key prefix, without the fields passed to Product directly
                val productInfoAttr = productAttr?.let { entry ->
                    val prefix = entry.key.substring(0, entry.key.indexOf(".") + 1)
                    flatAttributes.filter {
                        it.key.startsWith(prefix) && it.key != prefix
                    }.filter {
                        !(it.key.endsWith(".productID") || it.key.endsWith(".productName") || it.key.endsWith(".productVariant"))
                    }.mapKeys { "productInfo.${it.key.substringAfterLast(".")}" }
                    .filterValues { isValidValue(it) }
                    .mapValues { stringValue(it.value) }
                }
                // A missing price falls back to 0.0 and missing attributes to an empty map, while
                // the category may pass through as null.
                products.add(Product(
                        item.productInfo.productName,
                        item.productInfo.productID,
                        item.productInfo.productVariant,
                        item.category?.primaryCategory,
                        item.price?.basePrice ?: 0.0,
                        item.quantity,
                        productInfoAttr ?: mapOf()
                ))
            }
            return products
        }

        fun getCart(cartEvent: AddToCartEvent?): Cart? {
            return cartEvent?.cart?.total?.let {
                // A blank or missing currency makes the whole cart null, which the interface
                // treats as nothing to report.
                if (!it.currency.isNullOrBlank()) {
                    Cart(it.cartTotal, it.tax, it.shipping, it.currency)
                } else null
            }
        }

        fun getTransaction(transactionEvent: TransactionEvent?): Transaction? {
            return transactionEvent?.transaction?.let {
                // The transactionID, the total and total.currency must all be present, and the ID
                // and currency non-blank, or null is returned and the event is dropped.
                if (!it.transactionID.isNullOrBlank() && it.total != null && !it.total.currency.isNullOrBlank()) {
                    Transaction(it.transactionID, it.total.transactionTotal, it.total.tax, it.total.shipping, it.total.currency)
                } else null
            }
        }
    }
}
