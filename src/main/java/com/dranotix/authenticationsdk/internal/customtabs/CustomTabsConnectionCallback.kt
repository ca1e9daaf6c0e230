/*
 * Receives browser service connect and disconnect events; ChromeCustomTabsClient implements it.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import androidx.browser.customtabs.CustomTabsClient

internal interface CustomTabsConnectionCallback {
        fun onConnect(client: CustomTabsClient)
        fun onDisconnect()
    }
