/*
 * Builds the user details fetcher from the shared account component. fetch gathers one header set
 * per configured backend that has a stored access token. It then passes the list to the details
 * repository, which answers with either an error or the member info.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.di

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.di.ModernAccountsComponent
import com.dranotix.authenticationsdk.internal.login.data.AuthRepository.AuthType
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository
import com.dranotix.authenticationsdk.internal.userDetails.data.UserDetailsRepository.HeaderData

/**
 * Makes the fetcher of the signed-in user's details.
 */
internal class ModernAccountsDetailsComponent(private val parent: ModernAccountsComponent) {

    class Builder(private val parent: ModernAccountsComponent) {
        fun build() = ModernAccountsDetailsComponent(parent)
    }

    fun userDetailsFetcher() = UserDetailsFetcher(parent)

    class UserDetailsFetcher(private val parent: ModernAccountsComponent) {
        // Built once per fetcher from the component's Retrofit instance, headers builder and local
        // details store.
        private val repository: UserDetailsRepository = UserDetailsRepository.UserDetailsRepoImpl(
            parent.retrofit.create(UserDetailsRepository.Service::class.java),
            parent.headersBuilder,
            parent.userDetailsLocalRepository
        )

        /**
         * Asks each backend the user holds a token for; the member id, when given, goes along.
         */
        suspend fun fetch(memberId: String): Either<Error, TMMemberInfo> {
            val accounts = parent.configuration.modernAccounts
            // A backend is dropped when it is not configured or has no stored access token. For
            // example, with archtics and host configured but only a host token stored, one header
            // set goes out. The list may be empty.
            val headers = listOfNotNull(
                accounts?.archtics?.let { headerData(AuthSource.ARCHTICS, HeaderData.BackendType.ARCHTICS, "Access-Token-Archtics", memberId) },
                accounts?.host?.let { headerData(AuthSource.HOST, HeaderData.BackendType.HOST, "Access-Token-Host", memberId) },
                accounts?.mfx?.let { headerData(AuthSource.MFX, HeaderData.BackendType.MICROFLEX, "Access-Token-Mfx", memberId) }
            )
            return repository.fetchDetails(headers)
        }

        // The access token goes under the backend's own header name. A blank member id adds no
        // member header, and the stored HMAC id may be null and is passed as it is.
        private fun headerData(source: AuthSource, type: HeaderData.BackendType, tokenHeader: String, memberId: String): HeaderData? {
            val token = parent.authRepository.getAuthData(parent.apiKey, source, AuthType.ACCESS_TOKEN) ?: return null
            val extra = mutableMapOf(tokenHeader to token)
            if (memberId.isNotBlank()) extra["x-tmx-member-id"] = memberId
            return HeaderData(type, extra, parent.authRepository.getAuthData(parent.apiKey, source, AuthType.HMAC_ID))
        }
    }
}
