/*
 * Declares the suspending contract for binding a device key; no implementation appears here. The
 * signatures chain: createDeviceKey or attestDeviceKey yields an AttestedDeviceKey, which
 * completeDeviceBinding and signDeviceKey take as input, so one of those two must succeed first.
 * startDeviceBinding and completeDeviceBinding take the same token, app, key and source
 * parameters.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StartDeviceBindingInfo
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal interface SafetixDeviceBindingRepository {
    /**
     * The out projection lets an implementation report any subtype of DeviceBindingError as the
     * error.
     */
    suspend fun startDeviceBinding(
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<StartDeviceBindingInfo, out DeviceBindingError>

    suspend fun attestDeviceKey(
        key: DeviceKey,
        eventId: String,
        accessToken: String
    ): BaseResult<AttestedDeviceKey, out DeviceBindingError>

    suspend fun createDeviceKey(
        challenge: ByteArray,
        algorithmId: Int,
        eventId: String
    ): BaseResult<AttestedDeviceKey, out DeviceBindingError>

    suspend fun completeDeviceBinding(
        authToken: String,
        attestedKey: AttestedDeviceKey,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<Unit, out DeviceBindingError>

    /**
     * Unlike the other methods it is not suspend, so it can be called outside a coroutine, and its
     * error type is fixed to DeviceBindingError.
     */
    fun signDeviceKey(
        attestedKey: AttestedDeviceKey
    ): BaseResult<SignedDeviceKey, DeviceBindingError>
}
