/*
 * Fetches the user's details for multi-factor authentication. On success it posts an MFADetails
 * event to openMFAMutableLiveData, and on failure it posts the error message to
 * mfaFailedMutableLiveData.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.authenticationsdk.Either
import com.dranotix.purchase.internal.ui.ticket.entity.MFADetails
import com.dranotix.purchase.internal.util.Event
import logging.Logger

internal suspend fun PurchaseViewModel.fetchMemberDetailsForMfa(map: Map<String, Any>) {
    Logger.d("Fetching member details")
    when (val userInfoData = tmAuthentication.fetchUserDetails()) {
        is Either.Data -> {
            // When no host member is present, the member id becomes an empty string rather than
            // failing.
            val customerInfoMFA = MFADetails(userInfoData.data.hostMember?.memberId ?: "", true, map)
            Logger.d("Sending value in MFA live data from onInitMFACallback")
            openMFAMutableLiveData.postValue(Event(customerInfoMFA))
        }
        is Either.Error -> {
            mfaFailedMutableLiveData.postValue(Event(userInfoData.error.message))
        }
    }
}
