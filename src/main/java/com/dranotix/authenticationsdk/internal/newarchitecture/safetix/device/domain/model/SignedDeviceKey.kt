package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

/**
 * An attested device key with its signature over the key id.
 */
internal class SignedDeviceKey(
    val key: AttestedDeviceKey,
    val signature: ByteArray
) {
    fun toByteArray(): ByteArray = signature
}
