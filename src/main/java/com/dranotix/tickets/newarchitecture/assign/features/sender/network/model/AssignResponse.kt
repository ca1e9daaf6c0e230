package com.dranotix.tickets.newarchitecture.assign.features.sender.network.model

import com.google.gson.annotations.SerializedName

/**
 * The assign operation that an assign request created.
 */
data class AssignResponse(
    @SerializedName("assign_id")
    val assignId: String,
    @SerializedName("assign_url")
    val assignUrl: String? = null
)
