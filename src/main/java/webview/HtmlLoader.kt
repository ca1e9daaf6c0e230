package webview

import android.webkit.WebView

/** Shows an HTML fragment (a page's or card's description) in a web view. */
object HtmlLoader {
    @JvmStatic
    fun loadHtml(webView: WebView, html: Any?) {
        webView.loadDataWithBaseURL(null, html?.toString().orEmpty(), "text/html", "utf-8", null)
    }
}
