package com.dranotix.tickets.eventlist

import com.google.gson.annotations.SerializedName

/**
 * The backend an event or a ticket comes from.
 */
enum class EventSource {
    @SerializedName("host")
    HOST,

    @SerializedName("archtics")
    ARCHTICS,

    @SerializedName("microflex")
    MICROFLEX,

    @SerializedName("third_party")
    THIRD_PARTY,

    @SerializedName("sportxr")
    SPORTXR
}
