/*
 * Produces a signed device key for one event by chaining recovery of a stored key, then
 * attestation of that key or a fresh binding, then signing. Each step runs only if the one before
 * succeeded, and the first Error or GenericError is returned unchanged as the final result.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.BindDeviceUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.SignedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey.RecoverDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase

/**
 * Signs with the device key bound to this user: a key found again is attested for the event,
 * otherwise a new binding is made; the attested key is then signed.
 */
internal class DeviceBindingRequiredUseCase(
    private val recoverDeviceKeyUseCase: RecoverDeviceKeyUseCase,
    private val attestDeviceKeyUseCase: AttestDeviceKeyUseCase,
    private val bindDeviceUseCase: BindDeviceUseCase,
    private val signDeviceUseCase: SignDeviceUseCase
) {
    suspend operator fun invoke(
        eventId: String,
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<SignedDeviceKey, DeviceBindingError> {
        // A Success with a null value means no key was found, not a failure; either error kind
        // ends the flow here before anything is bound.
        val recovered = when (val result = recoverDeviceKeyUseCase(authToken, appId, appName, apiKey, source)) {
            is BaseResult.Success -> result.value
            is BaseResult.Error -> return result
            is BaseResult.GenericError -> return result
        }
        // Recovery comes first so a key already bound is reused; a new binding is made only when
        // recovery gave null.
        val attested: BaseResult<AttestedDeviceKey, DeviceBindingError> = if (recovered != null) {
            // Only the event id and auth token are needed, as the key is already there.
            attestDeviceKeyUseCase(recovered, eventId, authToken)
        } else {
            bindDeviceUseCase(eventId, authToken, appId, appName, apiKey, source)
        }
        // Signing sees only a successful attested key; a failed attestation or binding becomes the
        // final result as it is.
        return when (attested) {
            is BaseResult.Success -> signDeviceUseCase(attested.value)
            is BaseResult.Error -> attested
            is BaseResult.GenericError -> attested
        }
    }
}
