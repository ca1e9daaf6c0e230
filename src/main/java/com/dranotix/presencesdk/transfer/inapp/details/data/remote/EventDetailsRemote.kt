/*
 * Declares the suspending call that loads one invite's event details as a data model.
 */
package com.dranotix.presencesdk.transfer.inapp.details.data.remote

import com.dranotix.presencesdk.transfer.inapp.details.data.model.EventDetailsDataModel

internal interface EventDetailsRemote {
    suspend fun fetchEventDetails(inviteId: String): EventDetailsDataModel
}
