/*
 * Shows an event screen whose view model is fetched through a keyed provider, attached to this
 * activity as its view and bound into the layout. When window insets arrive, they place the close
 * button and divider and set a scroll threshold. A scroll listener compares the spacer's screen
 * position with that threshold and fades an overlay in or out, changing the status bar style to
 * match.
 */
package com.dordetro.app.event

import android.os.Bundle
import android.view.WindowInsets
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dordetro.app.BaseDeeplinkActivity
import com.dralanor.scratch.core.event.SubscriptionGroup
import event.EventView
import event.EventViewModel
import app.databinding.ContentPanelBinding
import app.model.state.ModelProperties
import navigation.getRoute
import app.ui2.ActivityExtensionsKt.openUrlInCustomTab
import app.resources.AppModule
import app.resources.ResourceIdGroupTwo
import app.resources.ResourceIdTable
import ui.statusbar.ContextUtils
import ui.HtmlTextHelper
import ui.statusbar.StatusBarHelper
import ui.statusbar.screenY
import ui.statusbar.setHeight
import ui.statusbar.setMarginTop
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider

class EventActivity : BaseDeeplinkActivity<EventView>(), EventView {

    private lateinit var viewModel: EventViewModel
    private lateinit var binding: ContentPanelBinding
    /**
     * Tracks whether the overlay is shown. It starts false to match the status bar style set in
     * onCreate, and the scroll listener reads it so it animates only when the state changes.
     */
    private var isDescriptionVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are in place when the base
        // class's onCreate runs.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        // The false style is the same one setOverlayVisible applies when it hides the overlay.
        StatusBarHelper.applyStatusBarStyle(window, false)

        binding = DataBindingUtil.setContentView(this, ResourceIdTable.activityEvent)
        viewModel =
            ViewModelProvider(
                this,
                ViewModelFactory(viewModelFactory, EventViewModel::class.java, lifecycle, getRoute())
            ).run {
                // Both branches fetch the provider under the view model class's canonical name.
                // When there is a lifecycle, the provider is bound to it first; then its view
                // model is taken and cast.
                if (lifecycle == null) {
                    get(EventViewModel::class.java.canonicalName.orEmpty(), ViewModelKeyedProvider::class.java).viewModel
                } else {
                    get(EventViewModel::class.java.canonicalName.orEmpty(), LifecycleViewModelProvider::class.java).also { it.bindLifecycle(lifecycle) }.viewModel
                }
            } as EventViewModel
        viewModel.attachView(this)
        binding.setViewModel(viewModel)
    }

    override val viewBinding
        get() = binding

    override val presenter
        get() = viewModel

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        observeViewModel(viewModel.htmlDescription, ModelProperties.text, subscriptionManager) { description ->
            // the header's free text row: its data binding fills "comment" with the date
            HtmlTextHelper.setHtmlText(binding.headerView.entry, description) { url ->
                openUrlInCustomTab(this, url)
            }
        }
    }

    /**
     * Example: a stable top inset of 72 px plus a scrollThresholdOffset of 48 px gives a threshold
     * of 120 px. The overlay then appears once the spacer's screenY is 120 or less.
     */
    override fun onWindowInsetsApplied(insets: WindowInsets) {
        binding.closeView.setMarginTop(insets.stableInsetTop)
        binding.dividerView.setHeight(insets.stableInsetTop)

        val eventSpacing = ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.scrollThresholdOffset)
        val threshold = insets.stableInsetTop.plus(eventSpacing)

        // Each call sets a new listener on the scroll view, replacing any listener set by an
        // earlier insets pass.
        attachScrollListener(threshold)
    }

    // Shows the overlay once the top of the content scrolls up to the threshold, hides it again below.
    private fun attachScrollListener(threshold: Int) {
        binding.scrollView.setOnScrollChangeListener(
            object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {

                    val spacerRealPosition = binding.spacerView.screenY

                    // Each flag requires the opposite current state, so scrolling that keeps the
                    // spacer on the same side of the threshold starts no animation. Landing
                    // exactly on the threshold counts as crossing it.
                    val mustTransformTitle = !isDescriptionVisible && (spacerRealPosition <= threshold)
                    val mustRevertTitle = isDescriptionVisible && (spacerRealPosition > threshold)

                    when {
                        mustTransformTitle -> setOverlayVisible(true)
                        mustRevertTitle -> setOverlayVisible(false)
                    }
                }
            }
        )
    }

    private fun setOverlayVisible(visible: Boolean) {
        isDescriptionVisible = visible

        // The content and divider fade toward the new state while the close button fades the other
        // way, all over 100 ms.
        with(binding.contentLayout.animate()) {
            alpha(if (visible) 1f else 0f)
            duration = 100
            start()
        }
        with(binding.dividerView.animate()) {
            alpha(if (visible) 1f else 0f)
            duration = 100
            start()
        }
        with(binding.closeView.animate()) {
            alpha(if (visible) 0f else 1f)
            duration = 100
            start()
        }
        StatusBarHelper.applyStatusBarStyle(window, visible)
    }

    companion object
}
