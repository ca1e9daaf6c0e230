/*
 * Registers the device-binding use cases with Koin so they can be injected elsewhere. Each
 * singleOf entry creates one shared instance per Koin container and fills its constructor
 * parameters from other Koin definitions. Any repository a use case needs must therefore be
 * declared in a module loaded together with this one.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.attest.AttestDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.BindDeviceUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.complete.CompleteDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.bind.start.StartDeviceBindingUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.devicebindingrequired.DeviceBindingRequiredUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.recoverdevicekey.RecoverDeviceKeyUseCase
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.sign.SignDeviceUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val safetixDeviceDomainModule = module {
    singleOf(::StartDeviceBindingUseCase)

    singleOf(::CompleteDeviceBindingUseCase)

    singleOf(::RecoverDeviceKeyUseCase)

    singleOf(::DeviceBindingRequiredUseCase)

    singleOf(::AttestDeviceKeyUseCase)

    singleOf(::SignDeviceUseCase)

    // Order here does not matter, because Koin resolves dependencies only when an instance is
    // first requested.
    singleOf(::BindDeviceUseCase)
}
