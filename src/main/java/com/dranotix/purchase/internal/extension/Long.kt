package com.dranotix.purchase.internal.extension

/**
 * Returns value unless it is null, then default; null with 5 gives 5.
 */
internal fun valueOrDefault(value: Long?, default: Long): Long = value ?: default
