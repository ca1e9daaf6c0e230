/*
 * Suspends while the authentication object logs out using the view model's context.
 */
package com.dranotix.purchase.internal.ui.ticket

internal suspend fun PurchaseViewModel.logoutAuthentication() {
    tmAuthentication.logout(context)
}
