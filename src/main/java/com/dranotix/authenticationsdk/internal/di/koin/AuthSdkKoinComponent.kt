package com.dranotix.authenticationsdk.internal.di.koin

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * A Koin component that resolves from the SDK's own container.
 */
abstract class AuthSdkKoinComponent : KoinComponent {
    override fun getKoin(): Koin = AuthSdkKoinContext.koin
}
