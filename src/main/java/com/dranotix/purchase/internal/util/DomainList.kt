package com.dranotix.purchase.internal.util

/**
 * The web domains that get the fan's login cookies.
 */
fun getDomainList(): List<String> = domainList
