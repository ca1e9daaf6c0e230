/*
 * Logs a debug message when Google Analytics tracking succeeds, ignoring the returned map.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal val GoogleAnalyticsSuccessCallback: (Map<String, String>) -> Unit = {
    Timber.d("Purchase Fragment - Google Analytics Succeeded")
}
