/*
 * Passes a device key, an event id and an access token straight to the binding repository's attest
 * call. It returns that result unchanged: either a success with the attested key or an error.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class AttestDeviceKeyUseCase(
    private val bindingRepository: SafetixDeviceBindingRepository
) {
    /**
     * operator invoke lets callers use the use case like a function. There are no checks or
     * retries here.
     */
    suspend operator fun invoke(
        key: DeviceKey,
        eventId: String,
        accessToken: String
    ): BaseResult<AttestedDeviceKey, DeviceBindingError> =
        bindingRepository.attestDeviceKey(key, eventId, accessToken)
}
