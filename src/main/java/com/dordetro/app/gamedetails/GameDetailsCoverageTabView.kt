package com.dordetro.app.gamedetails

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FixedWidthAdapter
import com.dordetro.app.common.tabs.TabView
import com.dralanor.scratch.core.event.p
import com.dralanor.scratch.core.event.y
import com.montrealcanadiens.Dordetro.R
import coverage.CoverageContainer
import coverage.GameDetailsTabViewModel
import databinding.GameDetailsComparativeStandingBinding
import databinding.GameDetailsCoverageBinding
import databinding.GameDetailsLoadingBinding
import databinding.GameDetailsNewsBinding
import databinding.GameDetailsRelatedGamesBinding
import databinding.GameDetailsVideosBinding
import dispatch.DispatchQueues
import display.ScreenSize
import errors.ErrorState
import grid.GridSpacingItemDecoration
import lists.HorizontalSpacingItemDecoration
import lists.PagingSnapHelper
import lists.SnapPageChangeListener
import spacing.VerticalSpacingItemDecoration
import tab.TabModel
import text.Strings.defaultString
import ui.Dimensions
import ui.dimensionPixels
import ui.integerValue

class GameDetailsCoverageTabView(context: Context, private val tabViewModel: GameDetailsTabViewModel) : TabView() {
    private val binding: GameDetailsCoverageBinding = GameDetailsCoverageBinding.inflate(LayoutInflater.from(context))

    init {
        binding.viewModel = tabViewModel

        setupNews(binding.news, binding.loading)
        setupRelatedGames(binding.relatedGames)
        setupComparativeStanding(binding.comparativeStanding)
        setupVideos(binding.videos)
    }

    private fun setupNews(news: GameDetailsNewsBinding, loadingBinding: GameDetailsLoadingBinding) {
        var cardWidthForLoading = -1

        with(news.newsItemList) {
            // Grid only when two 345dp cards fit strictly. At density 2: 2 * 690 = 1380px; a
            // 1600px screen with 100px margins leaves 1400px, so grid.
            val singleCardMinWidth = 2 * Dimensions.toPx(345)
            val availableWidth = ScreenSize.width(context) - context.dimensionPixels(R.dimen.wide_screen_margin) * 2

            // Wide screens show a grid, narrow ones a horizontal pager
            val displayNewsList = singleCardMinWidth < availableWidth
            val itemWidth: Int

            if (displayNewsList) {
                // The loading placeholder gets one card's width in grid mode and MATCH_PARENT in
                // pager mode.
                cardWidthForLoading = Dimensions.toPx(345)

                val itemCount = context.integerValue(R.integer.game_coverage_news_column_count)
                layoutManager = GridLayoutManager(context, itemCount)
                addItemDecoration(GridSpacingItemDecoration(itemCount, Dimensions.toPx(8)))

                // Grid items fill their span; the column count comes from resources.
                itemWidth = RecyclerView.LayoutParams.MATCH_PARENT
            } else {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(HorizontalSpacingItemDecoration(Dimensions.toPx(8), Dimensions.toPx(10)))

                val pagerSnapHelper = PagingSnapHelper()
                pagerSnapHelper.attachToRecyclerView(this)

                val margin = context.dimensionPixels(R.dimen.wide_screen_margin_with_default)
                // Pager item width is the screen minus margin and 20dp, e.g. 1080 - (48 + 40) =
                // 992px at density 2.
                itemWidth = ScreenSize.width(context) - (margin + Dimensions.toPx(20))

                cardWidthForLoading = RecyclerView.LayoutParams.MATCH_PARENT
            }

            adapter = FixedWidthAdapter(R.layout.game_details_coverage_news_item, itemWidth)
            itemAnimator = null
        }

        com.dralanor.coffeeshop.extensions.b.A(loadingBinding.root, cardWidthForLoading)
    }

    private fun setupRelatedGames(relatedGames: GameDetailsRelatedGamesBinding) {
        with(relatedGames.recyclerView) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            adapter = com.dordetro.app.common.adapter.DataBindingAdapter(R.layout.game_details_coverage_related_game_item)

            // The parent's width is reliable only after a finished layout with no pending request;
            // otherwise the choice waits for RelatedGamesLayoutListener.
            if (ViewCompat.isLaidOut(parent as View) && !(parent as View).isLayoutRequested) {
                val listMinWidth = 2 * context.dimensionPixels(R.dimen.game_details_coverage_related_game_item_width)

                // A list is used when two items fit strictly inside the parent, a pager otherwise.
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

    private fun setupRelatedGamesPager(relatedGamesBinding: GameDetailsRelatedGamesBinding) {
        val pagerSnapHelper = PagingSnapHelper()
        pagerSnapHelper.attachToRecyclerView(relatedGamesBinding.recyclerView)
        com.dordetro.app.extensions.PageIndicators.bind(relatedGamesBinding.pageIndicator, pagerSnapHelper, relatedGamesBinding.recyclerView)

        // Each snapped page change refreshes the container.
        relatedGamesBinding.recyclerView.addOnScrollListener(
            SnapPageChangeListener(pagerSnapHelper) { reloadContainer() }
        )

        // The page indicator is shown only in pager mode and hidden in list mode.
        relatedGamesBinding.pageIndicator.visibility = View.VISIBLE
    }

    private fun setupRelatedGamesList(relatedGames: GameDetailsRelatedGamesBinding) {
        relatedGames.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        // In list mode the container refreshes each time scrolling comes to rest.
                        RecyclerView.SCROLL_STATE_IDLE -> reloadContainer()
                        else -> { /* nothing to do */ }
                    }
                }
            }
        )

        relatedGames.pageIndicator.visibility = View.GONE
    }

    private fun setupComparativeStanding(comparativeStanding: GameDetailsComparativeStandingBinding) {
        with(comparativeStanding.comparativeStandingList) {
            layoutManager = LinearLayoutManager(context)
            adapter = com.dordetro.app.common.adapter.DataBindingAdapter(R.layout.game_details_comparative_standing_item)
            addItemDecoration(VerticalSpacingItemDecoration(Dimensions.toPx(26)))
        }
    }

    private fun setupVideos(videos: GameDetailsVideosBinding) {
        val videosListView = videos.videosList

        val spanCount = videosListView.context.integerValue(R.integer.game_coverage_videos_column_count)

        videosListView.layoutManager = GridLayoutManager(videosListView.context, spanCount)
        videosListView.adapter = com.dordetro.app.common.adapter.DataBindingAdapter(R.layout.game_details_coverage_video_item)
        videosListView.addItemDecoration(GridSpacingItemDecoration(spanCount, Dimensions.toPx(10)))
    }

    override fun onTabSelected() {
        binding.webViewHolder.scrollToTop()
    }

    override fun onTabReselected() {
        // Reselecting also resets the view model's scroll, which plain selection does not.
        tabViewModel.scrollToTop()
        binding.webViewHolder.scrollToTop()
    }

    override fun getTitle() = defaultString(tabViewModel.title.text)

    override fun getView() = binding.root

    /**
     * This tab supplies no TabModel.
     */
    override fun getTabModel(): TabModel? = null

    fun subscribeToVisibility(subscriptionManager: y) {
        tabViewModel.container.observe(CoverageContainer.isHidden)
            .observeOn(DispatchQueues.main())
            .subscribe(
                subscriptionManager,
                object : p() {
                    override fun c(visibility: Any?) {
                        // Null emissions are ignored; any non-null value must be a Boolean or the
                        // cast throws.
                        visibility?.let { isHidden ->
                            if (!(isHidden as Boolean)) {
                                // Non-empty news waits for the list to lay out items before
                                // revealing it; empty news is revealed at once.
                                val newsList = tabViewModel.container.news.news
                                if (newsList.isNotEmpty()) {
                                    binding.news.newsItemList.addOnLayoutChangeListener(
                                        NewsLayoutListener(this@GameDetailsCoverageTabView)
                                    )
                                } else {
                                    showNewsLayout()
                                }
                            } else {
                                // While the container is hidden, the error layout appears only
                                // when the error state reports not hidden.
                                tabViewModel.error.observe(ErrorState.isHidden)
                                    .observeOn(DispatchQueues.main())
                                    .subscribe(subscriptionManager, ErrorStateObserver(this@GameDetailsCoverageTabView))
                            }
                        }
                    }
                }
            )
    }

    private fun reloadContainer() {
        tabViewModel.container.refreshAction().execute()
    }

    /**
     * Exactly one of news, loading and error is left visible.
     */
    private fun showNewsLayout() {
        binding.newsList.visibility = View.VISIBLE
        binding.loading.root.visibility = View.GONE
        binding.errorState.root.visibility = View.GONE
    }

    /**
     * Exactly one of news, loading and error is left visible.
     */
    private fun showErrorLayout() {
        binding.loading.root.visibility = View.GONE
        binding.newsList.visibility = View.GONE
        binding.errorState.root.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        @BindingAdapter("comparative_standing_item_bar_width")
        fun applyPercentWidth(view: View, ratio: Number) {
            val parent = view.parent

            // Outside a ConstraintLayout the ratio is ignored.
            if (parent is ConstraintLayout) {
                // Only a Double zero equals 0.0 here; an Int or Float zero takes the percent path.
                if (ratio == 0.0) {
                    val minWidth = Dimensions.toPx(8)
                    com.dralanor.coffeeshop.extensions.b.A(view, minWidth)
                } else {
                    // Cloning first keeps the parent's other constraints, so applyTo changes only
                    // this view's percent width.
                    val set = ConstraintSet()
                    set.clone(parent)
                    set.constrainPercentWidth(view.id, ratio.toFloat())
                    set.applyTo(parent)
                }
            }
        }
    }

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
            // News is revealed only once the list is at least one item tall. The listener stays
            // attached, so this check repeats on every later layout.
            if (v!!.measuredHeight >= v.context.dimensionPixels(R.dimen.game_details_coverage_news_item_height)) {
                tabView.showNewsLayout()
            }
        }
    }

    private class ErrorStateObserver constructor(private val tabView: GameDetailsCoverageTabView) : p() {
        override fun c(visibility: Any?) {
            visibility?.let { isHidden ->
                if (!(isHidden as Boolean)) {
                    tabView.showErrorLayout()
                }
            }
        }
    }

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
            // The listener removes itself, so the list-or-pager choice runs once, on the parent's
            // first layout.
            v?.removeOnLayoutChangeListener(this)
            val listMinWidth = 2 * recyclerView.context.dimensionPixels(R.dimen.game_details_coverage_related_game_item_width)

            if (listMinWidth < v!!.measuredWidth) {
                tabView.setupRelatedGamesList(relatedGames)
            } else {
                tabView.setupRelatedGamesPager(relatedGames)
            }
        }
    }
}
