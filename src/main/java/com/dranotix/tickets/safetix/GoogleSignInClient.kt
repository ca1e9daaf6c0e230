package com.dranotix.tickets.safetix

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import com.dranotix.tickets.ticketssdk.TicketsSDKSingleton

/**
 * Opens the Google sign-in page that starts the wallet binding (the configured start-binding URL)
 * in a custom tab; the page sends the member back to the tickets screen with a token. While the
 * screen is started, the browser's custom-tab service is kept bound so the tab opens fast.
 */
class GoogleSignInClient {

    private var connection: CustomTabsServiceConnection? = null

    fun openTab(activity: Activity) {
        val url = TicketsSDKSingleton.getTMAuthentication()?.configuration?.googleStartBindingURL
        if (url.isNullOrEmpty()) return
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }

    fun bind(activity: Activity) {
        val packageName = CustomTabsClient.getPackageName(activity, null) ?: return
        val newConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                client.warmup(0)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                connection = null
            }
        }
        if (CustomTabsClient.bindCustomTabsService(activity, packageName, newConnection)) {
            connection = newConnection
        }
    }

    fun unbind(activity: Activity) {
        connection?.let { activity.unbindService(it) }
        connection = null
    }
}
