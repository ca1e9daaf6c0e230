/*
 * Builds the Koin module for local device storage from the data-manager and keystore modules, so
 * loading this single module registers both sets of definitions.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.datamanager.safetixDeviceLocalDataManagerModule
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.safetixDeviceLocalKeyStoreModule
import org.koin.core.module.Module
import org.koin.dsl.module

internal val safetixDeviceLocalModule: Module = module {
    includes(
        safetixDeviceLocalDataManagerModule,
        safetixDeviceLocalKeyStoreModule,
    )
}
