/*
 * Turns a market domain into a list of cookie domains through DomainMapper, then hands that list
 * and the token to the local data source.
 */
package com.dranotix.purchase.internal.data.cookie

import com.dranotix.discoveryapi.enums.TMEnvironment
import com.dranotix.discoveryapi.enums.TMMarketDomain
import com.dranotix.purchase.internal.data.cookie.datasource.CookieLocalDataSource
import com.dranotix.purchase.internal.data.domain.mapper.DomainMapper

internal class CookieRepositoryImpl(
    private val cookieLocalDataSource: CookieLocalDataSource,
    private val domainMapper: DomainMapper
) : CookieRepository {
    override suspend fun saveAccessTokenCookies(
        environment: TMEnvironment,
        tmMarketDomain: TMMarketDomain,
        accessToken: String
    ) {
        // Only PreProd skips the mapper. Production and every other environment map
        // tmMarketDomain, while PreProd always writes to one fixed URL whatever the market domain.
        val domainList = when (environment) {
            TMEnvironment.Production -> {
                domainMapper.toDomainList(tmMarketDomain)
            }
            TMEnvironment.PreProd -> {
                listOf("https://.preprod.market.example")
            }
            else -> {
                domainMapper.toDomainList(tmMarketDomain)
            }
        }
        cookieLocalDataSource.saveAccessTokenCookies(domainList, accessToken)
    }

    override suspend fun saveMFACookies(
        tmMarketDomain: TMMarketDomain,
        deviceVerificationToken: String
    ) {
        // Always uses the mapper, whatever environment is active.
        cookieLocalDataSource
            .saveMFACookies(domainMapper.toDomainList(tmMarketDomain), deviceVerificationToken)
    }
}
