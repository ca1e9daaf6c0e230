package com.dranotix.purchase.internal.ui.ticket

import w80.a_2

/**
 * This only logs. The map passed in is ignored.
 */
internal val GoogleAnalyticsSuccessCallback: (Map<String, String>) -> Unit = {
    a_2.a.d("Purchase Fragment - Google Analytics Succeeded")
}
