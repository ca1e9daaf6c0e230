/*
 * Registers in Koin the local store of the device key: a Preferences DataStore in the file
 * "safetix_device_key", paired with a Moshi instance and exposed as
 * SafetixDeviceKeyLocalDataSource.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.datamanager

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceKeyLocalDataSource
import org.koin.dsl.module

internal val safetixDeviceLocalDataManagerModule = module {
    // single keeps one store per Koin container, so within it only one DataStore is opened on that
    // file.
    single<SafetixDeviceKeyLocalDataSource> {
        SafetixDeviceKeyDataStore(
            PreferenceDataStoreFactory.create {
                get<Context>().preferencesDataStoreFile("safetix_device_key")
            },
            Moshi.Builder().build()
        )
    }
}
