/*
 * Describes the JSON shape of a single invite and parses a JSON array body into a list of them
 * with Gson.
 */
package com.dranotix.presencesdk.transfer.inapp.invites.remote.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class InvitesResponse(
    val creationDatetime: String,
    val events: List<EventResponse>,
    val expirationDatetime: String,
    val id: String,
    val note: String,
    val sender: SenderResponse,
    val status: String
) {

    data class EventResponse(
        val id: String
    )

    data class SenderResponse(
        val email: String,
        val memberType: String
    )
}

internal fun String.invitesResponsefromJson(): List<InvitesResponse> {

    // The TypeToken keeps the generic List type, so Gson builds InvitesResponse elements rather
    // than untyped maps.
    val myType = object : TypeToken<List<InvitesResponse>>() {}.type
    return Gson().fromJson(this, myType)
}
