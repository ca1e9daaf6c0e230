/*
 * Defines a parser from a response body to a value, with one Gson implementation that reads a
 * "sportXrMember" object into nested data classes.
 */
package com.dranotix.presencesdk.login

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

internal interface DetailsResolver<T> {
    fun resolve(responseBody: String): T

    class SportXRDetailsResolver: DetailsResolver<SportXRDetailsResolver.SportXRDetails?> {
        override fun resolve(responseBody: String): SportXRDetails? {
            // Any exception from Gson, such as malformed JSON, yields null. Gson may also return
            // null for an empty body, and it does not enforce the non-null String fields.
            return try {
                val gson = GsonBuilder().create()
                gson.fromJson(responseBody, SportXRDetails::class.java)
            } catch (ex: Exception) {
                null
            }
        }

        data class SportXRDetails(
            @SerializedName("sportXrMember") val sportXrMember: SportXRMember,
        )

        data class SportXRMember(
            @SerializedName("id") val id: String,
            @SerializedName("firstName") val firstName: String,
            @SerializedName("lastName") val lastName: String,
            @SerializedName("email") val email: String,
            @SerializedName("postalCode") val postalCode: String,
            @SerializedName("country") val country: String,
        )
    }
}
