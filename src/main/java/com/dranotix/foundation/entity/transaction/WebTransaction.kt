package com.dranotix.foundation.entity.transaction

import fl.c_2

/**
 * All three fields are nullable, so callers must handle each one being absent.
 */
data class WebTransaction(
    @c_2("item")
    val products: List<ProductItem>?,
    @c_2("total")
    val total: Total?,
    @c_2("transactionID")
    val transactionID: String?,
)
