/*
 * Logs a debug message whenever a Google Analytics tracking call fails.
 */
package com.dranotix.purchase.internal.ui.ticket

import timber.log.Timber

internal val GoogleAnalyticsFailureCallback: () -> Unit = {
    Timber.d("Purchase Fragment - Google Analytics Failed")
}
