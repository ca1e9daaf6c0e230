/*
 * Lets SDK classes act as Koin scope components backed by the SDK's own Koin application.
 * Implementers supply the scope and call closeScope when done; setContext registers the
 * application context, not the caller's, before any Android-dependent definition resolves.
 */
package com.dranotix.discoveryapi

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope

interface DiscoveryApiSdkComponent : KoinScopeComponent {

    override fun getKoin(): Koin = DiscoveryApiDI.koinApplication.koin

    fun setContext(context: Context) {
        DiscoveryApiDI.koinApplication.androidContext(context.applicationContext)
    }

    override val scope: Scope

    fun closeScope() {
        scope.close()
    }
}
