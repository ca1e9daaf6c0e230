/*
 * Handles user-details requests by building a fresh ModernAccountsDetailsComponent on every call
 * and handing the member id to its fetcher.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.Either
import com.dranotix.authenticationsdk.Error
import com.dranotix.authenticationsdk.TMApigeeConfig
import com.dranotix.authenticationsdk.TMMemberInfo
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsDetailsComponent
import com.dranotix.authenticationsdk.internal.userDetails.domain.UserDetailsWrapper

internal class ModernAccountsDetailsWrapper(
    private val modernAccountsDetailsComponent: ModernAccountsDetailsComponent.Builder
) : UserDetailsWrapper {

    override suspend fun fetchDetails(
        configuration: TMApigeeConfig,
        memberId: String
    ): Either<Error, TMMemberInfo> {

        // The configuration argument is never read. Only memberId reaches the fetcher, and its
        // Either result is returned as it is.
        return modernAccountsDetailsComponent.build().userDetailsFetcher().fetch(memberId)
    }
}
