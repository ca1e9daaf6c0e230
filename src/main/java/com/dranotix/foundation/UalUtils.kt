/*
 * Turns raw, flattened analytics attribute maps into string-only maps, and pulls typed cart,
 * transaction and product entities out of event objects. The clean functions share two helpers:
 * isValidValue decides which entries are dropped, and stringValue turns the remaining values into
 * strings, with null becoming an empty string. Each cleaner uses its own mix of key filters, value
 * filters, an added appPlatform entry and a digitalData. key prefix, so the outputs of different
 * cleaners do not have the same shape. getCart and getTransaction return null unless the fields
 * they need are present.
 */
package com.dranotix.foundation

import com.dranotix.foundation.entity.cart.AddToCartEvent
import com.dranotix.foundation.entity.cart.Cart
import com.dranotix.foundation.entity.transaction.Product
import com.dranotix.foundation.entity.transaction.ProductItem
import com.dranotix.foundation.entity.transaction.Transaction
import com.dranotix.foundation.entity.transaction.TransactionEvent

/**
 * Utility Class for UAL entity validation and cleaning.
 */
internal object UalUtils {

    /**
     * Rejects null, the empty string, the literal text "null" and anything whose toString is "[]",
     * such as an empty list; a non-empty list passes.
     */
    private fun isValidValue(it: Any?) = it != null && it != "" && it != "null" && it.toString() != "[]"

    /**
     * Null maps to an empty string, so cleaners that skip isValidValue keep null entries as ""
     * instead of dropping them.
     */
    private fun stringValue(value: Any?): String = value?.toString() ?: ""

    /**
     * Keeps every key unchanged and converts each value to a string, with no filtering and no
     * prefix.
     */
    fun cleanAction(rawAttributes: Map<String, Any?>): Map<String, String> {
        return rawAttributes.mapValues { (_, value) -> stringValue(value) }
    }

    /**
     * appPlatform is added after the value filter, so it is always present, and it comes out as
     * digitalData.appPlatform once the prefix step runs.
     */
    fun cleanAddToCart(rawAttributes: Map<String, Any?>): Map<String, String> {
        return rawAttributes
            .filterKeys { !it.startsWith("cart.total.") }
            .filterKeys {
                // Every cart.item key is dropped except the first item's variant and class; for
                // example, cart.item[0].productInfo.productVariant becomes
                // digitalData.cart.item[0].productInfo.productVariant.
                !it.startsWith("cart.item")
                        || it == "cart.item[0].productInfo.productVariant"
                        || it == "cart.item[0].productInfo.productClass"
            }
            .filterValues { isValidValue(it) }
            .mapValues { (_, value) -> stringValue(value) }
            .plus("appPlatform" to "CCP")
            .mapKeys { (key, _) -> "digitalData.$key" }
    }

    /**
     * Filters values the same way cleanAddToCart does, but applies no key filter and adds no
     * appPlatform entry.
     */
    fun cleanMap(rawAttributes: Map<String, Any?>): Map<String, String> {
        return rawAttributes
            .filterValues { isValidValue(it) }
            .mapValues { (_, value) -> stringValue(value) }
            .mapKeys { (key, _) -> "digitalData.$key" }
    }

    /**
     * Keys get no prefix, and null values stay as empty strings because nothing filters them.
     */
    fun cleanPageView(rawAttributes: Map<String, Any?>): Map<String, String> {
        return rawAttributes
            .filterKeys { !it.startsWith("digitalData.page.attributes.discovery") }
            .mapValues { (_, value) -> stringValue(value) }
    }

    fun cleanProductsList(
        products: List<ProductItem>?,
        flatAttributes: Map<String, Any?>
    ): List<Product> {
        // A null list yields an empty list, and items without a productID are skipped.
        return products?.mapNotNull { item ->
            val productID = item?.productInfo?.productID ?: return@mapNotNull null
            // Values are compared with ==, and when several entries carry the same ID, the first
            // matching key wins.
            val productIDEntry = flatAttributes.entries.firstOrNull { (k, v) ->
                k.endsWith(".productInfo.productID") && v == productID
            }
            val stringMap = productIDEntry
                ?.let { entry ->
                    val prefix = entry.key.substring(0, entry.key.indexOf(".") + 1)
                    // Renames each key under the prefix to productInfo.<last segment>, so
                    // p1.productInfo.color becomes productInfo.color; keys that share a last
                    // segment collapse into one entry.
                    flatAttributes
                        .filter { it.key.startsWith(prefix) && it.key != prefix }
                        .filter {
                            // ID, name and variant are excluded because the Product fields below
                            // already carry them.
                            !it.key.endsWith(".productID")
                                    && !it.key.endsWith(".productName")
                                    && !it.key.endsWith(".productVariant")
                        }
                        .mapKeys { (k, _) -> "productInfo.${k.substringAfterLast(".")}" }
                        .filterValues { isValidValue(it) }
                        .mapValues { (_, v) -> stringValue(v) }
                }
                .orEmpty()
            // A missing price or basePrice gives an eventTotal of 0.0.
            Product(
                entityName = item.productInfo.productName,
                entityID = item.productInfo.productID,
                eventTotal = item.price?.basePrice ?: 0.0,
                quantity = item.quantity,
                primaryCategory = item.category?.primaryCategory,
                null,
                variant = item.productInfo.productVariant,
                stringAttributes = stringMap
            )
        } ?: mutableListOf()
    }

    /**
     * Unlike cleanMap, values are not filtered, so nulls become empty strings under the
     * digitalData. prefix.
     */
    fun cleanTransaction(rawAttributes: Map<String, Any?>): Map<String, String> {
        return rawAttributes
            .mapValues { (_, value) -> stringValue(value) }
            .plus("appPlatform" to "CCP")
            .mapKeys { (key, _) -> "digitalData.$key" }
    }

    fun getCart(cartEvent: AddToCartEvent?): Cart? {
        // A cart is built only when cart.total exists and its currency is non-blank; otherwise
        // execution falls through to the null return.
        cartEvent?.cart?.takeIf { cart ->
            cart?.total?.run {
                !cart.total.currency.isNullOrBlank()
            } ?: false
        }?.let { cart ->
            return Cart(
                total = cart.total.cartTotal,
                tax = cart.total.tax,
                shipping = cart.total.shipping,
                currency = cart.total.currency,
            )
        }
        return null
    }

    fun getTransaction(transactionEvent: TransactionEvent?): Transaction? {
        // Requires a non-blank transactionID, a non-null total and a non-blank currency before a
        // Transaction is built.
        transactionEvent?.transaction?.takeIf { transaction ->
            transaction?.run {
                !transaction.transactionID.isNullOrBlank() &&
                        transaction.total != null &&
                        !transaction.total.currency.isNullOrBlank()
            } ?: false
        }?.let { transaction ->
            return Transaction(
                id = transaction.transactionID,
                total = transaction.total?.transactionTotal,
                tax = transaction.total?.tax,
                shipping = transaction.total?.shipping,
                currency = transaction.total?.currency,
            )
        }
        return null
    }
}
