/*
 * Result of probing installed browsers: none at all, browsers without Custom Tabs support, or the
 * Custom Tabs capable activities as ResolveInfo entries.
 */
package com.dranotix.presencesdk.util

import android.content.pm.ResolveInfo

sealed class WebBrowserAppTypes {

    object NoWebBrowserAppsAvailable: WebBrowserAppTypes()
    object NoCustomTabCompatibleAppsAvailable: WebBrowserAppTypes()
    data class CustomTabCompatibleAppsAvailable(val packageNames:List<ResolveInfo>): WebBrowserAppTypes()
}
