package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.AuthSource
import timber.log.Timber

/**
 * When the login status is requested, we post the login status to the LiveData
 */
internal class TicketWebViewLoginStatus(private val model: PurchaseViewModel) {
    suspend operator fun invoke() {
            val accessToken = model.tmAuthentication.getToken(AuthSource.HOST)
            Timber.d("XXX-PurchaseViewModel ticketWebViewListener onLoginStatusRequestedCallback called hasAccessToken: ${!accessToken.isNullOrEmpty()}")

            // Posts true only for a non-empty host token. postValue allows this to run off the
            // main thread.
            model.updateLoginMutableLiveData.postValue(!accessToken.isNullOrEmpty())
    }
}
