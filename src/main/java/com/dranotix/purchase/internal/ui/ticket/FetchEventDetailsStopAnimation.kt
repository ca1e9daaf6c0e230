/*
 * Stops the JavaScript animation only when loading is true; null counts as not loading.
 */
package com.dranotix.purchase.internal.ui.ticket

internal fun PurchaseViewModel.stopAnimatingIfLoading() {
    if (loadingLiveData.value == true) {
        ticketJavaScriptInterface.stopAnimating()
    }
}
