/*
 * Relays Custom Tabs service connection events to a callback held only weakly, so the connection
 * does not keep the callback alive.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

internal class CustomTabsService constructor(customTabsConnectionCallback: CustomTabsConnectionCallback) :
    CustomTabsServiceConnection() {

    private var connectionCallback: WeakReference<CustomTabsConnectionCallback> =
        WeakReference(customTabsConnectionCallback)

    override fun onCustomTabsServiceConnected(
        name: ComponentName,
        client: CustomTabsClient
    ) {
        // If the callback has been garbage-collected, get() returns null and the event is dropped.
        connectionCallback?.get()?.onConnect(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connectionCallback?.get()?.onDisconnect()
    }
}
