/*
 * Persists the device key record in a preferences DataStore under one string key. That key holds
 * either a Moshi-serialized DbDeviceKey or a marker string meaning recovery was attempted and
 * yielded nothing. Reading turns the current preferences snapshot into one of three states: absent
 * (null), the recovery marker, or a stored key. Writing overwrites the same slot, so whatever the
 * last store wrote decides what the next read reports.
 */
package com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.datamanager

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dranotix.authenticationsdk.internal.newarchitecture.base.BaseResult
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toGenericError
import com.dranotix.authenticationsdk.internal.newarchitecture.base.toSuccessResult
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.DbStoredDeviceKeyData
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.data.local.SafetixDeviceKeyLocalDataSource
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.domain.result.DeviceBindingError
import com.dranotix.authenticationsdk.internal.newarchitecture.safetix.device.local.keystore.model.DbDeviceKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * Stores the device key data in the preferences [DataStore] as a JSON serialized [String].
 */
internal class SafetixDeviceKeyDataStore(
    private val prefsDataStore: DataStore<Preferences>,
    private val moshi: Moshi
) : SafetixDeviceKeyLocalDataSource {

    /**
     * Created on first use and shared by both reading and writing.
     */
    private val jsonAdapter: JsonAdapter<DbDeviceKey> by lazy {
        moshi.adapter(DbDeviceKey::class.java)
    }

    /**
     * Only the first emission of the data flow is taken, so each call returns one snapshot and
     * does not observe later writes.
     */
    override suspend fun getDeviceKeyData(): BaseResult<DbStoredDeviceKeyData?, DeviceBindingError> =
        prefsDataStore.data
            .map { preferences ->
                try {
                    // The marker is compared before any parsing; otherwise the marker string would
                    // be handed to the JSON adapter as if it were a serialized key.
                    when (val deviceKeyJson = preferences[DEVICE_KEY_PREFS_PATH]) {
                        EMPTY_AFTER_ATTEMPTED_RECOVERY ->
                            DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt
                        else -> deviceKeyJson?.let {
                            // A missing preference gives a null success. If the adapter returns
                            // null, the result is also a null success rather than an error.
                            jsonAdapter.fromJson(it)?.let { key ->
                                DbStoredDeviceKeyData.Exists(key)
                            }
                        }
                    }.toSuccessResult()
                } catch (e: IOException) {
                    // Only IOException becomes a generic error; any other exception propagates to
                    // the caller.
                    e.toGenericError()
                }
            }.first()

    override suspend fun storeDeviceKeyData(data: DbStoredDeviceKeyData) {
        // The edit replaces any previous value, so storing the recovery marker discards a
        // previously saved key, and storing a key clears the marker.
        prefsDataStore.edit { preferences ->
            preferences[DEVICE_KEY_PREFS_PATH] = when (data) {
                is DbStoredDeviceKeyData.Exists -> jsonAdapter.toJson(data.dbDeviceKey)
                DbStoredDeviceKeyData.EmptyAfterRecoveryAttempt ->
                    EMPTY_AFTER_ATTEMPTED_RECOVERY
            }
        }
    }

    companion object {

        // Special constant to specify during recovery that no valid device key was returned.
        private const val EMPTY_AFTER_ATTEMPTED_RECOVERY = "empty_after_attempted_recovery"

        // Preferences key under which the device key is stored.
        private val DEVICE_KEY_PREFS_PATH =
            stringPreferencesKey("device_key")
    }
}
