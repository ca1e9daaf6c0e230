/*
 * Fetches the member details and, on success, builds MFA details from the host member ID, the
 * model's queue flag and the caller's params, then posts them as a one-shot event. If the fetch
 * returns an error, it posts the error message to the MFA failure LiveData instead.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.purchase.internal.ui.ticket.entity.MFADetails
import com.dranotix.purchase.internal.util.Event
import timber.log.Timber

/**
 * Fetches the member details to build the MFA details and informs the view by posting mutable live data updates
 *
 */

internal class TicketWebViewMfaDetails(private val model: PurchaseViewModel, private val params: Map<String, Any>) {
    suspend operator fun invoke() {
        Timber.d("Fetching member details")
        val result = model.tmAuthentication.fetchUserDetails()
        when(result) {
            is Either.Error -> {
                model.mfaFailedMutableLiveData.postValue(Event(result.error.message))
            }
            is Either.Data -> {
                // A missing host member or member ID becomes an empty string, so MFA details are
                // still built and posted on every successful fetch.
                val mfaDetails =
                    MFADetails(
                        result.data.hostMember?.memberId ?: "",
                        model.isQueue,
                        params
                    )
                Timber.d("Sending value in MFA live data from onInitMFACallback")
                model.openMFAMutableLiveData.postValue(Event(mfaDetails))

            }

        }

    }
}
