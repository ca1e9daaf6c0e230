/*
 * Signs an attested device key by handing it to the binding repository and returning that result
 * unchanged, either a signed key or a device-binding error.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal class SignDeviceUseCase(
    private val bindingRepository: SafetixDeviceBindingRepository
) {
    /**
     * This is not a suspend function, so the caller's thread waits until the repository's
     * signDeviceKey returns.
     */
    operator fun invoke(
        key: AttestedDeviceKey
    ): BaseResult<SignedDeviceKey, DeviceBindingError> =
        bindingRepository.signDeviceKey(key)
}
