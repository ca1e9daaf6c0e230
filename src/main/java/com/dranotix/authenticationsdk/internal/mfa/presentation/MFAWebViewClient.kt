/*
 * Drives the MFA web page. When a page finishes loading, it injects a script that renders the
 * device verification widget into the page's 'mfaWidget' element, using properties built from the
 * configuration, client properties and MFA token. The methods marked @JavascriptInterface are
 * callbacks that the page's script can invoke, and each one logs and forwards to the shared
 * MFAViewModel.
 */
package com.dranotix.authenticationsdk.internal.mfa.presentation

import android.graphics.Bitmap
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dranotix.authenticationsdk.MFAConfiguration
import com.dranotix.authenticationsdk.internal.mfa.domain.MFAJSConfigurationInteractor
import logging.Log

internal class MFAWebViewClient(
    private val viewModel: MFAViewModel,
    private val isSmartQueue: Boolean,
    mfaConfiguration: MFAConfiguration,
    clientProperties: Map<String, Any>,
    mfaToken: String
) : WebViewClient() {
    companion object {
        /**
         * Matches the object name the injected script calls (PresenceSDK.onWidgetLoaded).
         */
        const val JSInterface = "PresenceSDK"
    }

    private val interactor =
        MFAJSConfigurationInteractor(
            mfaConfiguration = mfaConfiguration,
            customParams = clientProperties,
            mfaToken = mfaToken
        )

    @JavascriptInterface
    fun onCancel() {
        Log.instance.info("onCancel() called")
        viewModel.onWebViewClientCancel()
    }

    @JavascriptInterface
    fun onClose() {
        Log.instance.info("onClose() called")
        viewModel.onWebViewClientClose()
    }

    @JavascriptInterface
    fun onDeviceVerified(deviceVerificationToken: String?) {
        Log.instance.info("onDeviceVerified() called")
        // The constructor's isSmartQueue is passed along so the ViewModel can choose how the token
        // is saved.
        viewModel.setDeviceVerificationToken(deviceVerificationToken, isSmartQueue)
    }

    @JavascriptInterface
    fun onError(errorData: String?) {
        Log.instance.info("onError() called with: errorData = [$errorData]")
        viewModel.onWebViewClientError(errorData)
    }

    override fun onPageFinished(webView: WebView?, url: String?) {
        super.onPageFinished(webView, url)
        Log.instance.debug("onPageFinished $url")
        // Runs on every finished page load, including reloads. The script's return value is only
        // logged.
        webView?.evaluateJavascript(javaScript) { value: String ->
            Log.instance.info("onReceiveValue() called with: value = [$value]")
        }
    }

    override fun onPageStarted(webView: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webView, url, favicon)
        Log.instance.debug("onPageStarted $url")
    }

    @JavascriptInterface
    fun onWidgetLoaded() {
        Log.instance.info("onWidgetLoaded")
        // Reached when the widget's render promise resolves, which is what hides the progress
        // indicator.
        viewModel.onHideProgressBar()
    }

    /**
     * Built anew on each access. The widget properties are wrapped in braces to form a JavaScript
     * object literal, which is passed to renderVerifyDevice together with the container element.
     */
    private val javaScript: String
        get() = "var container = document.getElementById('mfaWidget');" +
            "TMMFAAdapter.renderVerifyDevice(" +
            "{${interactor.getWidgetProperties()}}" +
            ", container)" +
            ".then(closeWidget => { PresenceSDK.onWidgetLoaded(); });"
}
