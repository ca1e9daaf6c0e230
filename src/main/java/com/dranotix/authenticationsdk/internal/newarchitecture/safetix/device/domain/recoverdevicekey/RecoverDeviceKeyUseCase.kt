/*
 * Recovers a valid device key by delegating to the device key repository and returning its result
 * unchanged: either a device key, which may be null on success, or a device-binding error.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceKeyRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class RecoverDeviceKeyUseCase(
    private val deviceKeyRepository: SafetixDeviceKeyRepository
) {
    /**
     * The arguments are passed by position, so their order must match the repository method's
     * parameters. Several are Strings, so a swap would still compile.
     */
    suspend operator fun invoke(
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<DeviceKey?, DeviceBindingError> =
        deviceKeyRepository.recoverValidDeviceKey(
            authToken,
            appId,
            appName,
            apiKey,
            source
        )
}
