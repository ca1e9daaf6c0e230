/*
 * Failure callback for checkout analytics that only writes a debug log line.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal val onOpenCheckoutAnalyticsFailed: () -> Unit = {
    Timber.d("Purchase Fragment - Google Analytics Failed")
}
