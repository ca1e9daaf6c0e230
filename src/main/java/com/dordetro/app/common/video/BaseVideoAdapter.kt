/*
 * Base list adapter for a scrolling video feed that decides which row holds playback focus and
 * keeps row holders in step with scrolling and the host lifecycle. Each scroll runs updateFocus,
 * which picks a candidate row and posts it into focusedPositionEvent; after a 300 ms debounce on
 * the main scheduler the subscriber swaps focusedPosition and rebinds the old and new player rows.
 * The RecyclerView callbacks tell player holders about attach, detach and recycle, and the
 * lifecycle callbacks tell them about pause and stop. Any change reported by videoService rebinds
 * every row.
 */
package com.dordetro.app.common.video

import android.content.Context
import android.os.Vibrator
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.coffeeshop.extensions.ViewHelpers
import com.dralanor.scratch.core.event.GroupSubscriber
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionManager
import com.montrealcanadiens.Dordetro.R
import config.VideoPlaybackConfig
import diffing.ItemDiffCallback
import haptics.vibrate
import nb.q
import playback.VideoPlayerHolder
import playback.VideoService
import schedulers.MainScheduler
import time.Duration
import app.dossier.feed.VideoItem
import viewholders.VideoViewHolder

abstract class BaseVideoAdapter<T : VideoItem>(
    private val recyclerView: RecyclerView,
    subscriptionManager: SubscriptionManager,
    var videoPlaybackConfig: VideoPlaybackConfig,
    val videoService: VideoService
) : ListAdapter<T, RecyclerView.ViewHolder>(ItemDiffCallback()), DefaultLifecycleObserver {
    private val vibrator = recyclerView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val isShortWindow = ViewHelpers.h(recyclerView, R.bool.video_player_is_short_window)
    private val focusedPositionEvent = ValueObserver<Int>(true)
    var focusedPosition = RecyclerView.NO_POSITION
    /**
     * True only while the focused row has a bound VideoPlayerHolder; a row that is not laid out
     * has no holder and reads false.
     */
    val isFocusedPositionPlayable
        get() = hasPlayerHolderAt(focusedPosition)
    var isAutoPlayEnabled = true
    var isSoundEnabled = true
    var isControlsVisible = true
    /**
     * The setter calls onCurrentPositionChanged on every assignment, even when the value is
     * unchanged.
     */
    var currentPosition = 0
        set(value) {
            field = value
            onCurrentPositionChanged(value)
        }

    val dataSourceFactory: q.b = q.b().c("Android")
    var volume = -1f

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateFocus()
            }
        })

        // Debounced focus change: refresh the previous and the new focused rows
        focusedPositionEvent
            .debounce(Durations.millis(300L))
            .observeOn(MainScheduler.get())
            .subscribe(object : GroupSubscriber<Int>(SubscriptionManager()) {
                override fun onEvent(position: Int?) {
                    if (position != null) {
                        // The old value is kept so both rows can be rebound, each only if it still
                        // has a player holder. The vibration fires only for the new row, and only
                        // with autoplay on. A NO_POSITION event rebinds just the old row.
                        val focusedPosition = this@BaseVideoAdapter.focusedPosition
                        this@BaseVideoAdapter.focusedPosition = position

                        if (hasPlayerHolderAt(focusedPosition)) {
                            notifyItemChanged(focusedPosition)
                        }

                        if (hasPlayerHolderAt(this@BaseVideoAdapter.focusedPosition)) {
                            notifyItemChanged(this@BaseVideoAdapter.focusedPosition)

                            if (isAutoPlayEnabled) vibrator.vibrate()
                        }
                    }
                }
            })

        videoService.observeChanges().subscribe(subscriptionManager) {
            notifyDataSetChanged()
        }
    }

    open fun onCurrentPositionChanged(value: Int) {
    }

    open fun onAttachPlayers() {
    }

    open fun onPrepare() {
    }

    open fun onRelease() {
    }

    /**
     * Short windows accept a partly visible first row, while other windows need the row fully on
     * screen.
     */
    private fun findFirstPosition(layoutManager: LinearLayoutManager) = if (isShortWindow) {
        layoutManager.findFirstVisibleItemPosition()
    } else {
        layoutManager.findFirstCompletelyVisibleItemPosition()
    }

    private fun updateFocus() {
        var position = findFirstPosition(recyclerView.layoutManager as LinearLayoutManager)
        val scrolling = recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        // When not dragging, move past consecutive VideoViewHolder rows
        if (!scrolling) {
            // When not dragging, focus skips consecutive VideoViewHolder rows: if the first
            // position is 2 and rows 2 and 3 are VideoViewHolder, the candidate becomes 4.
            while (hasVideoViewAt(position)) position++
        }

        // A candidate is sent only if it is a player row inside the list that differs from the
        // current focus. Otherwise focus is cleared while dragging. Posting delays the emission
        // until after this scroll callback.
        if (position != RecyclerView.NO_POSITION && hasPlayerHolderAt(position) && position != focusedPosition && position < itemCount) {
            recyclerView.post { focusedPositionEvent.notifyEventIfChanged(position) }
        } else if (position != focusedPosition && scrolling) {
            recyclerView.post { focusedPositionEvent.notifyEventIfChanged(RecyclerView.NO_POSITION) }
        }
    }

    private fun hasVideoViewAt(position: Int) =
        position < itemCount && recyclerView.findViewHolderForAdapterPosition(position) is VideoViewHolder

    fun hasPlayerHolderAt(position: Int) =
        recyclerView.findViewHolderForAdapterPosition(position) is VideoPlayerHolder

    fun isFocused(position: Int) = position == focusedPosition

    fun togglePlayback() {
        videoService.isPlaying = !videoService.isPlaying
    }

    fun scrollTo(position: Int) {
        recyclerView.scrollToPosition(position)
        // This goes through the same debounced event as scrolling, so focusedPosition changes only
        // after the delay.
        focusedPositionEvent.notifyEvent(position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? VideoPlayerHolder)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? VideoPlayerHolder)?.onDetach()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? VideoPlayerHolder)?.onStop()
    }

    /**
     * Rebinds every row on start so that holders bind against the current adapter state.
     */
    override fun onStart(owner: LifecycleOwner) {
        notifyDataSetChanged()
    }

    override fun onPause(owner: LifecycleOwner) {
        // Only rows that are currently children are paused here; holders already recycled were
        // stopped in onViewRecycled.
        recyclerView.children.forEach { (recyclerView.getChildViewHolder(it) as? VideoPlayerHolder)?.onPause() }
    }

    override fun onStop(owner: LifecycleOwner) {
        recyclerView.children.forEach { (recyclerView.getChildViewHolder(it) as? VideoPlayerHolder)?.onStop() }
    }

    companion object
}
