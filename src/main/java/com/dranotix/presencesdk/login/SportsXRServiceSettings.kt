/*
 * Nullable login settings; the URL builder leaves out query parameters whose setting is null.
 */
package com.dranotix.presencesdk.login

data class SportsXRServiceSettings(
    val consumerKey: String?,
    val tenantId: String?,
    val redirectScheme: String?,
    val scope: String?,
    val host: String?,
    val cookieName: String?
)
