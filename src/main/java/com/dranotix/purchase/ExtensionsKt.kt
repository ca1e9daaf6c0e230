/*
 * Maps purchase entities from the foundation model to the discovery data types, and formats dates
 * as GMT text. Missing amounts become 0.0, missing quantity becomes 0, and missing id or currency
 * becomes an empty string. The cart and transaction mappings share these fallbacks. The product
 * list mapping applies mapFromPurchaseProduct to each element in order.
 */
@file:JvmName("ExtensionsKt")

package com.dranotix.purchase

import com.dranotix.foundation.entity.cart.Cart as TMCart
import com.dranotix.foundation.entity.transaction.Product as TMProduct
import com.dranotix.foundation.entity.transaction.Transaction as TMTransaction
import com.dranotix.mobile.discovery.data.cart.Cart
import com.dranotix.mobile.discovery.data.transaction.Product
import com.dranotix.mobile.discovery.data.transaction.Transaction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The price comes from eventTotal and the sku from entityID, so a product's total for the event is
 * what the discovery side sees as its price.
 */
internal fun mapFromPurchaseProduct(product: TMProduct): Product {
    return Product(
        name = product.entityName,
        sku = product.entityID,
        variant = product.variant,
        category = product.primaryCategory,
        price = product.eventTotal,
        quantity = product.quantity ?: 0,
        attributes = product.stringAttributes
    )
}

internal fun TMCart.toDiscoveryCart(): Cart = Cart(
    totalAmount = total ?: 0.0,
    tax = tax ?: 0.0,
    shipping = shipping ?: 0.0,
    currency = currency.orEmpty()
)

internal fun List<TMProduct>.toDiscoveryProductList(): List<Product> = map { mapFromPurchaseProduct(it) }

internal fun TMTransaction.toDiscoveryTransaction(): Transaction = Transaction(
    transactionId = id.orEmpty(),
    totalAmount = total ?: 0.0,
    tax = tax ?: 0.0,
    shipping = shipping ?: 0.0,
    currency = currency.orEmpty()
)

internal fun Date.toGMT(): String {
    // The pattern has two spaces between the date and the time. In an English default locale the
    // epoch formats as "01 Jan 1970  00:00:00 GMT", and month names follow the device locale.
    val officialFormat: DateFormat = SimpleDateFormat("dd MMM yyyy  HH:mm:ss", Locale.getDefault())
    // Formats in GMT whatever the device time zone is, so the text matches the appended suffix.
    officialFormat.timeZone = TimeZone.getTimeZone("GMT")
    return "${officialFormat.format(this)} GMT"
}
