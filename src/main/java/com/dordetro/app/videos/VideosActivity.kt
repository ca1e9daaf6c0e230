/*
 * A screen that shows a vertical, ad-aware list of videos above a horizontal strip of items, both
 * backed by a view model bound to the current route. onCreate has a fixed order: inject, bind the
 * layout, create the view model, install the VideoAdapter, and only then build the fullscreen
 * helper around that adapter. The adapter reports player attach and reset back here, and those
 * calls are forwarded to the fullscreen helper. Playback configuration arrives through a
 * subscription delivered on the main thread. The focused video index is saved with the instance
 * state and restored after recreation.
 */
package com.dordetro.app.videos

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowInsets
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.AppModule
import app.R
import app.audio.AudioFocusManager
import app.databinding.AdListBinding2
import com.dordetro.app.BaseActivity
import com.dordetro.app.common.ExtraLayoutSpaceLinearLayoutManager
import com.dordetro.app.common.ad.AdRecyclerView
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import navigation.getRoute
import extensions.keepScreenOn
import fullscreen.FullscreenVideoHelper
import app.recycler2.LoadMoreScrollListener
import app.recycler2.SpacingItemDecoration
import app.content.VideoSectionData
import app.operation.MainThreadOperationQueue
import adapter.GenericViewModelAdapter
import app.route.Route
import app.ui.spacing.SpacingDecoration
import ui.statusbar.DimensionUtils
import ui.statusbar.resDimen
import ui.statusbar.setMarginTop
import app.video.VideoListProperties
import app.video.VideoListView as VideoSectionViewModel
import app.video.VideosNavigator
import viewmodel.provide

@StabilityInferred(parameters = 0)
class VideosActivity :
    com.dordetro.app.BaseActivity<VideosNavigator>(),
    VideosNavigator,
    VideoAdapter.VideoPlaybackListener {

    override fun isPortraitLocked(): Boolean = fullscreenEnabled
    private val fullscreenEnabled = true

    private lateinit var fullscreenVideoHelper: FullscreenVideoHelper
    /**
     * This field is lateinit and non-private, so it must be set before setupRecyclerView hands it
     * to the adapter as videoStateCache.
     */
    lateinit var videoService: AudioFocusManager
    private lateinit var binding: AdListBinding2
    private lateinit var viewModel: VideoSectionViewModel

    override val viewBinding: AdListBinding2
        get() = binding

    override val presenter: VideoSectionViewModel
        get() = viewModel

    /**
     * This getter is valid only after setupRecyclerView has installed a VideoAdapter; before that
     * the cast fails.
     */
    private val videoAdapter: VideoAdapter
        get() = binding.adView.adapter as VideoAdapter

    companion object

    private fun AdRecyclerView.setupRecyclerView() {
        val spacing = resDimen(R.dimen.video_spacing)

        layoutManager = ExtraLayoutSpaceLinearLayoutManager(this@VideosActivity, RecyclerView.VERTICAL, false, 3)
        adapter = VideoAdapter(
            recyclerView = this,
            subscriptionManager = subscriptionManager,
            videoStateCache = videoService,
            videoSectionViewModel = viewModel
        ).also {
            // Registering the adapter as a lifecycle observer and as the playback listener routes
            // onPlayerAttached and onPlaybackReset back to this activity.
            lifecycle.addObserver(it)
            it.setPlaybackListener(this@VideosActivity)
        }
        addItemDecoration(SpacingItemDecoration(spacing))
        itemAnimator = null

        // Paging is left to the view model: the listener's callback only calls
        // subscribeHasNextPage.
        addOnScrollListener(LoadMoreScrollListener(1) {
            viewModel.subscribeHasNextPage()
        })
    }

    override fun onWindowInsetsApplied(insets: WindowInsets) {
        super.onWindowInsetsApplied(insets)
        // The header image is pushed below the stable top inset plus dp(16); with a 72px inset and
        // dp(16) giving 48, the margin is 120.
        binding.headerBar.leftImage.setMarginTop(insets.stableInsetTop + DimensionUtils.dp(16))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else so the injected fields exist for the view model
        // provider and the adapter below.
        AppModule.getInstance().injectMembers(this)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.ad_list_2)
        keepScreenOn(this)

        viewModel = provide<VideoSectionViewModel>(this, viewModelFactory, getRoute(), lifecycle)
        viewModel.setView(this)

        binding.setPage(viewModel)

        // Forcing pending bindings applies the page data to the views immediately instead of on
        // the next frame.
        binding.executePendingBindings()

        binding.adView.setupRecyclerView()

        // This must come after setupRecyclerView, because videoAdapter reads the adapter installed
        // there.
        fullscreenVideoHelper = FullscreenVideoHelper(this, videoAdapter)

        binding.list.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = GenericViewModelAdapter<Any>(R.layout.ad_list_2_item_1)
            addItemDecoration(SpacingDecoration(DimensionUtils.dpToPx(10), false))
            itemAnimator = null
        }
    }

    override fun onStartSubscriptions(subscriptionManager: SubscriptionGroup) {
        viewModel.videoList.observe(VideoListProperties.videoPlaybackConfig)
            .observeOn(MainThreadOperationQueue.create())
            .subscribe(subscriptionManager, object : ValueObserver<VideoSectionData?>() {
                override fun onValue(videoModel: VideoSectionData?) {
                    // Null values are skipped, so the adapter keeps its last configuration.
                    if (videoModel != null) {
                        videoAdapter.setPlaybackConfig(videoModel)
                    }
                }
            })
        binding.adView.releaseVisibleAds()
    }

    override fun onDestroy() {
        super.onDestroy()
        
        // The type check also covers a null adapter, so teardown does not go through the
        // videoAdapter cast.
        binding.adView.adapter.let {
            if (it is VideoAdapter) {
                it.onCleared()
            }
        }
    }

    override fun navigate(route: Route) {
        // Each route opens another VideosActivity rather than changing this one.
        startActivityWithRoute(VideosActivity::class.java, route)
    }

    override fun onPlayerAttached(playerView: PlayerView) {
        fullscreenVideoHelper.attachPlayerView(playerView)
    }

    override fun onPlaybackReset() {
        fullscreenVideoHelper.resetPlayback()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fullscreenVideoHelper.onConfigChange(newConfig)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // This falls back to index 0 when nothing was saved, and runs after super so the views are
        // restored first.
        val index = savedInstanceState.getInt("focusedVideoIndex", 0)
        videoAdapter.scrollToAndFocus(index)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("focusedVideoIndex", videoAdapter.getFocusedPosition())
    }
}
