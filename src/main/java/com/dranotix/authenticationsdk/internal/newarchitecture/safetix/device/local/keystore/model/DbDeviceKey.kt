package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model

/**
 * A device key as stored in preferences: its id (Base64Url) and its key store alias.
 */
internal data class DbDeviceKey(
    val deviceKeyId: String,
    val alias: String
)
