package com.dranotix.purchase.internal.ui.ticket

import w80.a_2

/**
 * This only logs. No retry runs and no error is posted.
 */
internal val GoogleAnalyticsFailureCallback: () -> Unit = {
    a_2.a.d("Purchase Fragment - Google Analytics Failed")
}
