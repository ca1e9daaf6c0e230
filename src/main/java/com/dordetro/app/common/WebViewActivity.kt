/*
 * Shows the view model's URL in a WebView with a loading animation over it. reloadPage shows the
 * animation, hides the page and the error container, and starts the load. The WebViewClient then
 * fades the animation out and fades in either the page (onPageFinished) or the error container (a
 * main-frame HTTP error). The shared flag pageLoaded lets onResume make the first load and retry a
 * load that failed. Tapping the title also reloads, and back presses go to the view model.
 */
package com.dordetro.app.common

import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dordetro.app.BaseActivity
import app.config2.AppConfig
import app.config2.ProductionConfig
import app.databinding.WebPageBinding
import app.button.ObservableView
import app.button.ResultHandler
import javax.inject.Inject
import localization.LocalizedStringSource
import navigation.getNavigationData
import app.resources.AppModule
import app.resources.ResourceIdGroupTwo
import app.resources.ResourceIdTable
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper
import ui.statusbar.setHeight
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import app.webview.WebViewContract as WebViewViewModel

class WebViewActivity : BaseActivity<ResultHandler>() {

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var viewModelFactory2: LocalizedStringSource

    private lateinit var viewModel: WebViewViewModel
    private lateinit var binding: WebPageBinding
    /**
     * This is true only after onPageFinished. reloadPage and main-frame HTTP errors reset it to
     * false.
     */
    private var pageLoaded = false

    override val viewBinding get() = binding

    @Suppress("UNCHECKED_CAST")
    override val presenter get() = viewModel as ObservableView<ResultHandler>

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        // The toolbar grows by the stable top inset. For example, a 168 px toolbar with a 72 px
        // inset becomes 240 px.
        binding.toolbarView.setHeight(
            ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.toolbarHeight) + insets.stableInsetTop
        )
    }

    override fun onBackPressed() {
        // super is not called, so the view model decides whether the screen closes.
        viewModel.close()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class runs.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        StatusBarHelper.applyStatusBarStyle(window, true)

        binding = DataBindingUtil.setContentView(this, ResourceIdTable.webPage)

        // The view model is keyed by its class name; when a lifecycle is given it is bound to it
        val factory = viewModelFactory
        val navigationData = getNavigationData(this)
        val activityLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(factory, WebViewViewModel::class.java, activityLifecycle, navigationData)
        )
        val key = WebViewViewModel::class.java.canonicalName ?: ""
        viewModel = if (activityLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as WebViewViewModel
        } else {
            // ViewModelProvider keeps the holder across recreation, so the holder is bound again
            // to each new lifecycle.
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as WebViewViewModel
        }
        // The view model gets this activity as its view before the binding receives it.
        viewModel.attachView(this)
        binding.setViewModel(viewModel)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Errors from images, scripts and other subresources, and a null request, leave
                // the screen as it is.
                if (request?.isForMainFrame != true) return

                // Replace the loading view with the error view
                pageLoaded = false
                // The fade happens only while the animation is fully shown, so repeated callbacks
                // do not restart it.
                if (binding.animationView.alpha == 1.0f) {
                    binding.apply {
                        animationView.animate().alpha(0.0f).start()
                        containerView.animate().alpha(1.0f).start()
                        containerView.visibility = View.VISIBLE
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning false keeps every navigation inside this WebView.
                return false
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                var username = "staging"
                var password = "<STAGING_PASSWORD>"

                // Credentials are only supplied outside production
                if (config !is ProductionConfig) {
                    // The host match ignores case. Other non-production hosts get the first
                    // credential pair.
                    if (host?.contains("dev.fanclub", true) == true) {
                        username = "dev"
                        password = "<DEV_PASSWORD>"
                    }

                    handler?.proceed(username, password)
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Replace the loading view with the page
                pageLoaded = true
                if (binding.animationView.alpha == 1.0f) {
                    binding.apply {
                        animationView.animate().alpha(0.0f).start()
                        webView.animate().alpha(1.0f).start()
                    }
                }
            }
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true

        binding.titleView.setOnClickListener { reloadPage() }
    }

    override fun onResume() {
        super.onResume()
        // onCreate never loads the page, so the first resume makes the initial load. A later
        // resume retries a page that did not finish.
        if (!pageLoaded) reloadPage()
    }

    private fun reloadPage() {
        pageLoaded = false
        binding.apply {
            // These reset values restore the alpha of 1 that the client callbacks check before
            // fading.
            animationView.alpha = 1.0f
            webView.alpha = 0.0f
            containerView.alpha = 0.0f
            containerView.visibility = View.GONE
            // The qualifier picks the activity's field rather than the binding's property inside
            // apply.
            webView.loadUrl(this@WebViewActivity.viewModel.url)
        }
    }
}
