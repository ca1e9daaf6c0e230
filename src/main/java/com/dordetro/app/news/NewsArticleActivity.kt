/*
 * Shows a news article as a collapsing header above a RecyclerView of content blocks, with a
 * shimmer overlay that covers the list while it is still loading. onCreate injects members, builds
 * the binding and the ArticleScreen view model, attaches this activity as its view, and then sets
 * up the scroll view, the list and the fixed widths. Scroll position drives the title and logo
 * crossfade, the status bar style, the header icon scale, the header alpha and the reading
 * progress sent to the view model. List height changes and web view events restart one shared 800
 * ms timer, and the overlay fades out only when that timer finishes.
 */
package com.dordetro.app.news

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleScreen
import app.article.ArticleView
import app.article.ContentItem
import app.article.ContentType
import app.databinding.FeedScreenBinding
import app.databinding.ImageBlockBindingBase
import app.databinding.ListItemBinding
import app.databinding.VideoPlayerBinding
import app.databinding.WebContentBinding3
import app.databinding.WebPageBinding2
import app.resources.AppModule
import app.resources.ResourceIdGroupFive
import app.resources.ResourceIdGroupTwo
import app.resources.ResourceIdTable
import app.route.Route
import app.ui.OnScrollPercentListener
import utils.Subscriptions
import navigation.getRoute
import app.ui2.NestedScrollViewKt
import com.bumptech.glide.Glide
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.view.VerticalScrollView
import com.dordetro.app.videos.VideosActivity
import dp.BindingListAdapter
import viewmodelprovider.LifecycleViewModelProvider
import viewmodelprovider.ViewModelFactory
import viewmodelprovider.ViewModelKeyedProvider
import adapter.GenericViewModelAdapter
import share.ShareHelper
import ui.statusbar.ContextUtils
import ui.statusbar.DimensionUtils
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.stfalcon.imageviewer.StfalconImageViewer
import ui.checkScrollLimit
import ui.statusbar.StatusBarHelper
import ui.statusbar.scale
import ui.statusbar.setHeight
import ui.statusbar.setMarginTop
import ui.statusbar.setPaddingTop
import ui.statusbar.setWidth

@StabilityInferred(parameters = 0)
class NewsArticleActivity : BaseActivity<ArticleView>(), ArticleView {
    private lateinit var binding: FeedScreenBinding
    private lateinit var viewModel: ArticleScreen
    /**
     * Last measured list height. It starts at 0, so the first layout with a nonzero height counts
     * as a change.
     */
    private var viewHeight = 0

    /**
     * Shared by the layout listener and the web view subscriptions, so any of them pushes the
     * overlay's finish time back.
     */
    private var scrollTimer = ScrollTimer()
    /**
     * The bound arguments are ignored and only the measured height is compared. For example, if
     * the list grows from 1200 to 1800 px as images load, the timer restarts. The overlay hides
     * only after 800 ms pass with no height change.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { view: View, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            if (view.measuredHeight != viewHeight) {
                viewHeight = view.measuredHeight
                scrollTimer.restart()
            }
        }

    // Hides the loading overlay once the list height has stopped changing for 800 ms
    inner class ScrollTimer : CountDownTimer(800, 800) {
        /**
         * The interval equals the full duration, so ticks carry no work and only onFinish matters.
         */
        override fun onTick(millisUntilFinished: Long) = Unit
        override fun onFinish() = hideLoadingOverlay()

        /**
         * Cancels first so no earlier countdown is still pending, then counts a fresh full 800 ms.
         */
        fun restart() {
            cancel()
            start()
        }
    }

    // Picks the item layout for each content type
    inner class ArticleAdapter : GenericViewModelAdapter<ContentItem>({ item ->
        when(item.type) {
            // The when is exhaustive over ContentType and its value is the layout id for the item.
            ContentType.HTML -> ResourceIdTable.itemArticleHtml
            ContentType.HTML_TWITTER -> ResourceIdTable.itemArticleHtmlTwitter
            ContentType.IMAGE -> ResourceIdTable.itemArticleImage
            ContentType.YOUTUBE -> ResourceIdTable.itemArticleYoutube
            ContentType.VIDEO -> ResourceIdTable.itemArticleVideo
        }
    }) {
        // Listeners are attached once per created holder. Each one reads the holder's
        // adapterPosition at click time, so a recycled holder acts on the item it currently shows.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingListAdapter.BindingViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val binding = holder.binding

            if(binding is ListItemBinding) {
                binding.rootLayout.setOnClickListener { view ->
                    handleVideoClick(holder, this)
                }
            }
            if(binding is ImageBlockBindingBase) {
                binding.iconView.setOnClickListener { view ->
                    handleImageClick(holder, this, binding)
                }
            }
            if(binding is VideoPlayerBinding) {
                // Registering the player view as a lifecycle observer lets it follow the
                // activity's lifecycle.
                lifecycle.addObserver(binding.playerView)
                binding.playerView.initialize(object : AbstractYouTubePlayerListener() {
                    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                        // Only the change to PLAYING is forwarded, and every new start of playback
                        // forwards it again.
                        if(state == PlayerConstants.PlayerState.PLAYING) {
                            handleYoutubeClick(holder, this@ArticleAdapter)
                        }
                    }

                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // Replaces the player's UI with the default controller's view with one
                        // control hidden. controls(0) in the options turns off the iframe's own
                        // controls.
                        val playerUi = DefaultPlayerUiController(binding.playerView, youTubePlayer).rootView
                        playerUi.findViewById<View>(ResourceIdGroupFive.hiddenPlayerControl)?.visibility = View.GONE
                        binding.playerView.setCustomPlayerUi(playerUi)
                    }
                }, IFramePlayerOptions.Builder().controls(0).rel(0).build())
            }

            if(binding is WebContentBinding3) {
                // Web content events keep the overlay up until the web views also stop changing
                // for 800 ms.
                Subscriptions.attach(binding.webView) { scrollTimer.restart() }
            }

            if(binding is WebPageBinding2) {
                Subscriptions.attach(binding.webView) { scrollTimer.restart() }
            }
            return holder
        }

        fun getArticle(position: Int): ContentItem {
            return getItem(position) as ContentItem
        }
    }

    override val viewBinding: FeedScreenBinding
        get() = binding

    /**
     * Opens VideosActivity with the given route.
     */
    override fun showDialog(route: Route) {
        startActivityWithRoute(VideosActivity::class.java, route)
    }

    /**
     * Hands the URL to the share helper.
     */
    override fun showTitle(shareUrl: String) {
        ShareHelper.share(this, shareUrl)
    }

    override fun showAuthor(tagValue: String) {
        // no-op
    }

    override val presenter: ArticleScreen
        get() = viewModel

    /**
     * The top inset plus topBarOffset offsets the logo and pads the root layout. The background
     * also adds shadowOffset. With an inset of 24 px, an offset of 16 and a shadow of 4, the
     * background margin is 44, the logo margin 40 and the root padding 40. The root height is
     * dpToPx(48) plus 40.
     */
    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)

        // Combine systemWindowInset + dimensions from resources
        val extra = insets.systemWindowInsetTop + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.topBarOffset) + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.shadowOffset)
        binding.backgroundView.setMarginTop(extra)

        var topMargin = insets.systemWindowInsetTop + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.topBarOffset)
        binding.logoView.setMarginTop(topMargin)

        topMargin = insets.systemWindowInsetTop + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.topBarOffset)
        binding.rootLayout.setPaddingTop(topMargin)

        binding.rootLayout.setHeight(DimensionUtils.dpToPx(HEADER_HEIGHT_DP) + (insets.systemWindowInsetTop + ContextUtils.getDimensionPixelSize(this, ResourceIdGroupTwo.topBarOffset)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields such as viewModelFactory are
        // set before they are read below.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        StatusBarHelper.applyStatusBarStyle(window, false)

        binding = DataBindingUtil.setContentView(this, ResourceIdTable.activityNewsArticle)
        // The provider stores the holder under ArticleScreen's canonical name. When a lifecycle is
        // present, the lifecycle-aware holder is used and bound to it before its view model is
        // taken.
        viewModel = ViewModelProvider(this,
            ViewModelFactory(viewModelFactory, ArticleScreen::class.java,
                lifecycle, getRoute())
        ).run {
            when {
                lifecycle != null -> {
                    this[ArticleScreen::class.java.canonicalName ?: "", LifecycleViewModelProvider::class.java].apply {
                        bindLifecycle(lifecycle)
                    }.viewModel as ArticleScreen
                }
                else -> this[ArticleScreen::class.java.canonicalName ?: "", ViewModelKeyedProvider::class.java]
                    .viewModel as ArticleScreen
            }
        }
        // The view is attached before the binding gets the model and before setup, because scroll
        // and click callbacks call into viewModel.
        viewModel.attachView(this)
        binding.setModel(viewModel)

        setupScrollView()
        setupRecyclerView()
        syncViewWidths()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from reaching the binding after the activity is gone.
        scrollTimer.cancel()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupScrollView() {
        val scrollView = binding.scrollView
        // Blocking descendant focus while making the scroll view itself focusable keeps child
        // views from taking focus.
        scrollView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        scrollView.isFocusable = true
        scrollView.isFocusableInTouchMode = true
        // The touch listener asks for focus on the scroll view and returns false, so scrolling
        // still runs.
        scrollView.setOnTouchListener(this::requestFocusOnTouch)
        scrollView.setOnScrollChangeListener(object : OnScrollPercentListener() {
            override fun onScrolled(nestedScrollView: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
                updateScrollEffects(y)
            }
            // The percentage is truncated, so 57.9 becomes 57.
            override fun onScrollPercent(percentage: Double) = viewModel.setProgress(percentage.toInt())
        })
        // After 2 s, and only if the scroll view is shown, progress is set once. It is the current
        // scroll percentage when checkScrollLimit returns true, and 100 otherwise.
        scrollView.postDelayed({
            if(scrollView.isShown) {
                when (scrollView.checkScrollLimit()) {
                    true -> viewModel.setProgress(NestedScrollViewKt.getScrollPercentage(scrollView))
                    else -> viewModel.setProgress(100)
                }
            }
        }, 2000)
    }


    private fun setupRecyclerView() {
        // The overlay is shown before the adapter is attached, so the first layout passes happen
        // under the shimmer.
        resetOverlayState()

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ArticleAdapter()
        recyclerView.addOnLayoutChangeListener(layoutChangeListener)
        // Posted so the scroll to the top runs after the adapter has been laid out.
        recyclerView.post { recyclerView.smoothScrollToPosition(0) }
    }

    private fun resetOverlayState() {
        binding.buttonContainer.visibility = View.INVISIBLE
        binding.shimmerLayout.alpha = 1f
        binding.shimmerLayout.visibility = View.VISIBLE
    }

    private fun syncViewWidths() {
        val recyclerView = binding.recyclerView
        // If the view is already laid out, its measured width is applied now. Otherwise a one-shot
        // listener applies it after the next layout and then removes itself.
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested) {
            recyclerView.setWidth(recyclerView.measuredWidth)
        } else {
            // Apply once, after the first layout pass
            recyclerView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    view.setWidth(view.measuredWidth)
                }
            })
        }

        val titleView = binding.titleView
        // Same one-time width pinning as for the list, applied to the title view.
        if (ViewCompat.isLaidOut(titleView) && !titleView.isLayoutRequested) {
            titleView.setWidth(titleView.measuredWidth)
        } else {
            // Apply once, after the first layout pass
            titleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    view.setWidth(view.measuredWidth)
                }
            })
        }
    }

    /**
     * Every scroll change updates the title, the header icon and the header alpha from the same
     * scrollY.
     */
    private fun updateScrollEffects(scrollY: Int) {
        updateTitleVisibility(scrollY)
        updateHeaderImage(scrollY)
        updateToolbarAlpha(scrollY)
    }

    /**
     * There are three zones. For example, with a header height of 600 px, a toolbar of 168 px and
     * 32 dp equal to 96 px, collapseThreshold is 336. Below 336, the root is hidden and the logo
     * shown. Above 432, the reverse holds and the status bar style flips. At 384, remaining is 48
     * and the root alpha is 1 - 48/96 = 0.5. In the middle zone, the logo alpha and the status bar
     * are left as they were.
     */
    private fun updateTitleVisibility(scrollY: Int) {
        val threshold = DimensionUtils.dpToPx(32)
        val collapseThreshold = ContextUtils.getDimensionPixelSize(this,
            ResourceIdGroupTwo.headerHeight) - threshold - ContextUtils.getDimensionPixelSize(this,
            ResourceIdGroupTwo.toolbarHeight)
        when {
            scrollY < collapseThreshold -> {
                binding.rootLayout.alpha = 0f
                binding.logoView.alpha = 1f
                StatusBarHelper.applyStatusBarStyle(window, false)
            }
            scrollY > collapseThreshold + threshold -> {
                binding.rootLayout.alpha = 1f
                binding.logoView.alpha = 0f
                StatusBarHelper.applyStatusBarStyle(window, true)
            }
            else -> {
                val remaining = (collapseThreshold + threshold - scrollY).toFloat()
                binding.rootLayout.alpha = 1 - remaining / threshold
            }
        }
    }

    /**
     * The scale stays at 1 until scrollY reaches 16 dp, then grows linearly. With 16 dp equal to
     * 48 px, a scrollY of 1048 gives 1 + 1000 × 0.0003 = 1.3.
     */
    private fun updateHeaderImage(scrollY: Int) {
        val headerImageSize = DimensionUtils.dpToPx(MIN_SCROLL_FOR_SCALE)
        if(scrollY < headerImageSize) {
            binding.headerView.icon.scale(1f)
            return
        }
        val scale = 1 + ((scrollY - headerImageSize) * SCROLL_SCALE_FACTOR)
        binding.headerView.icon.scale(scale)
    }

    /**
     * The header fades linearly to 0 at 140 dp. With 140 dp equal to 420 px, a scrollY of 210
     * gives alpha 0.5.
     */
    private fun updateToolbarAlpha(scrollY: Int) {
        val alphaThreshold = DimensionUtils.dpToPx(ALPHA_THRESHOLD_DP)
        when {
            scrollY > alphaThreshold -> setHeaderAlpha(0f)
            else -> setHeaderAlpha(1 - scrollY / alphaThreshold.toFloat())
        }
    }

    /**
     * NO_POSITION means the holder is not bound to an item, and the click is ignored then. Items
     * without a video are also ignored.
     */
    private fun handleVideoClick(holder: RecyclerView.ViewHolder, adapter: ArticleAdapter) {
        val position = holder.adapterPosition
        if(position != RecyclerView.NO_POSITION) {
            adapter.getArticle(position).video?.let { video ->
                viewModel.setVideo(video)
            }
        }
    }

    private fun handleImageClick(holder: RecyclerView.ViewHolder,
                                 adapter: ArticleAdapter,
                                 binding: ImageBlockBindingBase) {
        val position = holder.adapterPosition
        if(position != RecyclerView.NO_POSITION) {
            val item = adapter.getArticle(position)

            // The image block is passed to the view model, then a viewer opens on a one-item list.
            // The URL may be null and is passed through to Glide unchanged.
            item.imageBlock?.let(viewModel::setImageBlock)

            // The viewer animates from the tapped icon.
            StfalconImageViewer.Builder(binding.root.context, listOf(item.imageBlock?.imageUrl)) { imageView, imageUrl ->
                loadImage(binding, imageView, imageUrl)
            }.withTransitionFrom(binding.iconView).show()
        }
    }

    /**
     * The YouTube block's videoId is sent to setSubtitle.
     */
    private fun handleYoutubeClick(holder: RecyclerView.ViewHolder, adapter: ArticleAdapter) {
        val position = holder.adapterPosition
        if(position != RecyclerView.NO_POSITION) {
            adapter.getArticle(position).youtubeBlock?.let { youtubeBlock ->
                viewModel.setSubtitle(youtubeBlock.videoId)
            }
        }
    }

    private fun loadImage(binding: ImageBlockBindingBase, imageView: ImageView, imageUrl: String?) {
        Glide.with(binding.root.context).load(imageUrl).into(imageView)
    }

    /**
     * Returning false leaves the event unconsumed, so the scroll view still handles it.
     */
    private fun requestFocusOnTouch(view: View, event: MotionEvent): Boolean {
        view.requestFocusFromTouch()
        return false
    }

    /**
     * The same alpha is applied to the title, the subtitle, the toolbar and the badge.
     */
    private fun setHeaderAlpha(alpha: Float) {
        with(binding.headerView) {
            title.alpha = alpha
            subtitle.alpha = alpha
            toolbar.root.alpha = alpha
            badge.alpha = alpha
        }
    }

    /**
     * The buttons appear at once, while the shimmer fades over 400 ms and is then set to GONE. The
     * layout listener is removed, so later list height changes no longer restart the timer.
     */
    private fun hideLoadingOverlay() {
        val binding = this.binding
        binding.buttonContainer.visibility = View.VISIBLE
        binding.shimmerLayout.animate()
            .alpha(0f)
            .setDuration(400L)
            .withEndAction { hideCoverView(binding) }
            .start()
        binding.recyclerView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    private fun hideCoverView(binding: FeedScreenBinding) {
        binding.shimmerLayout.visibility = View.GONE
    }

    companion object {
        /**
         * The dp values are converted with dpToPx where used. SCROLL_SCALE_FACTOR is the scale
         * added per pixel scrolled past MIN_SCROLL_FOR_SCALE.
         */
        private const val HEADER_HEIGHT_DP = 48
        private const val MIN_SCROLL_FOR_SCALE = 16
        private const val SCROLL_SCALE_FACTOR = 0.0003f
        private const val ALPHA_THRESHOLD_DP = 140
    }
}
