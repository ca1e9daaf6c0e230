package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

/**
 * A device key held in the key store, named by its id.
 */
internal class DeviceKey(
    val deviceKeyId: ByteArray,
    val alias: String
)
