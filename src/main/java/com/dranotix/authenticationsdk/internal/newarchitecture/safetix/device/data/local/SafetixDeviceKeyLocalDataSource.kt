/*
 * Reads and writes the stored device key state. A read gives the stored state, null, or a device
 * binding error, and a store returns nothing.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local

import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal interface SafetixDeviceKeyLocalDataSource {
    suspend fun getDeviceKeyData(): BaseResult<DbStoredDeviceKeyData?, DeviceBindingError>

    suspend fun storeDeviceKeyData(data: DbStoredDeviceKeyData)
}
