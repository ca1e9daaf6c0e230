package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event
import timber.log.Timber

/**
 * Opens the login when no host token is available, otherwise hands the
 * host token over as the new access token.
 */
internal class TicketWebViewLoginRefresh(private val model: PurchaseViewModel) {
    suspend operator fun invoke() {
            Timber.d("Sending value in login live data from onShowSignInWithJsonCallback")
            // A null or an empty host token both count as logged out and open the login screen.
            if (model.tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()) {
                model.openLoginMutableLiveData.postValue(Event(Unit))
            } else {
                val authToken = model.tmAuthentication.getToken(AuthSource.HOST)
                // The token is fetched again. If it comes back null, an error is posted instead of
                // setting the token.
                authToken?.let {
                    model.setAccessToken(it)
                } ?: run {
                    model.errorMutableLiveData.postValue(
                        Exception("Error with refreshing access token")
                    )
                }
            }
    }
}
