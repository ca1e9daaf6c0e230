/*
 * Shows a paged news list whose header title fades in on scroll, and opens an article screen when
 * content is chosen. onCreate runs in a fixed order: inject members, call super, set the
 * data-bound layout, obtain the view model, attach this activity as its view, bind it to the
 * layout, and only then configure the list, whose listeners call the view model. The view model is
 * refreshed whenever subscriptions start, and window insets push the header views below the status
 * bar.
 */
package com.dordetro.app.news

import app.news.NewsAdapter
import android.content.Context
import android.os.Bundle
import android.view.WindowInsets
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.layoutmanager.LinearLayoutManagerAccurateOffset
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.content.ContentListener
import app.databinding.AdListBinding
import navigation.getRoute
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import app.recycler2.LoadMoreScrollListener
import app.resources.AppModule
import resources.Dimensions
import resources.Layouts
import app.route.Route
import app.ui.spacing.SpacingItemDecoration
import app.list.NewsScreen as NewsSectionViewModel
import ui.statusbar.ContextUtils
import ui.statusbar.StatusBarHelper
import ui.statusbar.dp
import ui.statusbar.setMarginTop
import ui.statusbar.setPaddingTop

class NewsActivity : BaseActivity<ContentListener>(), ContentListener {

    private lateinit var viewModel: NewsSectionViewModel
    private lateinit var binding: AdListBinding

    override val presenter: NewsSectionViewModel get() = viewModel

    override val viewBinding: AdListBinding get() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so viewModelFactory is already set when the ViewModelFactory below
        // wraps it.
        AppModule.getInstance().injectMembers(this)

        super.onCreate(savedInstanceState)

        StatusBarHelper.applyStatusBarStyle(window, false)
        binding = DataBindingUtil.setContentView(this, Layouts.adList)

        val route = getRoute()
        val activityLifecycle: Lifecycle? = lifecycle
        val provider = ViewModelProvider(
                this,
                ViewModelFactory(
                    viewModelFactory,
                    NewsSectionViewModel::class.java,
                    activityLifecycle,
                    route
                )
            )
        // The view model holder is keyed by the view model's class name.
        val key = NewsSectionViewModel::class.java.canonicalName ?: ""
        // A null lifecycle gets a plain keyed holder. Otherwise the holder is bound to this
        // activity's lifecycle before its view model is read. Both branches cast the holder's view
        // model to the screen type.
        viewModel = if (activityLifecycle == null) {
            provider.get(key, ViewModelKeyedProvider::class.java).viewModel as NewsSectionViewModel
        } else {
            val holder = provider.get(key, LifecycleViewModelProvider::class.java)
            holder.bindLifecycle(activityLifecycle)
            holder.viewModel as NewsSectionViewModel
        }
        // The view model must be assigned here, before setupRecyclerView, because the load-more
        // callback reads it.
        viewModel.setView(this)
        binding.setModel(viewModel)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val context: Context = this

        binding.adList.apply {
            layoutManager = LinearLayoutManagerAccurateOffset(context)
            adapter = NewsAdapter()
            addItemDecoration(
                SpacingItemDecoration(
                    8.dp,
                    false
                )
            )
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    handleRecyclerScroll(recyclerView)
                }
            })
            addOnScrollListener(
                LoadMoreScrollListener(visibleThreshold = 3) {
                    viewModel.checkHasNextPage()
                }
            )
        }
    }

    // Fades the title section in as the list scrolls past the header.
    private fun handleRecyclerScroll(recyclerView: RecyclerView) {
        val scrollOffset = recyclerView.computeVerticalScrollOffset().toFloat()
        // fadeStart is the header height minus the title section height, in pixels; the fade then
        // spans 32 dp beyond it.
        val fadeStart = (ContextUtils.getDimensionPixels(this, Dimensions.headerHeight) - ContextUtils.getDimensionPixels(this, Dimensions.titleSectionHeight)).toFloat()
        val fadeDistance = 32.dp.toFloat()
        if (scrollOffset < fadeStart) {
            binding.rootLayout.alpha = 0f
        } else {
            val fadeEnd = fadeStart + fadeDistance
            if (scrollOffset > fadeEnd) {
                binding.rootLayout.alpha = 1f
            } else {
                // Alpha ramps linearly between fadeStart and fadeEnd. For example, fadeStart 144,
                // fadeDistance 96 and offset 192 give fadeEnd 240 and alpha 1 - 48 / 96 = 0.5.
                binding.rootLayout.alpha = 1 - (fadeEnd - scrollOffset) / fadeDistance
            }
        }
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        super.onStartSubscriptions(subscriptionManager)
        // The list is refreshed each time subscriptions start, after the base class has run its
        // own start handling.
        viewModel.refresh()
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)
        // All three header offsets include the top system inset. The divider sits shadowHeight
        // lower than the icon, and the title layout's top padding adds titleMarginTop to the same
        // inset and back-button margin.
        binding.dividerView.setMarginTop(insets.systemWindowInsetTop + ContextUtils.getDimensionPixels(this, Dimensions.backButtonMargin) + ContextUtils.getDimensionPixels(this, Dimensions.shadowHeight))
        binding.iconView.setMarginTop(insets.systemWindowInsetTop + ContextUtils.getDimensionPixels(this, Dimensions.backButtonMargin))
        binding.rootLayout.setPaddingTop(
            ContextUtils.getDimensionPixels(this, Dimensions.titleMarginTop) + insets.systemWindowInsetTop + ContextUtils.getDimensionPixels(this, Dimensions.backButtonMargin)
        )
    }

    override fun bindContent(route: Route) {
        // Chosen content opens NewsArticleActivity with the same route.
        startActivityWithRoute(NewsArticleActivity::class.java, route)
    }


}
