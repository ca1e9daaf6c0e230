package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore

import org.koin.dsl.module

/**
 * Key store bindings of the device binding feature. The key store implementation is not part of
 * this build, so the module declares nothing.
 */
internal val safetixDeviceLocalKeyStoreModule = module {
}
