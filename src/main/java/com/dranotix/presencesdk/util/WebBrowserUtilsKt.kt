/*
 * Classifies installed browsers for opening links: it first lists activities that can view a
 * browsable http URI, then keeps those whose package also exposes a Custom Tabs service, and maps
 * each empty list to its own result type.
 */
package com.dranotix.presencesdk.util

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri

import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION

internal fun Context.getInstalledWebBrowserAppTypes(): WebBrowserAppTypes =
    getWebBrowserActivities().run {
        // An empty browser list returns before any per-package service lookups are made.
        if (isEmpty()) WebBrowserAppTypes.NoWebBrowserAppsAvailable
        else getPackagesSupportingCustomTabs(this).run {
            if (isEmpty()) WebBrowserAppTypes.NoCustomTabCompatibleAppsAvailable
            else WebBrowserAppTypes.CustomTabCompatibleAppsAvailable(this)
        }
    }

internal fun Context.getPackagesSupportingCustomTabs(activities:List<ResolveInfo>):ArrayList<ResolveInfo> =
    arrayListOf<ResolveInfo>().apply {
        // One entry is kept per matching activity, so a package with several browser activities
        // can appear more than once.
        activities.forEach { info ->
            Intent().apply {
                action = ACTION_CUSTOM_TABS_CONNECTION
                setPackage(info.activityInfo.packageName)
            }.also { intent ->
                if (packageManager.resolveService(intent, 0) != null) {
                    add(info)
                }
            }
        }
    }

internal fun Context.getWebBrowserActivities():List<ResolveInfo> = packageManager.queryIntentActivities(
    Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null)), 0
)
