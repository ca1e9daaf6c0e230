/*
 * Builds the coverage tab of a game details screen from one inflated binding. The constructor
 * configures four lists (news, related games, comparative standing, videos), choosing grid, list
 * or pager layouts from the screen width or the parent's width. After subscribe is called,
 * container and error visibility streams from the view model, delivered on the main thread, decide
 * whether the news layout or the error layout is shown. Refresh requests and settled related-games
 * scrolls both call the view model's refresh. A companion binding adapter sizes bars as a
 * percentage of their ConstraintLayout parent.
 */
package com.dordetro.app.gamedetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import adapter.GenericViewModelAdapter
import adapters.StarsAdapter as FixedWidthAdapter
import app.R
import app.button.ErrorItemFields
import app.databinding.GameDetailsCoverageBinding
import app.databinding.ListHeaderBinding as GameDetailsComparativeStandingBinding
import app.databinding.OverlayBinding2 as GameDetailsLoadingBinding
import app.databinding.RecyclerViewBinding2 as GameDetailsNewsBinding
import app.databinding.PageIndicatorBinding2 as GameDetailsRelatedGamesBinding
import app.databinding.RecyclerListBinding as GameDetailsVideosBinding
import app.operation.MainThreadOperationQueue
import app.recycler2.GridSpacingDecoration as GridSpacingItemDecoration
import app.resources.ResourceIdTable
import app.ui.SpacingItemDecoration as HorizontalSpacingItemDecoration
import app.ui.spacing.SpacingItemDecoration as VerticalSpacingItemDecoration
import app.ui2.PageIndicatorKt
import app.ui2.SnapHelperKt
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import game.coverage.CoverageContainerProperties
import game.coverage.CoverageViewModel
import screen.ScreenUtils
import ui.statusbar.dimenResource
import ui.statusbar.dpToPx
import ui.statusbar.integerResource
import ui.statusbar.setWidth
import ui.tabs.PageAnimator
import ui.tabs.TabItem
import util.StringUtils

/**
 * Keeps the view model for its whole life; every list setup and visibility switch works on the
 * single binding created below.
 */
class GameDetailsCoverageTabView(context: Context, private val tabViewModel: CoverageViewModel) : TabItem() {
    /**
     * Inflated once, with no parent and without attaching; createView returns this same root every
     * time, so the caller decides where it is attached.
     */
    private val binding: GameDetailsCoverageBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), ResourceIdTable.GAME_DETAILS_COVERAGE_TAB, null, false)

    /**
     * Stops more than one error observer being added per subscribe call; subscribe resets it so a
     * new subscription group gets its own error observer.
     */
    private var errorStateObserved = false

    init {
        // Binds the view model first; the setup calls below only set layout managers, adapters and
        // decorations, not data.
        binding.setViewModel(tabViewModel)

        setupNews(binding.includedFooter, binding.includedHeader)
        setupRelatedGames(binding.includedMenu)
        setupComparativeStanding(binding.adContainer)
        setupVideos(binding.includedToolbar)
    }

    private fun setupNews(news: GameDetailsNewsBinding, loadingBinding: GameDetailsLoadingBinding) {
        // Width for the loading placeholder; the -1 start value is always replaced by one of the
        // two branches below.
        var cardWidthForLoading = -1

        with(news.recyclerView) {
            // The grid needs room for two 345 dp cards side by side. Example at one pixel per dp:
            // an 800 px screen with 40 px margins leaves 800 - 80 = 720 px, more than 690, so the
            // grid is used; a 600 px screen leaves 520 and gets the pager.
            val singleCardMinWidth = 2 * dpToPx(345)
            val availableWidth = ScreenUtils.screenWidth(context) - context.dimenResource(R.dimen.wide_screen_margin) * 2

            // Wide screens show a grid, narrow ones a horizontal pager
            val displayNewsList = singleCardMinWidth < availableWidth
            val itemWidth: Int

            if (displayNewsList) {
                cardWidthForLoading = dpToPx(345)

                val itemCount = context.integerResource(R.integer.game_coverage_news_column_count)
                layoutManager = GridLayoutManager(context, itemCount)
                addItemDecoration(GridSpacingItemDecoration(itemCount, dpToPx(8)))

                // Grid cells take their column's width, so the adapter gets MATCH_PARENT instead
                // of a fixed width.
                itemWidth = RecyclerView.LayoutParams.MATCH_PARENT
            } else {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalSpacingItemDecoration(dpToPx(8), dpToPx(10)))

                val pagerSnapHelper = PagerSnapHelper()
                pagerSnapHelper.attachToRecyclerView(this)

                val margin = context.dimenResource(R.dimen.wide_screen_margin_with_default)
                // Each pager card is almost a screen wide. Example at one pixel per dp: a 400 px
                // screen with a 16 px margin gives 400 - (16 + 20) = 364 px.
                itemWidth = ScreenUtils.screenWidth(context) - (margin + dpToPx(20))

                cardWidthForLoading = RecyclerView.LayoutParams.MATCH_PARENT
            }

            adapter = FixedWidthAdapter(R.layout.game_details_coverage_news_item, itemWidth)
            itemAnimator = null
        }

        // Sizes the loading placeholder to the chosen mode: one card width for the grid, full
        // width for the pager.
        loadingBinding.root.setWidth(cardWidthForLoading)
    }

    private fun setupRelatedGames(relatedGames: GameDetailsRelatedGamesBinding) {
        with(relatedGames.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            adapter = GenericViewModelAdapter<Any>(R.layout.game_details_coverage_related_game_item)

            // The list or pager choice needs the parent's measured width, which is only valid once
            // the parent has been laid out and no layout is pending.
            if (ViewCompat.isLaidOut(parent as View) && !(parent as View).isLayoutRequested) {
                // Two items must fit. If twice the item width is below the parent's width, the
                // plain list is used; otherwise the snapping pager with a page indicator is used.
                val listMinWidth = 2 * context.dimenResource(R.dimen.game_details_coverage_related_game_item_width)

                if (listMinWidth < (parent as View).measuredWidth) {
                    setupRelatedGamesList(relatedGames)
                } else {
                    setupRelatedGamesPager(relatedGames)
                }
            } else {
                // parent has no width yet
                (parent as View).addOnLayoutChangeListener(
                    RelatedGamesLayoutListener(this, this@GameDetailsCoverageTabView, relatedGames)
                )
            }
        }
    }

    /**
     * Pager mode snaps one item at a time and links the page indicator to the snap helper. It
     * reloads only when the list settles on a different item.
     */
    private fun setupRelatedGamesPager(relatedGamesBinding: GameDetailsRelatedGamesBinding) {
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(relatedGamesBinding.recyclerView)
        PageIndicatorKt.linkPageIndicator(relatedGamesBinding.pageIndicator, pagerSnapHelper, relatedGamesBinding.recyclerView)

        relatedGamesBinding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                // Starts at NO_POSITION, so the first settle on any item counts as a change and
                // reloads.
                private var snappedPosition = RecyclerView.NO_POSITION

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val position = SnapHelperKt.getSnappedPosition(pagerSnapHelper, recyclerView)
                    // Both conditions are needed, so a swipe that settles back on the same item
                    // does not refresh.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && position != snappedPosition) {
                        snappedPosition = position
                        reloadContainer()
                    }
                }
            }
        )

        relatedGamesBinding.pageIndicator.visibility = View.VISIBLE
    }

    /**
     * List mode hides the page indicator and reloads whenever scrolling comes to rest, wherever it
     * stops.
     */
    private fun setupRelatedGamesList(relatedGames: GameDetailsRelatedGamesBinding) {
        relatedGames.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> reloadContainer()
                        else -> { /* nothing to do */ }
                    }
                }
            }
        )

        relatedGames.pageIndicator.visibility = View.GONE
    }

    private fun setupComparativeStanding(comparativeStanding: GameDetailsComparativeStandingBinding) {
        with(comparativeStanding.list) {
            layoutManager = LinearLayoutManager(context)
            adapter = GenericViewModelAdapter<Any>(R.layout.game_details_comparative_standing_item)
            addItemDecoration(VerticalSpacingItemDecoration(dpToPx(26)))
        }
    }

    private fun setupVideos(videos: GameDetailsVideosBinding) {
        val videosListView = videos.recyclerView

        // The same column count goes to the layout manager and the spacing decoration, so the gaps
        // line up with the columns.
        val spanCount = videosListView.context.integerResource(R.integer.game_coverage_videos_column_count)

        videosListView.layoutManager = GridLayoutManager(videosListView.context, spanCount)
        videosListView.adapter = GenericViewModelAdapter<Any>(R.layout.game_details_coverage_video_item)
        videosListView.addItemDecoration(GridSpacingItemDecoration(spanCount, dpToPx(10)))
    }

    override fun refresh() {
        tabViewModel.refresh()
    }

    override fun getTitle2(): String = StringUtils.nullToEmpty(tabViewModel.title.text)

    override fun createView(): View = binding.root

    /**
     * This tab supplies no PageAnimator.
     */
    override fun getPageAnimator(): PageAnimator? = null

    /**
     * Nothing in the constructor observes the view model, so the news and error layouts only
     * switch after this is called. Both subscriptions are registered with the given group.
     */
    fun subscribe(subscriptionManager: SubscriptionGroup) {
        errorStateObserved = false
        tabViewModel.container.observe(CoverageContainerProperties.isHidden)
            .observeOn(MainThreadOperationQueue.create())
            .subscribe(
                subscriptionManager,
                object : ValueObserver<Any?>() {
                    override fun onValue(visibility: Any?) {
                        // Null values are skipped; any other value is read as the container's
                        // hidden flag.
                        visibility?.let { isHidden ->
                            if (!(isHidden as Boolean)) {
                                // With news present, showing waits until NewsLayoutListener sees
                                // the list reach one item's height; with no news, the news layout
                                // is shown at once.
                                val newsList = tabViewModel.container.news.news
                                if (newsList.isNotEmpty()) {
                                    binding.includedFooter.recyclerView.addOnLayoutChangeListener(
                                        NewsLayoutListener(this@GameDetailsCoverageTabView)
                                    )
                                } else {
                                    showNewsLayout()
                                }
                            } else {
                                // A hidden container hands over to the error stream; the flag
                                // keeps repeated hidden values from adding more error observers.
                                if (!errorStateObserved) {
                                    errorStateObserved = true
                                    tabViewModel.error.observe(ErrorItemFields.isHidden)
                                        .observeOn(MainThreadOperationQueue.create())
                                        .subscribe(subscriptionManager, ErrorStateObserver(this@GameDetailsCoverageTabView))
                                }
                            }
                        }
                    }
                }
            )
    }

    /**
     * Same effect as refresh; called by the related-games scroll listeners.
     */
    private fun reloadContainer() {
        tabViewModel.refresh()
    }

    /**
     * Shows buttonRow and hides includedHeader, the loading placeholder sized in setupNews, as
     * well as includedContent, which showErrorLayout reveals.
     */
    private fun showNewsLayout() {
        binding.buttonRow.visibility = View.VISIBLE
        binding.includedHeader.root.visibility = View.GONE
        binding.includedContent.root.visibility = View.GONE
    }

    /**
     * Reverses showNewsLayout for buttonRow and includedContent; both methods hide includedHeader.
     */
    private fun showErrorLayout() {
        binding.includedHeader.root.visibility = View.GONE
        binding.buttonRow.visibility = View.GONE
        binding.includedContent.root.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        @BindingAdapter("comparative_standing_item_bar_width")
        fun applyPercentWidth(view: View, ratio: Number) {
            val parent = view.parent

            if (parent is ConstraintLayout) {
                if (ratio == 0.0) {
                    val minWidth = dpToPx(8)
                    view.setWidth(minWidth)
                } else {
                    // Copies the parent's current constraints, changes only this view's percent
                    // width, then applies the whole set back; the view's id is how the set finds
                    // it.
                    val set = ConstraintSet()
                    set.clone(parent)
                    set.constrainPercentWidth(view.id, ratio.toFloat())
                    set.applyTo(parent)
                }
            }
        }
    }

    /**
     * Stays attached to the news list until a layout makes the list tall enough, then shows the
     * news layout once.
     */
    private class NewsLayoutListener constructor(private val tabView: GameDetailsCoverageTabView) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // News is revealed only once the list is at least one item tall. The listener then
            // removes itself, so later layouts do not repeat this check.
            if (v!!.measuredHeight >= v.context.dimenResource(R.dimen.game_details_coverage_news_item_height)) {
                v.removeOnLayoutChangeListener(this)
                tabView.showNewsLayout()
            }
        }
    }

    /**
     * Shows the error layout when the error's isHidden value is false; true and null change
     * nothing, so it never hides that layout again.
     */
    private class ErrorStateObserver constructor(private val tabView: GameDetailsCoverageTabView) : ValueObserver<Any?>() {
        override fun onValue(visibility: Any?) {
            visibility?.let { isHidden ->
                if (!(isHidden as Boolean)) {
                    tabView.showErrorLayout()
                }
            }
        }
    }

    /**
     * Deferred form of the width check in setupRelatedGames, run on the parent's first layout
     * change.
     */
    private class RelatedGamesLayoutListener(
        private val recyclerView: RecyclerView,
        private val tabView: GameDetailsCoverageTabView,
        private val relatedGames: GameDetailsRelatedGamesBinding
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed before deciding, so the list or pager setup runs only once even though later
            // layouts would call this again.
            v?.removeOnLayoutChangeListener(this)
            val listMinWidth = 2 * recyclerView.context.dimenResource(R.dimen.game_details_coverage_related_game_item_width)

            // Same rule as setupRelatedGames: the list is used only if twice the item width is
            // below the parent's measured width; otherwise the pager is used.
            if (listMinWidth < v!!.measuredWidth) {
                tabView.setupRelatedGamesList(relatedGames)
            } else {
                tabView.setupRelatedGamesPager(relatedGames)
            }
        }
    }
}
