/*
 * Declares the suspending call that fetches the invites data models remotely.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.data.remote

import com.dranotix.presencesdk.transfer.inapp.common.data.model.InvitesDataModel

internal interface InvitesRemote {

    suspend fun fetchInvites(): List<InvitesDataModel>
}
