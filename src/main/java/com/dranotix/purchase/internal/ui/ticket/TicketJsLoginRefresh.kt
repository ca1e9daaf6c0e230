/*
 * Runs when the JS side asks to sign in. With no host token, it posts a one-shot event to open the
 * login; otherwise it passes the host token to setAccessToken.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.purchase.internal.util.Event
import timber.log.Timber

/**
 * Opens the login when no host token is available, otherwise hands the
 * host token over as the new access token.
 */
internal class TicketJsLoginRefresh(private val model: PurchaseViewModel) {
    suspend operator fun invoke() {
            Timber.d("XXX-Sending value in login live data from onShowSignInWithJsonCallback")

            if (model.tmAuthentication.getToken(AuthSource.HOST).isNullOrEmpty()) {
                model.openLoginMutableLiveData.postValue(Event(Unit))
            } else {
                // The host token is read a second time, and if that read now returns null, an
                // error is posted instead of setting the access token.
                val authToken = model.tmAuthentication.getToken(AuthSource.HOST)
                Timber.d("XXX-Sending value in login live data from onShowSignInWithJsonCallback hasToken: ${authToken != null}")

                authToken?.let {
                    model.setAccessToken(it)
                } ?: run {
                    model.errorMutableLiveData.postValue(Exception("Error with refreshing access token"))
                }
            }
    }
}
