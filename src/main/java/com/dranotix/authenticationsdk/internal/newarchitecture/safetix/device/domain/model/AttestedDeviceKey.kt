package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

/**
 * A device key with the attestation that the binding server returned for it.
 */
internal class AttestedDeviceKey(
    val key: DeviceKey,
    val attestation: ByteArray
)
