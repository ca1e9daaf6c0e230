package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

/**
 * The device key state kept on the device.
 */
internal sealed class StoredDeviceKeyData {
    class Exists(val deviceKey: DeviceKey) : StoredDeviceKeyData()

    object EmptyAfterRecoveryAttempt : StoredDeviceKeyData()
}
