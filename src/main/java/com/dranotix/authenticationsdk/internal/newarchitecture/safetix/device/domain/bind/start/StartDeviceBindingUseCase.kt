/*
 * Starts a device binding through the repository, which answers with a StartDeviceBindingInfo
 * carrying a challenge and its algorithm id, or with a DeviceBindingError.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StartDeviceBindingInfo
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class StartDeviceBindingUseCase(
    private val bindingRepository: SafetixDeviceBindingRepository
) {
    /**
     * Forwards every argument in the same order with no validation, so the result is exactly the
     * repository's.
     */
    suspend operator fun invoke(
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<StartDeviceBindingInfo, DeviceBindingError> =
        bindingRepository.startDeviceBinding(authToken, appId, appName, apiKey, source)
}
