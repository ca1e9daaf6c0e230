package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model

/**
 * What the binding server answers when a binding starts: the challenge to sign and its algorithm.
 */
internal class StartDeviceBindingInfo(
    val challenge: ByteArray,
    val algorithmId: Int
)
