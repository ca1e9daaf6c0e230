/*
 * Declares the contract for reading, saving and recovering stored device key data.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain

import com.dranotix.authenticationsdk.AuthSource
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.DeviceKey
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.model.StoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError

internal interface SafetixDeviceKeyRepository {
    /**
     * The nullable payload lets a result carry no stored data without using the error type.
     */
    suspend fun getStoredDeviceKeyData(
    ): BaseResult<StoredDeviceKeyData?, out DeviceBindingError>

    /**
     * It returns nothing, so callers get no failure report through BaseResult.
     */
    suspend fun storeDeviceKeyData(data: StoredDeviceKeyData)

    suspend fun recoverValidDeviceKey(
        authToken: String,
        appId: String,
        appName: String,
        apiKey: String,
        source: AuthSource
    ): BaseResult<DeviceKey?, out DeviceBindingError>
}
