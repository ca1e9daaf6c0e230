/*
 * Refreshes the host access token: with a null or empty token it posts an Event to the open-login
 * live data and stops; otherwise it passes the token to setAccessToken.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event
import timber.log.Timber

internal suspend fun PurchaseViewModel.refreshAccessToken() {
    Timber.d("Sending value in login live data from onShowSignInWithJsonCallback")
    val token = tmAuthentication.getToken(AuthSource.HOST)
    if (token.isNullOrEmpty()) {
        openLoginMutableLiveData.postValue(Event(Unit))
        return
    }
    // The token is read a second time, and an error is posted if this read returns null.
    tmAuthentication.getToken(AuthSource.HOST)?.let {
        setAccessToken(it)
    } ?: errorMutableLiveData.postValue(Exception("Error with refreshing access token"))
}
