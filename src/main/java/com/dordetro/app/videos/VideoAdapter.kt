/*
 * Drives a vertical list of video and ad feed items, appending one spacer row when the list holds
 * more than one item. Video rows host a horizontal nested list and a play icon that reloads the
 * row's video and hands its PlayerView to the registered VideoPlaybackListener. On the first
 * onSelectedIndexChanged call, the adapter watches the view model's startIndex and scrolls once to
 * that row. After each onPlaybackReady with autoplay on, it scrolls one step further. onCleared
 * must be called to cancel the startIndex subscription.
 */
package com.dordetro.app.videos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.audio.BaseVideoViewHolder
import app.audio.VideoListAdapter
import app.audio.AudioFocusManager as VideoStateCache
import app.databinding.VideoListBinding
import resources.DimenIds
import resources.LayoutIds
import resources.ViewIds
import app.ui.spacing.SpacingDecoration
import app.video.VideoPage as BaseVideoViewModel
import app.video.FeedItem
import app.video.FeedItemType
import app.video.VideoListView
import app.video.VideoPageModel
import com.dordetro.app.common.view.CommonAdMediumRectangleView
import com.dralanor.scratch.core.event.SubscriptionGroup
import com.dralanor.scratch.core.event.SCRATCHObservable
import ads.AdViewHolder
import adapter.GenericViewModelAdapter
import screen.ScreenUtils
import ui.statusbar.ContextUtils
import ui.statusbar.DimensionUtils
import ui.statusbar.setGone
import ui.statusbar.setVisible

class VideoAdapter(
    private val recyclerView: RecyclerView,
    subscriptionManager: SubscriptionGroup,
    videoStateCache: VideoStateCache,
    private val videoSectionViewModel: VideoListView
) :
    VideoListAdapter<FeedItem>(
        recyclerView,
        subscriptionManager,
        videoSectionViewModel.videoList.videoPlaybackConfig,
        videoStateCache
    ) {
    /**
     * Token for the startIndex subscription; cancelled before any resubscribe and in onCleared.
     */
    private var subscription: SCRATCHObservable.CancellableToken? = null

    /**
     * Guards onSelectedIndexChanged so the startIndex subscription is created at most once per
     * adapter.
     */
    private var scrollSubscribed = false

    private var playbackListener: VideoPlaybackListener? = null

    /**
     * Row that gets the "video" transitionName when bound; set from the first positive startIndex.
     */
    private var pendingScrollIndex: Int? = null

    /**
     * False when the next row is not laid out, even if its item is an ad, because only attached
     * holders are checked.
     */
    private val isNextItemAd: Boolean
        get() = isPlaceholderAt(getFocusedPosition() + 1)

    override fun getItemCount(): Int {
        // Adds the spacer only for two or more items, e.g. 5 items give 6 rows, 1 item gives 1, 0
        // gives 0, so the spacer always sits at position currentList.size.
        return currentList.size + if (currentList.size > 1) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Data rows use the FeedItemType ordinal as view type, so VIEW_TYPE_SPACER must differ
        // from every ordinal.
        return when (position) {
            RecyclerView.NO_POSITION -> RecyclerView.NO_POSITION
            currentList.size -> VIEW_TYPE_SPACER
            else -> with(getItem(position)) {
                this.type.ordinal
            }
        }
    }

    /**
     * Spacer rows fall through both checks and bind nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            holder.bind(getItem(position).video as BaseVideoViewModel)

            pendingScrollIndex?.let {
                if (position == it) {
                    holder.binding.playerView.transitionName = "video"
                }
            }
        }

        if (holder is AdViewHolder) {
            getItem(position).ad?.let {
                holder.bind(it)
            }
        }
    }

    /**
     * Any view type other than the video, ad and spacer values throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == FeedItemType.VIDEO.ordinal -> createVideoViewHolder(parent)
            viewType == FeedItemType.AD.ordinal -> createAdViewHolder(parent)
            viewType == VIEW_TYPE_SPACER -> createSpacerViewHolder()
            else -> throw RuntimeException("VideoAdapter onCreateViewHolder invalid view type")
        }
    }

    private fun createVideoViewHolder(parent: ViewGroup): VideoViewHolder {

        val videoBinding = VideoListBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VideoViewHolder(videoBinding).apply {
            // setup() runs before the nested list is configured.
            setup()

            val viewModelAdapter = GenericViewModelAdapter<Any>(LayoutIds.videoListItem)

            binding.itemList.apply {
                layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = viewModelAdapter
                addItemDecoration(SpacingDecoration(DimensionUtils.dpToPx(10), false))
                itemAnimator = null
            }

            binding.playIcon.setOnClickListener {
                // Ignores taps on a holder that no longer has an adapter position, such as one
                // being removed.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    this@VideoAdapter.getItem(adapterPosition).video?.reload()
                    playbackListener?.onPlayerAttached(binding.playerView)
                }
            }
        }
    }

    private fun createAdViewHolder(parent: ViewGroup): AdViewHolder {
        val adView = CommonAdMediumRectangleView(parent.context)
        adView.delayLoading = true
        return AdViewHolder(
            adView
        )
    }

    /**
     * Height is screen height minus getSelectedIndex(), e.g. 2000 - 600 = 1400 px, which adds that
     * much scroll room after the last item.
     */
    private fun createSpacerViewHolder(): SpaceViewHolder {
        return SpaceViewHolder(
            view = Space(recyclerView.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ScreenUtils.screenHeight(recyclerView.context) - getSelectedIndex()
                )
            }
        )
    }


    /**
     * selectedIndex from this first call is the one captured for the auto-scroll; later calls do
     * nothing.
     */
    override fun onSelectedIndexChanged(selectedIndex: Int) {
        if (!scrollSubscribed) {
            scrollSubscribed = true

            subscription?.cancel()
            subscription = videoSectionViewModel.observe(VideoPageModel.startIndex)
                .subscribe { cancellableToken, value ->
                    val startIndex = value as Int?
                    if (startIndex!! > 0) {
                        pendingScrollIndex = startIndex

                        // Cancels itself after the first positive startIndex, so the auto-scroll
                        // happens at most once.
                        cancellableToken.cancel()
                        scheduleAutoScroll(startIndex, selectedIndex)
                    }
                }
        }
    }

    private fun scheduleAutoScroll(startIndex: Int, selectedIndex: Int) {
        // The scroll distance is the height of every video cell before the starting position,
        // plus the height of every ad before it, plus two item margins per position.
        val previousAdsCount = countAdsBefore(startIndex)
        val scrollToIndex = startIndex - previousAdsCount
        // Example: startIndex 5, 2 ads before it, selectedIndex 600, adHeight 250, margin 8 gives
        // (5-2)*600 + 2*250 + 2*5*8 = 1800 + 500 + 80 = 2380 px.
        val modAdScrollIndex = scrollToIndex * selectedIndex
        val modAdCount = previousAdsCount * ContextUtils.getDimen(recyclerView.context, DimenIds.adHeight)
        val scrollDistance =
            (2 * startIndex) * ContextUtils.getDimen(recyclerView.context, DimenIds.videoItemMargin)

        // Posted so the scroll runs on a later pass of the main thread rather than inside the
        // subscription callback.
        recyclerView.post {
            recyclerView.smoothScrollBy(
                0,
                modAdScrollIndex + modAdCount + scrollDistance
            )
        }
    }

    override fun onPlaybackReady() {
        super.onPlaybackReady()

        if (isAutoPlayEnabled()) {
            // itemCount includes the spacer, so this only skips scrolling when the focused
            // position is the final row.
            if (getFocusedPosition() < (itemCount - 1)) {
                // When the next item is an ad, scroll further by the ad's height plus 30dp so that
                // part of the ad shows as well.
                val smoothScrollDelta: Int = if (isNextItemAd) {
                    getSelectedIndex() + ContextUtils.getDimen(recyclerView.context, DimenIds.adHeight) + DimensionUtils.toPx(30)
                } else {
                    getSelectedIndex()
                }

                recyclerView.smoothScrollBy(0, smoothScrollDelta)
            }
        }

        // Called after every onPlaybackReady, whether or not autoplay scrolled.
        playbackListener?.onPlaybackReset()
    }

    fun onCleared() {
        // The subscription may already have cancelled itself; this covers the case where no
        // positive startIndex arrived.
        subscription?.cancel()
    }

    /**
     * Example: items V, A, V, V, A, V with index 5 count the ads at positions 1 and 4, giving 2.
     */
    private fun countAdsBefore(index: Int): Int {
        // The index is capped at currentList.size, so only the items loaded so far are counted.
        val list = currentList.subList(0, index.coerceAtMost(currentList.size))

        return list.filter { it.type == FeedItemType.AD }.size
    }

    private fun isPlaceholderAt(index: Int): Boolean {
        return index < itemCount && recyclerView.findViewHolderForAdapterPosition(index) is AdViewHolder
    }

    /**
     * Returns false when the focused row is not laid out, is not a video row, or has no player.
     */
    fun isVideoPlaying(): Boolean {
        (recyclerView.findViewHolderForAdapterPosition(getFocusedPosition()) as? VideoViewHolder)?.let {
            return it.binding.playerView.player?.playWhenReady == true
        }

        return false
    }

    fun setPlaybackListener(playbackListener: VideoPlaybackListener?) {
        this.playbackListener = playbackListener
    }

    /**
     * Takes the same path as a tap on the play icon: reload the video and notify onPlayerAttached.
     */
    fun clickCurrentVideo() {
        (recyclerView.findViewHolderForAdapterPosition(getFocusedPosition()) as VideoViewHolder).binding.playIcon.performClick()
    }

    /**
     * onPlayerAttached fires on a play-icon tap at a valid position; onPlaybackReset fires at the
     * end of each onPlaybackReady.
     */
    interface VideoPlaybackListener {
        fun onPlayerAttached(playerView: PlayerView)
        fun onPlaybackReset()
    }

    /**
     * Supplies the bound views to BaseVideoViewHolder; the overlay overrides also toggle
     * overlayView after the base behaviour runs.
     */
    inner class VideoViewHolder(val binding: VideoListBinding) : BaseVideoViewHolder(binding, this@VideoAdapter) {
        override fun getPlayerView() = binding.playerView

        override fun getPlayButton(): ImageView = binding.playIcon

        override fun getThumbnailImage(): ImageView {
            // The thumbnail is looked up inside the PlayerView's own hierarchy, not in the row
            // binding.
            return binding.playerView.findViewById<View>(ViewIds.videoThumbnail) as ImageView
        }

        override fun getViewModel() = binding.viewModel

        override fun hideOverlay() {
            super.hideOverlay()

            binding.overlayView.setGone()
        }

        override fun showOverlay() {
            super.showOverlay()

            binding.overlayView.setVisible()
        }
    }

    /**
     * Holds the spacer Space view; no data is bound to it.
     */
    class SpaceViewHolder(view: Space) : RecyclerView.ViewHolder(view)

    companion object {
        private const val VIEW_TYPE_SPACER = 100
    }
}
