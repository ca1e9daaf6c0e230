/*
 * Writes a token cookie to each domain in a list, as suspending calls.
 */
package com.dranotix.purchase.internal.data.cookie.datasource

internal interface CookieLocalDataSource {
    suspend fun saveAccessTokenCookies(domainList: List<String>, accessToken: String)
    suspend fun saveMFACookies(domainList: List<String>, deviceVerificationToken: String)
}
