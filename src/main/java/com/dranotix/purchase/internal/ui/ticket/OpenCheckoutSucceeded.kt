/*
 * Success callback for checkout analytics; it ignores the passed map and only logs.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal val onOpenCheckoutAnalyticsSucceeded: (Map<String, String>) -> Unit = {
    Timber.d("Purchase Fragment - Google Analytics Succeeded")
}
