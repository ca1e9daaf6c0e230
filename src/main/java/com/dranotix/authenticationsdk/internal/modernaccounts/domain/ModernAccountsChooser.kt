/*
 * Decides which modern-accounts subcomponent to build from the configured sources and passes the
 * chosen source's data into its builder. choose() checks archtics, then host, then mfx, and builds
 * only the first one present. chooseHost() works the same way but never considers archtics. Both
 * return null when none of the sources they check is set.
 */
package com.dranotix.authenticationsdk.internal.modernaccounts.domain

import com.dranotix.authenticationsdk.ModernAccounts
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent
import com.dranotix.authenticationsdk.internal.modernaccounts.di.ModernAccountsLoginComponent.ModernAccountsBaseComponent

internal class ModernAccountsChooser(
    private val dependencyCreator: ModernAccountsLoginComponent,
    private val modernAccounts: ModernAccounts,
){
    fun choose(): ModernAccountsBaseComponent? {
        return when {
            // If both archtics and host are configured, this branch wins and host is ignored,
            // while chooseHost() would return the host component instead.
            modernAccounts.archtics != null ->
                dependencyCreator.archticsSubcomponent()
                    .modernAccountsData(modernAccounts.archtics)
                    .build()
            modernAccounts.host != null -> dependencyCreator.hostSubcomponent()
                .modernAccountsData(modernAccounts.host)
                .build()
            modernAccounts.mfx != null -> dependencyCreator.mfxSubcomponent()
                .modernAccountsData(modernAccounts.mfx)
                .build()
            else -> null
        }
    }

    fun chooseHost(): ModernAccountsBaseComponent? {
        return when {
            modernAccounts.host != null -> dependencyCreator.hostSubcomponent()
                .modernAccountsData(modernAccounts.host)
                .build()
            modernAccounts.mfx != null -> dependencyCreator.mfxSubcomponent()
                .modernAccountsData(modernAccounts.mfx)
                .build()
            else -> null
        }
    }
}
