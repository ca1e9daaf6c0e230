package app.audio

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.video.FeedVideoProperties
import app.video.ObservableVideoPage
import app.video.VideoFeedView
import app.video.VideoPage
import app.videocard.BaseVideoCard

/**
 * Row of a VideoListAdapter that plays its video inline. The row plays while it is the adapter's
 * focused position with auto-play on, or after a tap on its play button; it pauses on the
 * lifecycle's pause and gives its player up on stop and when it leaves the window. The mute button
 * flips the adapter's shared audio-focus flag. Start and stop of playback go to the adapter's
 * onVideoReleased / onFocusLost hooks.
 */
abstract class BaseVideoViewHolder(
    private val binding: ViewDataBinding,
    private val adapter: VideoListAdapter<*>
) : RecyclerView.ViewHolder(binding.root) {

    private var player: ExoPlayer? = null

    private var video: VideoFeedView? = null

    abstract fun getPlayerView(): PlayerView

    abstract fun getPlayButton(): ImageView

    open fun getMuteButton(): ImageView? = null

    open fun getThumbnailImage(): ImageView? = null

    open fun getViewModel(): VideoPage? = null

    open fun getVideoModel(): VideoFeedView? = getViewModel()

    /** Wires the buttons once, when the adapter creates the holder. */
    fun setup() {
        getPlayButton().setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                adapter.scrollToAndFocus(bindingAdapterPosition)
                play()
            }
        }
        getMuteButton()?.setOnClickListener {
            adapter.toggleMute()
            updateVolume()
        }
    }

    fun bind(video: VideoFeedView) {
        if (this.video?.isSameAs(video) != true) {
            releasePlayer()
        }
        this.video = video
        binding.setVariable(5, video)
        binding.executePendingBindings()
        if (adapter.isFocusedPosition(bindingAdapterPosition)) {
            if (adapter.isAutoPlayEnabled()) {
                play()
            }
        } else {
            pause()
        }
    }

    open fun hideOverlay() {
        getPlayButton().visibility = View.GONE
        getThumbnailImage()?.visibility = View.GONE
    }

    open fun showOverlay() {
        getPlayButton().visibility = View.VISIBLE
        getThumbnailImage()?.visibility = View.VISIBLE
    }

    fun onLifecyclePause() {
        pause()
    }

    fun onLifecycleStop() {
        releasePlayer()
    }

    fun onAttached() {
        if (adapter.isFocusedPosition(bindingAdapterPosition) && adapter.isAutoPlayEnabled()) {
            play()
        }
    }

    fun onDetached() {
        releasePlayer()
    }

    private fun play() {
        val url = videoUrl() ?: return
        val current = player ?: ExoPlayer.Builder(itemView.context).build().also {
            it.setMediaSource(ProgressiveMediaSource.Factory(adapter.getDataSourceFactory()).createMediaSource(MediaItem.fromUri(url)))
            it.prepare()
            getPlayerView().player = it
            player = it
            adapter.onPlaybackReady()
        }
        updateVolume()
        current.playWhenReady = true
        hideOverlay()
        // The adapter's playback-started hook (the feed keeps the screen on while a video plays)
        adapter.onVideoReleased()
    }

    private fun pause() {
        val current = player
        if (current != null && current.playWhenReady) {
            current.pause()
            adapter.onFocusLost()
        }
        showOverlay()
    }

    private fun updateVolume() {
        val volume = adapter.getVolume()
        player?.volume = if (adapter.getVideoService().released) 0f else if (volume >= 0f) volume else 1f
    }

    private fun releasePlayer() {
        val current = player ?: return
        player = null
        video?.trackPlaybackProgress(current.currentPosition, current.duration, false)
        getPlayerView().player = null
        val wasPlaying = current.playWhenReady
        current.release()
        showOverlay()
        if (wasPlaying) {
            adapter.onFocusLost()
        }
    }

    private fun videoUrl(): String? = when (val current = video) {
        is BaseVideoCard -> current.videoUrl
        is ObservableVideoPage -> current.getProperty(FeedVideoProperties.videoUrl) as String?
        else -> null
    }
}
