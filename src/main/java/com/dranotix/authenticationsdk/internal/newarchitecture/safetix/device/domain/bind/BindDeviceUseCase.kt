/*
 * Runs device binding as three ordered steps, each needing the previous one's output. Each result
 * is unwrapped with a when, and any Error or GenericError is returned at once, so later steps
 * never run after a failure. On success the key created in the middle step is returned.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.SafetixDeviceBindingRepository
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete.CompleteDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start.StartDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.AttestedDeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

/**
 * Starts a binding, creates a key for its challenge and completes the binding with that key.
 */
internal class BindDeviceUseCase(
    private val startDeviceBindingUseCase: StartDeviceBindingUseCase,
    private val completeDeviceBindingUseCase: CompleteDeviceBindingUseCase,
    private val bindingRepository: SafetixDeviceBindingRepository
) {
    suspend operator fun invoke(
        eventId: String,
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<AttestedDeviceKey, DeviceBindingError> {
        // Both error kinds are returned as they are. This compiles because their success type is
        // Nothing.
        val info = when (val started = startDeviceBindingUseCase(authToken, appId, appName, apiKey, source)) {
            is BaseResult.Success -> started.value
            is BaseResult.Error -> return started
            is BaseResult.GenericError -> return started
        }
        // The key is made from the started binding's challenge and algorithm id together with this
        // call's event id.
        val key = when (val created = bindingRepository.createDeviceKey(info.challenge, info.algorithmId, eventId)) {
            is BaseResult.Success -> created.value
            is BaseResult.Error -> return created
            is BaseResult.GenericError -> return created
        }
        // The completion's own success value is dropped, and the created key is returned instead,
        // so the caller gets a key only after completion succeeded.
        return when (val completed = completeDeviceBindingUseCase(authToken, key, appId, appName, apiKey, source)) {
            is BaseResult.Success -> BaseResult.Success(key)
            is BaseResult.Error -> completed
            is BaseResult.GenericError -> completed
        }
    }
}
