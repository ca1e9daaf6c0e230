/*
 * Device-binding failures: a reached device limit, or a Play Integrity error carrying an integer
 * code.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result

internal sealed class DeviceBindingError {

    data object DeviceLimitReached : DeviceBindingError()

    data class PlayIntegrityError(val errorCode: Int) : DeviceBindingError()
}
