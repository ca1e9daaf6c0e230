/*
 * Shows a details screen: an HTML description is loaded into a WebView, with a loading shimmer
 * overlay on top and header chrome that fades in once the content is scrolled far enough. onCreate
 * gets the CardDetailsLayout view model the same way as other screens and attaches this activity
 * to it. Subscriptions drive the overlay: a hidden loading flag fades it out, while any other
 * value shows it and starts a four-second AutoHideTimer that fades it out anyway. Window insets
 * set the scroll threshold, and isHeaderVisible records which chrome state was last animated so
 * scrolling only animates on a change.
 */
package com.dordetro.app.customcontent

import android.os.Bundle
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.view.View
import android.view.WindowInsets
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.carddetails.CardDetailsLayout
import app.carddetails.CardDetailsView
import com.dordetro.app.BaseDeeplinkActivity
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.WebContentBinding
import app.button.LoadingProperties as FlagProperties
import navigation.getRoute
import app.resources.AppModule
import app.resources.ResourceIdGroupTwo
import app.resources.ResourceIdTable
import app.model.state.ModelProperties
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper
import ui.statusbar.screenY
import ui.statusbar.setHeight
import ui.statusbar.setMarginTop
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import webview.HtmlLoader

class CustomContentDetailsActivity : BaseDeeplinkActivity<CardDetailsView>(), CardDetailsView {

    private lateinit var binding: WebContentBinding
    private lateinit var viewModel: CardDetailsLayout
    private var isHeaderVisible = false
    private var autoHideTimer: AutoHideTimer = AutoHideTimer()

    override val viewBinding: WebContentBinding
        get() = binding

    override val presenter: CardDetailsLayout
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBarStyle(window, false)
        binding = DataBindingUtil.setContentView(this, ResourceIdTable.customContentDetailsLayout)
        val creator = viewModelFactory
        val route = getRoute()
        val activityLifecycle = lifecycle
        val provider = ViewModelProvider(
            this,
            ViewModelFactory(creator, CardDetailsLayout::class.java, activityLifecycle, route)
        )
        // The view model is stored under its class name; a lifecycle-aware holder is used when a lifecycle is given
        val key = CardDetailsLayout::class.java.canonicalName ?: ""
        viewModel = if (activityLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as CardDetailsLayout
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as CardDetailsLayout
        }
        viewModel.attachView(this)
        binding.setViewModel(viewModel)
    }

    /**
     * The close button and divider are offset by the stable top inset. The threshold adds the
     * header height to that inset: with a 72 px inset and a 168 px header, the chrome shows once
     * the spacer's screen Y reaches 240 px or less.
     */
    override fun onWindowInsetsApplied(insets: WindowInsets) {
        binding.closeImage.setMarginTop(insets.stableInsetTop)
        binding.dividerView.setHeight(insets.stableInsetTop)
        setScrollListener(
            insets.stableInsetTop +
                    ContextUtils.dimenPx(
                        this,
                        ResourceIdGroupTwo.headerHeight
                    )
        )
    }

    /**
     * setOnScrollChangeListener keeps a single listener, so each insets pass replaces the previous
     * threshold.
     */
    private fun setScrollListener(chromeHeight: Int) {
        binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                onContentScrolled(chromeHeight, scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    /**
     * Alpha is reset to 1 because fadeOutOverlay leaves the shimmer fully transparent.
     */
    private fun showContent() {
        binding.emptyLayout.visibility = View.GONE
        binding.loadingShimmer.alpha = 1f
        binding.loadingShimmer.visibility = View.VISIBLE
    }

    /**
     * Runs as the end action of the 400 ms fade, taking the transparent shimmer out of the layout.
     */
    private fun hideLoadingOverlay() {
        binding.loadingShimmer.visibility = View.GONE
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        observeViewModel(
            viewModel.htmlDescription,
            ModelProperties.text,
            subscriptionManager
        ) {
            HtmlLoader.loadHtml(binding.webView, it)
        }
        observeViewModel(
            viewModel.loadingIndicator,
            FlagProperties.isHidden,
            subscriptionManager
        ) {
            // A null flag is treated like false: the timer restarts and the shimmer shows again.
            if (it == true) {
                autoHideTimer.cancel()
                fadeOutOverlay()
            } else {
                // If the flag does not turn hidden within four seconds, the timer's onFinish fades
                // the overlay.
                autoHideTimer.restart()
                showContent()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling here stops a pending onFinish from animating views after the activity is
        // gone.
        autoHideTimer.cancel()
        super.onDestroy()
    }

    private fun fadeOutOverlay() {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.loadingShimmer.animate()
            .alpha(0f).setDuration(400).withEndAction(::hideLoadingOverlay).start()
    }

    private fun onContentScrolled(
        chromeHeight: Int,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The flag checks make the chrome animate only when the spacer crosses the threshold: with
        // a 240 px threshold, y going from 300 to 230 shows it, and further scrolling while y
        // stays at 240 or below does nothing.
        val y = binding.spacer.screenY
        if (!isHeaderVisible && y <= chromeHeight) {
            //show header
            animateChrome(true)
        } else if (isHeaderVisible && y > chromeHeight) {
            //hide header
            animateChrome(false)
        }
    }

    /**
     * The bottom layout and divider fade to the chrome state over 100 ms, while the close image
     * fades the opposite way. The status bar style is switched to match.
     */
    private fun animateChrome(showChrome: Boolean) {
        isHeaderVisible = showChrome
        val delay = 100L
        binding.bottomLayout.animate()
            .alpha(if (showChrome) 1.0f else 0.0f)
            .setDuration(delay)
            .start()
        binding.dividerView.animate()
            .alpha(if (showChrome) 1.0f else 0.0f)
            .setDuration(delay)
            .start()
        binding.closeImage.animate()
            .alpha(if (showChrome) 0.0f else 1.0f)
            .setDuration(delay)
            .start()
        StatusBarHelper.applyStatusBarStyle(window, showChrome)
    }

    /**
     * The total and the interval are both 4000 ms, so each run's only real work is one onFinish
     * about four seconds after start.
     */
    inner class AutoHideTimer : CountDownTimer(
        4 * DateUtils.SECOND_IN_MILLIS,
        4 * DateUtils.SECOND_IN_MILLIS
    ) {

        /**
         * Guards the finished flag so that checking and setting it happen together.
         */
        private val lock: Any = Any()
        /**
         * finished is reset on each restart, so every run fades the overlay at most once.
         */
        private var finished: Boolean = false

        /**
         * The flag is cleared before start so the new run can fade the overlay again.
         */
        fun restart() {
            synchronized(lock) {
                finished = false
            }
            start()
        }

        /**
         * Only the first finish of a run fades the overlay; later calls see finished set and do
         * nothing.
         */
        override fun onFinish() {
            synchronized(lock) {
                if (!finished) {
                    finished = true
                    fadeOutOverlay()
                }
            }
        }

        /**
         * No per-tick work; only the end of the countdown matters.
         */
        override fun onTick(millisUntilFinished: Long) {
        }
    }
}
