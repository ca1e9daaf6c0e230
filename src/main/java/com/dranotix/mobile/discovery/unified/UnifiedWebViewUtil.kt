/*
 * Builds JavaScript call strings that report login status or MFA results to a page, runs them in a
 * WebView, and returns each string to the caller. Each public method evaluates the script at once
 * on the main thread and otherwise posts it to the WebView's queue, because WebView calls must
 * happen on the UI thread. A null WebView still yields the string without running anything.
 */
package com.dranotix.mobile.discovery.unified

import android.os.Looper
import android.webkit.WebView
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@Keep
object UnifiedWebViewUtil {

    @Keep
    @JvmStatic
    fun appviewLoginStatusUpdated(webView: WebView?, loggedIn: Boolean): String {
        // Example: loggedIn = true gives appviewLoginStatusUpdated(true).
        val jsMethod = "appviewLoginStatusUpdated($loggedIn)"
        webView?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(it, jsMethod)
            } else {
                it.post {
                    callJsMethod(it, jsMethod)
                }
            }
        }
        return jsMethod
    }

    @Keep
    @JvmStatic
    fun appviewMfaCompletedSuccess(webView: WebView?, dvt: String): String {
        val jsMethod = "appviewInitMFACompleted({\"success\": true, \"dvt\": \"" + dvt + "\"})"
        webView?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(it, jsMethod)
            } else {
                it.post {
                    callJsMethod(it, jsMethod)
                }
            }
        }
        return jsMethod
    }

    @Keep
    @JvmStatic
    fun appviewMfaCompletedFailure(webView: WebView?, errorString: String): String {
        // errorString is spliced in as raw object members, e.g. "code": 1 gives
        // appviewInitMFACompleted({"success": false,  "code": 1}).
        val jsMethod = "appviewInitMFACompleted({\"success\": false,  " + errorString + "})"
        webView?.let {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                callJsMethod(it, jsMethod)
            } else {
                it.post {
                    callJsMethod(it, jsMethod)
                }
            }
        }
        return jsMethod
    }

    @Keep
    private fun callJsMethod(webView: WebView, jsMethod: String) {
        // The null callback discards whatever value the script returns.
        webView.evaluateJavascript(jsMethod, null)
    }

    @Keep
    @JvmStatic
    fun getMfaParams(mfaString: String): Map<String, Any> {
        // Gson reads JSON numbers in an untyped map as Double, e.g. 3 becomes 3.0.
        return Gson().fromJson(
            mfaString,
            object : TypeToken<Map<String, Any>>() {}.type
        )
    }
}
