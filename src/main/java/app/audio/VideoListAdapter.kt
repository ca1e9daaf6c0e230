/*
 * Tracks which visible row of a RecyclerView is the focused video row and holds playback settings
 * that its holders read through getters. Each scroll runs updateFocusedItem, which picks a
 * candidate position and posts it to focusNotifier. After a 300 ms debounce on the main thread,
 * the observer replaces focusedPosition, rebinds the old and new rows through notifyItemChanged,
 * and vibrates if auto focus is on. Lifecycle pause and stop reach only the BaseVideoViewHolder
 * children attached at that moment. Attach and detach go to each holder as it comes and goes, and
 * onStart or a focusEvent from videoService rebinds every row.
 */
package app.audio

import android.content.Context
import android.os.Vibrator
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.operation.MainThreadOperationQueue
import com.dralanor.scratch.core.event.GroupObserver
import com.dralanor.scratch.core.event.EventSubject
import com.dralanor.scratch.core.event.SubscriptionGroup
import time.Duration
import ui.statusbar.resBool
import ui.statusbar.vibrateFeedback
import app.content.VideoSectionData

abstract class VideoListAdapter<T>(
    private val recyclerView: RecyclerView,
    subscriptionManager: SubscriptionGroup,
    videoPlaybackConfig: VideoSectionData,
    private val videoService: AudioFocusManager
) : ListAdapter<T, RecyclerView.ViewHolder>(diff.ItemDiffCallback<T>()), DefaultLifecycleObserver {

    companion object

    /**
     * Besides storing the value, setSelectedIndex calls the onSelectedIndexChanged hook so
     * subclasses can react.
     */
    private var currentSelectedIndex: Int = 0

    private var playbackConfig: VideoSectionData = videoPlaybackConfig

    private val vibrator = recyclerView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    /**
     * Read once at construction, and it decides which visibility rule findFocusPosition uses.
     */
    private val isRtl = recyclerView.resBool(app.resources.R.bool.is_rtl)

    /**
     * NO_POSITION means no row is focused. isVideoHolderAt(NO_POSITION) finds no holder, so
     * nothing is rebound for it.
     */
    private var focusedPosition = RecyclerView.NO_POSITION

    private var autoFocusEnabled = true

    private var autoPlayEnabled = true

    private var trackingEnabled = true

    /**
     * One factory instance is handed to every caller of getDataSourceFactory, so all holders share
     * its settings.
     */
    private val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("Android")

    /**
     * Stays at -1 until setVolume is called; the adapter only stores the value and returns it from
     * getVolume.
     */
    private var volume = -1f

    /**
     * Carries candidate focus positions from scrolling and from explicit calls; the observer
     * ignores null events.
     */
    private val focusNotifier = EventSubject<Int?>(true)

    init {
        // Runs on every scroll delta, so a fling sends many candidates, and the debounce lets only
        // the last one through.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateFocusedItem()
            }
        })

        // Focus changes are debounced so that only the settled position gets refreshed
        focusNotifier.debounce(Duration.ofMillis(300)).observeOn(MainThreadOperationQueue.create())
            .subscribe(object : GroupObserver<Int?>(SubscriptionGroup()) {
                override fun onEvent(newPosition: Int?) {
                    if (newPosition != null) {
                        // The old position is kept so that row is rebound as well and no longer
                        // matches isFocusedPosition.
                        val previous = focusedPosition

                        focusedPosition = newPosition

                        // Only rows whose attached holder is a BaseVideoViewHolder are rebound, so
                        // NO_POSITION or an off-screen row is skipped.
                        if (isVideoHolderAt(previous)) {
                            notifyItemChanged(previous)
                        }

                        if (isVideoHolderAt(focusedPosition)) {
                            notifyItemChanged(focusedPosition)

                            if (isAutoFocusEnabled()) {
                                vibrateFeedback(vibrator)
                            }
                        }
                    }
                }
            })

        // Any focus event from the video service rebinds every row.
        videoService.focusEvent.subscribe(subscriptionManager) {
            notifyDataSetChanged()
        }
    }

    private fun isPlaceholderAt(position: Int): Boolean {
        // The itemCount check ends the placeholder-skipping loop in updateFocusedItem once the
        // position walks past the last item.
        return position < itemCount && recyclerView.findViewHolderForAdapterPosition(position) is placeholder.PlaceholderViewHolder
    }

    fun isVideoHolderAt(position: Int): Boolean {
        return recyclerView.findViewHolderForAdapterPosition(position) is BaseVideoViewHolder
    }

    /**
     * Empty hook with no default behaviour; subclasses override it.
     */
    open fun onPlaybackReady() {

    }

    open fun onSelectedIndexChanged(index: Int) {

    }

    open fun onVideoReleased() {

    }

    open fun onFocusLost() {

    }

    fun setAutoPlayEnabled(enabled: Boolean) {
        this.autoPlayEnabled = enabled
    }

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    /**
     * Writes the position directly, without rebinding rows or going through the debounce, unlike
     * scrollToAndFocus.
     */
    fun setFocusedPosition(position: Int) {
        focusedPosition = position
    }

    /**
     * The scroll happens at once, but the focus change reaches the observer only after the
     * debounce, so rows rebind about 300 ms later.
     */
    fun scrollToAndFocus(position: Int) {
        recyclerView.scrollToPosition(position)

        focusNotifier.notifyEvent(position)
    }

    fun setAutoFocusEnabled(enabled: Boolean) {
        autoFocusEnabled = enabled
    }

    fun setTrackingEnabled(trackingEnabled: Boolean) {
        this.trackingEnabled = trackingEnabled
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.currentSelectedIndex = selectedIndex

        onSelectedIndexChanged(selectedIndex)
    }

    fun setPlaybackConfig(playbackConfig: VideoSectionData) {
        this.playbackConfig = playbackConfig
    }

    fun toggleMute() {
        // Each call flips the released flag on the video service, so two calls restore the first
        // state.
        videoService.released = !videoService.released
    }

    /**
     * The event is queued on the view's UI thread instead of being sent from within the caller.
     */
    fun postFocusEvent(position: Int) {
        recyclerView.post {
            focusNotifier.notifyEvent(position)
        }
    }

    fun isAutoPlayEnabled(): Boolean {
        return autoPlayEnabled
    }

    fun getVolume(): Float {
        return volume
    }

    fun getDataSourceFactory(): DefaultHttpDataSource.Factory {
        return dataSourceFactory
    }

    /**
     * Only holders attached as children right now are paused; holders that are already detached
     * are not told.
     */
    override fun onPause(owner: LifecycleOwner) {
        for (view in recyclerView.children) {
            val holder = recyclerView.getChildViewHolder(view)

            (holder as? BaseVideoViewHolder)?.onLifecyclePause()
        }
    }

    /**
     * Returning to the started state rebinds every row so holders refresh their state.
     */
    override fun onStart(owner: LifecycleOwner) {
        notifyDataSetChanged()
    }

    override fun onStop(owner: LifecycleOwner) {
        for (view in recyclerView.children) {
            val holder = recyclerView.getChildViewHolder(view)

            (holder as? BaseVideoViewHolder)?.onLifecycleStop()
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as? BaseVideoViewHolder)?.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        (holder as? BaseVideoViewHolder)?.onDetached()
    }

    fun getFocusedPosition(): Int {
        return focusedPosition
    }

    fun isAutoFocusEnabled(): Boolean {
        return autoFocusEnabled
    }

    fun isTrackingEnabled(): Boolean {
        return trackingEnabled
    }

    fun getSelectedIndex(): Int {
        return currentSelectedIndex
    }

    fun getPlaybackConfig(): VideoSectionData {
        return playbackConfig
    }

    fun getVideoService(): AudioFocusManager {
        return videoService
    }

    /**
     * True only when the focused row currently has an attached BaseVideoViewHolder.
     */
    val isFocusedItemVisible: Boolean
        get() = isVideoHolderAt(focusedPosition)

    fun isFocusedPosition(position: Int): Boolean {
        return position == focusedPosition
    }

    /**
     * In RTL the first partly visible item wins; otherwise the first fully visible one is used,
     * which is NO_POSITION when no item fits completely.
     */
    private fun findFocusPosition(layoutManager: LinearLayoutManager): Int {
        return if (isRtl) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            layoutManager.findFirstCompletelyVisibleItemPosition()
        }
    }

    /**
     * Example: not dragging, the first fully visible item is 3, and rows 3 and 4 are placeholders
     * with a video at 5. The loop moves the candidate to 5, which is posted if it differs from
     * focusedPosition.
     */
    private fun updateFocusedItem() {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        var focusPosition = findFocusPosition(layoutManager)

        val dragging = recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING

        // Holds the holders for the visible range; entries can be null where no holder is bound.
        val children = (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()).map {
            recyclerView.findViewHolderForAdapterPosition(it)
        }

        val hasVideoHolder = children.any { it is BaseVideoViewHolder }

        // Unless the user is dragging, placeholder rows are skipped when picking the focus
        if (!dragging) {
            while (isPlaceholderAt(focusPosition)) {
                focusPosition++
            }
        }

        // A candidate is sent only if it is a real, in-range video row that differs from the
        // current focus.
        if (focusPosition != RecyclerView.NO_POSITION && isVideoHolderAt(focusPosition) && focusPosition != focusedPosition && focusPosition < itemCount) {
            recyclerView.post { focusNotifier.notifyEventIfChanged(focusPosition) }
        } else if (focusPosition != focusedPosition && dragging && !hasVideoHolder) {
            // No video is visible while dragging, so the focus is cleared
            recyclerView.post { focusNotifier.notifyEventIfChanged(RecyclerView.NO_POSITION) }
        }
    }

}
