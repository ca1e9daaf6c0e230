/*
 * Bundles the web view, toolbar, back icon, text color and progress bar that getUIComponents looks
 * up together from one layout.
 */
package com.dranotix.presencesdk.util

import android.graphics.drawable.Drawable
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar

internal data class SimpleWebViewComponent(
    val webView: WebView,
    val toolbar: Toolbar,
    val backIcon: Drawable,
    val textButtonColor: Int,
    val progressBar: ProgressBar
)
