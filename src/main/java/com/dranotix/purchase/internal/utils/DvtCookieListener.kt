/*
 * Receives the value once addDvtCookie's cookie callbacks have finished for every domain.
 */
package com.dranotix.purchase.internal.utils

interface DvtCookieListener {
    fun onDvtCookieSet(dvt: String)
}
