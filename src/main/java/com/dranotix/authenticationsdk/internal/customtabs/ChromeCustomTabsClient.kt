/*
 * Opens a URL in a browser Custom Tab themed from the light colors of the supplied theme.
 * onConnect stores and warms up the browser client, and getSession lazily opens one session from
 * it. openTab builds the tab with that session, or with none if no client has connected or
 * onDisconnect has cleared it.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.drawable.toBitmap
import com.dranotix.authenticationsdk.R
import com.dranotix.authenticationsdk.TMAuthentication
import timber.log.Timber

internal class ChromeCustomTabsClient constructor(private val colorTheme: TMAuthentication.ColorTheme) : CustomTabsConnectionCallback {

    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null

    /**
     * Drawing the bitmap onto itself through an SRC_IN filter turns every non-transparent pixel
     * into the given color while keeping alpha; the input is changed in place and must be mutable.
     */
    private fun changeBitmapColor(oldBitmap: Bitmap, color: Int): Bitmap {
        val canvas = Canvas(oldBitmap)
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(oldBitmap, 0f, 0f, paint)
        return oldBitmap
    }

    /**
     * Reuses one session per connected client; a null client resets the cached session, so a
     * session never outlives its client.
     */
    private fun getSession(): CustomTabsSession? {
        if (customTabsClient == null) {
            customTabsSession = null
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient!!.newSession(null)
        }
        return customTabsSession
    }

    private fun openTab(
        activity: Activity,
        url: String,
        packageName: String = "com.android.chrome"
    ) {

        val defaultColors = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorTheme.lightColors.primary.toArgb())
            .build()

        val drawable: Drawable =
            activity.resources.getDrawable(R.drawable.ic_baseline_arrow_back_24, activity.theme)
        val closeIcon: Bitmap = changeBitmapColor(
            oldBitmap = drawable.toBitmap(),
            color = colorTheme.lightColors.onPrimary.toArgb()
        )

        val intent: CustomTabsIntent = CustomTabsIntent.Builder(getSession())
            .setDefaultColorSchemeParams(defaultColors)
            .setCloseButtonIcon(closeIcon)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        try {
            // Opens the URL in the given browser
            val uri = Uri.parse(url)
            // Pinning the package targets that browser only; if it is missing, launchUrl throws
            // and the catch just logs, so the tab does not open.
            intent.intent.setPackage(packageName)
            intent.intent.flags = 0
            intent.launchUrl(activity, uri)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onConnect(client: CustomTabsClient) {
        customTabsClient = client
        // Asks the browser to preload before a URL is launched; the returned result is ignored.
        client.warmup(0)
    }

    override fun onDisconnect() {
        customTabsClient = null
        customTabsSession = null
    }

    /**
     * packageName is required here, so the default package in openTab never applies through this
     * entry point.
     */
    fun showLogin(activity: Activity, url: String, packageName: String) {
        openTab(activity, url, packageName)
    }
}
