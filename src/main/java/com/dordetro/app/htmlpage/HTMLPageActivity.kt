/*
 * Shows HTML text in a WebView inside a scrolling screen, with a shimmer placeholder while loading
 * and a top chrome that fades in as the content scrolls up. onCreate binds the layout, builds the
 * view model from the activity's route, sends link taps to an external viewer, and collects the
 * loading flag to swap the shimmer for the header. Subscriptions push the HTML into the WebView.
 * Window insets place the close button and divider and set the scroll threshold.
 */
package com.dordetro.app.htmlpage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.ScreenBinding
import com.dordetro.app.BaseDeeplinkActivity
import com.dralanor.scratch.core.event.SubscriptionGroup
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.model.state.ModelProperties
import app.route.Route
import adapter.ObservableAdapter
import app.button.DialogState
import app.button.LoadingProperties
import app.button.ObservableView
import app.button.ViewContract
import resources.R
import app.resources.ResourceIdGroupTwo
import navigation.getRoute
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper.applyStatusBarStyle
import ui.statusbar.screenY
import ui.statusbar.setHeight
import ui.statusbar.setMarginTop
import webview.HtmlLoader

abstract class HTMLPageActivity<T : DialogState> : BaseDeeplinkActivity<ViewContract>(), ViewContract {
    companion object

    private lateinit var binding: ScreenBinding
    private lateinit var viewModel: T

    /**
     * Starts false to match the status bar style set first in onCreate; lets the scroll listener
     * animate only when the threshold is crossed, not on every scroll event.
     */
    private var chromeVisible = false

    /**
     * Called once in onCreate with the route read from this activity, before attach and data
     * binding.
     */
    abstract fun createViewModel(extraRoute: Route): T
    override val presenter: ObservableView<*> get() = viewModel
    override val viewBinding get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyle(window, false)
        binding = DataBindingUtil.setContentView(this, R.layout.screen)
        // Must run before setViewModel, the WebViewClient and the collector below, since they all
        // read the lateinit viewModel.
        viewModel = createViewModel(this.getRoute())
        viewModel.attach(this)
        binding.setViewModel(viewModel)
        binding.webView.webViewClient = object : WebViewClient() {
            // Links are reported to the view model and opened outside the app.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                viewModel.showMessage(url.toString())
                startActivity(Intent(Intent.ACTION_VIEW, url))
                // Returning true keeps the WebView from loading the link itself.
                return true
            }
        }
        lifecycleScope.launch {
            // distinctUntilChanged keeps repeated values from restarting the fade; any value but
            // true, including null, shows the shimmer.
            ObservableAdapter.toFlow<Any?>(viewModel.loading.observe(LoadingProperties.isHidden)).distinctUntilChanged().collect { isHidden ->
                if (isHidden == true) {
                    fadeOutSplash()
                } else {
                    showSplash()
                }
            }
        }
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        binding.closeImage.setMarginTop(insets.stableInsetTop)
        binding.dividerView.setHeight(insets.stableInsetTop)
        // Threshold is the stable top inset plus the header height, e.g. 24 + 56 = 80 px.
        // setOnScrollChangeListener replaces any earlier listener, so each inset pass resets the
        // threshold.
        attachScrollListener(insets.stableInsetTop + ContextUtils.getDimensionPixels(this, ResourceIdGroupTwo.headerHeight))
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        observeViewModel(viewModel.htmlDescription, ModelProperties.text, subscriptionManager) { html ->
            HtmlLoader.loadHtml(binding.webView, html)
        }
    }

    private fun applyChromeVisibility(visible: Boolean) {
        chromeVisible = visible
        // Root and divider fade with the flag while the close image does the opposite, all over
        // 100 ms.
        binding.rootLayout.animate().alpha(if (visible) 1F else 0F).setDuration(100).start()
        binding.dividerView.animate().alpha(if (visible) 1F else 0F).setDuration(100).start()
        binding.closeImage.animate().alpha(if (visible) 0F else 1F).setDuration(100).start()
        applyStatusBarStyle(window, visible)
    }

    private fun showSplash() {
        binding.headerLayout.visibility = View.GONE
        binding.shimmerLayout.alpha = 1.0F
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    private fun fadeOutSplash() {
        binding.apply {
            headerLayout.visibility = View.VISIBLE
            // The shimmer is set GONE only in the end action, so it stays drawn while it fades.
            shimmerLayout.animate().alpha(0.0F).setDuration(400).withEndAction { shimmerLayout.visibility = View.GONE }.start()
        }
    }

    // Shows the top chrome once the content top scrolls up to the threshold, hides it again below.
    private fun attachScrollListener(threshold: Int) {
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val translationY = binding.spacer.screenY
            if (!chromeVisible && translationY <= threshold) {
                applyChromeVisibility(true)
            } else if (chromeVisible && translationY > threshold) {
                applyChromeVisibility(false)
            }
        })
    }
}
