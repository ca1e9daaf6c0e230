package com.dranotix.tickets.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A message the tickets API asks the app to show.
 */
data class TmxAlertMessageResponseObject(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("button_label")
    val buttonLabel: String? = null,
    @SerializedName("url")
    val url: String? = null
) : Serializable
