/*
 * Tracks whether the app may post notifications and publishes the result through
 * permissionStatusEvent. The status is recomputed at construction, after markPermissionRequested
 * stores a persistent asked flag, and on each onStart when the service is registered as a
 * lifecycle observer, so a change made in system settings is read again when the app returns.
 */
package com.dordetro.app.bootstrap.platformspecific

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dralanor.scratch.core.event.ValueObserver
import notifications.NotificationService
import notifications.PermissionStatus
import storage.KeyValueStorage

class AndroidNotificationService(
    private val context: Context,
    private val keyValueStorage: KeyValueStorage
) : NotificationService, DefaultLifecycleObserver {
    override val permissionStatusEvent = ValueObserver<PermissionStatus>(true)

    init {
        refreshStatus()
    }

    /**
     * Order matters here: the system setting is checked first, so enabled notifications read
     * ACCEPTED even after an earlier request, and the stored flag only separates DENIED from
     * NOT_DETERMINED while notifications are off.
     */
    private fun determinePermissionStatus(): PermissionStatus {
        return when {
            NotificationManagerCompat.from(context).areNotificationsEnabled() -> PermissionStatus.ACCEPTED
            keyValueStorage.getBoolean(POST_NOTIFICATIONS_PERMISSION_ASKED, false) -> PermissionStatus.DENIED
            else -> PermissionStatus.NOT_DETERMINED
        }
    }

    override fun markPermissionRequested() {
        keyValueStorage.putBoolean(POST_NOTIFICATIONS_PERMISSION_ASKED, true)
        refreshStatus()
    }

    private fun refreshStatus() {
        permissionStatusEvent.notifyEventIfChanged(determinePermissionStatus())
    }

    override fun onStart(owner: LifecycleOwner) {
        refreshStatus()
    }

    companion object {
        private const val POST_NOTIFICATIONS_PERMISSION_ASKED = "KEY_POST_NOTIFICATIONS_PERMISSION_ASKED"
    }
}
