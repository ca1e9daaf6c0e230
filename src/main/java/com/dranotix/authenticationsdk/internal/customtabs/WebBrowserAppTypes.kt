package com.dranotix.authenticationsdk.internal.customtabs

import android.content.pm.ResolveInfo

/**
 *  Describes which web browser apps are available on the device.
 */
sealed class WebBrowserAppTypes {
    object NoWebBrowserAppsAvailable : WebBrowserAppTypes()
    object NoCustomTabCompatibleAppsAvailable : WebBrowserAppTypes()
    /**
     * Each entry is a ResolveInfo for a browser app that supports Custom Tabs.
     */
    data class CustomTabCompatibleAppsAvailable(val packageNames: List<ResolveInfo>) : WebBrowserAppTypes()
}
