package ui

import android.webkit.WebView

/** Loads HTML content into a web view. */
object WebViewHelper {
    @JvmStatic
    fun loadHtml(view: WebView, html: String?) {
        view.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
    }
}
