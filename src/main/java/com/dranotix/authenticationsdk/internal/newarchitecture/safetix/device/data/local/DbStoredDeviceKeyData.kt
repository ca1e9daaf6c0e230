package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey

/**
 * The stored device key state as the local data store writes it.
 */
internal sealed class DbStoredDeviceKeyData {
    class Exists(val dbDeviceKey: DbDeviceKey) : DbStoredDeviceKeyData()

    object EmptyAfterRecoveryAttempt : DbStoredDeviceKeyData()
}
