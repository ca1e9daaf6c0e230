/*
 * Completes a device binding by passing the attested key, auth token, app identity, API key and
 * auth source straight to the binding repository, returning its Unit result or DeviceBindingError
 * unchanged.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class CompleteDeviceBindingUseCase(
    private val bindingRepository: SafetixDeviceBindingRepository
) {
    /**
     * Adds no checks or mapping, so empty strings reach the repository as they are.
     */
    suspend operator fun invoke(
        authToken: String,
        attestedKey: AttestedDeviceKey,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<Unit, DeviceBindingError> =
        bindingRepository.completeDeviceBinding(authToken, attestedKey, appId, appName, apiKey, source)
}
