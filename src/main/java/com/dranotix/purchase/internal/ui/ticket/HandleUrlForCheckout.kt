/*
 * Before checkout, this sends the user to login when there is no host token, and otherwise hands
 * the token to setAccessToken.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event

internal suspend fun PurchaseViewModel.handleUrlForCheckout() {

    if (tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()) {
        openLoginMutableLiveData.postValue(Event(Unit))
        return
    }

    // The token is read a second time here instead of reusing the value checked above.
    tmAuthentication.getToken(AuthSource.HOST)?.let { setAccessToken(it) }
        ?: errorMutableLiveData.postValue(Exception("Error with refreshing access token"))
}
