/*
 * Draws a fast-scroll column along the end edge: a track whose icons are placed by vertical bias,
 * a movable indicator, and a header bubble that follows the finger. Touches in the column over the
 * track drive a scrub. Down and move events report a 0–1 fraction and the raw Y to the listener,
 * move the bubble and fade it in. An up event reports the end of the scrub and fades the bubble
 * out. A confirmed single tap instead posts a scrub end 700ms later, which any following touch
 * over the track cancels. The animatingIn and animatingOut flags stop the two fades from
 * restarting each other.
 */
package com.dordetro.app.gamedetails.seldeza

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import app.databinding.ImageCardBinding
import app.databinding.ItemHolderBinding
import app.databinding.QuestionDetailBindingBase
import app.resources.ResourceIdGroupTwo
import app.scoreboard2.IconPositionViewModel
import app.scoreboard2.ItemList
import app.scoreboard2.ListedContent
import ui.statusbar.dimenPx
import ui.statusbar.dpToPx
import ui.statusbar.setGravity
import visibility.ViewVisibility
import kotlin.math.max
import kotlin.math.min

@StabilityInferred(parameters = 0)
class GameDetailsSeldeZaFastScroller @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // region Companion Object

    companion object

    // endregion

    // region Member Variables

    private val touchOffset = context.dimenPx(ResourceIdGroupTwo.scroller_touch_offset)
    /**
     * Receives only the events that onTouchEvent accepts as over the track, so taps elsewhere
     * never schedule a delayed scrub.
     */
    private val gestureDetector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            private fun scrubToTap(scroller: GameDetailsSeldeZaFastScroller, motionEvent: MotionEvent) {
                scroller.listener?.onScrubEnd(scroller.touchFraction(motionEvent))
                scroller.fadeOut()
            }

            override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
                // The runnable captures the tap event, so its fraction is computed when it runs,
                // 700ms later, against the divider height at that time.
                val scrubToTapRunnable = Runnable { scrubToTap(this@GameDetailsSeldeZaFastScroller, motionEvent) }
                handler.postDelayed(scrubToTapRunnable, 700L)

                pendingTapAction = scrubToTapRunnable

                return true
            }

            override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
                // Reports the tap as handled so the up event defers to the tap action
                return true
            }
        })
    private val bubbleBinding = QuestionDetailBindingBase.inflate(LayoutInflater.from(context), this, true).apply {
        root.alpha = 0f

        // The bubble's x depends on measured widths. During construction, or while a layout is
        // pending, it is set by a one-shot listener after layout instead.
        if (!ViewCompat.isLaidOut(this@GameDetailsSeldeZaFastScroller) || isLayoutRequested) {
            addOnLayoutChangeListener(BubbleLayoutListener(this, this@GameDetailsSeldeZaFastScroller))
        } else {
            // For example, a width of 1080px, a bubble width of 300px and 60dp at 3x density
            // (180px) give x = 600.
            root.x = measuredWidth - (root.measuredWidth.toFloat() + dpToPx(60))
        }
    }
    private val trackBinding = ImageCardBinding.inflate(LayoutInflater.from(context), this, true).apply {
        root.setGravity(Gravity.END)
    }


    /**
     * Handler() binds to the looper of the thread that builds the view; it runs the delayed tap
     * action.
     */
    private var handler = Handler()
    /**
     * The one tap action still waiting, kept so that the next touch can remove it.
     */
    private var pendingTapAction: Runnable? = null
    private var animatingIn = false
    private var animatingOut = false

    // endregion

    // region Interfaces

    interface ScrubListener {

        fun onScrub(value: Float, coordinateY: Float)

        fun onScrubEnd(value: Float)
    }

    // endregion

    // region Member Variables

    var listener: ScrubListener? = null

    // endregion

    // region Initializers

    init {
        clipChildren = false
        clipToPadding = false
    }

    // endregion

    // region Lifecycle Functions

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Takes touches away from the children only when they land in the column and within the
        // divider's vertical bounds; other events get the default handling.
        return ev?.let { isTouchOnHandle(it) } ?: super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var result = true

        // Touches outside the column or the track hide the bubble at once, with no fade.
        if (event == null || !isInScrollerColumn(event) || !isOverTrack(event)) {
            hideBubble()
            result = super.onTouchEvent(event)
        } else {
            // A new touch over the track replaces any tap still waiting to fire.
            cancelPendingTapAction()

            // On an up event that ends a tap, onSingleTapUp returns true, so the immediate scrub
            // end below is skipped and the delayed tap action reports it instead.
            val handledSinglePress = gestureDetector.onTouchEvent(event)
            val value = touchFraction(event)

            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                listener?.onScrub(value, event.rawY)
                positionBubble(event.y)

                if (event.action == MotionEvent.ACTION_DOWN) {
                    fadeIn()
                } else if (event.action == MotionEvent.ACTION_MOVE && !animatingIn) {
                    showBubble()
                }
            } else if (event.action == MotionEvent.ACTION_UP && !handledSinglePress) {
                listener?.onScrubEnd(value)
                fadeOut()
            }
        }

        return result
    }

    // endregion

    // region Public Functions

    fun setViewModel(viewModel: ListedContent) {
        // Passes true only when isHidden() returns true, so a null result is treated like false.
        ViewVisibility.setVisibilityHidden(this, viewModel.isHidden() == true)

        bubbleBinding.setViewModel(viewModel.header)
    }

    fun setIndicatorBias(percent: Float) {
        (trackBinding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The percent is a 0–1 bias within the indicator's constraints; assigning the params
            // back requests a new layout.
            verticalBias = percent
            trackBinding.imageView.layoutParams = this
        }
    }

    fun setTrackItems(viewModel: ItemList) {
        trackBinding.rootLayout.removeAllViews()

        // Each item must be an IconPositionViewModel; any other type throws a ClassCastException
        // partway through the rebuild.
        viewModel.items.forEach { item ->
            addTrackItem(viewModel, item as IconPositionViewModel)
        }
    }

    // endregion

    // region Private Functions

    private fun addTrackItem(itemList: ItemList, trackItem: IconPositionViewModel) {
        val trackItemView = inflateTrackItem(trackItem).root

        setTrackItemConstraints(trackItemView)
        // The bias is the position divided by the total count. For example, position 25 of 100
        // puts the icon a quarter of the way down.
        setViewVerticalBias(trackItemView, trackItem.position.toFloat() / itemList.totalItemCount)
    }

    private fun cancelPendingTapAction() {
        pendingTapAction?.let { handler.removeCallbacks(it) }
        pendingTapAction = null
    }

    private fun inflateTrackItem(trackItemViewModel: IconPositionViewModel): ItemHolderBinding {
        return ItemHolderBinding.inflate(LayoutInflater.from(context), trackBinding.rootLayout, false).also {
            it.setViewModel(trackItemViewModel)
            // ConstraintSet keys its constraints by view id, so each icon needs a unique id before
            // its constraints are set.
            it.root.id = generateViewId()
            trackBinding.rootLayout.addView(it.root)
        }
    }

    private fun touchFraction(event: MotionEvent): Float {
        // For example, with a touch offset of 20px and a divider 400px tall, y = 220 gives 0.5; y
        // = 10 gives a negative value, which is clamped to 0.
        return ((event.y - touchOffset) / trackBinding.divider.measuredHeight).coerceIn(0f, 1f)
    }

    private fun hideBubble() {
        bubbleBinding.root.alpha = 0f
    }

    private fun fadeOut() {
        // Fades from any visible alpha, so a running fade-in is replaced by the fade-out.
        if (!animatingOut && bubbleBinding.root.alpha > 0f) {
            // withEndAction does not run when an animation is cancelled, so the fade-in flag is
            // cleared here to keep it from staying set.
            animatingIn = false
            animatingOut = true
            bubbleBinding.root.animate()
                .alpha(0f)
                .setDuration(150L)
                .withEndAction { animatingOut = false }
                .start()
        }
    }

    private fun isOverTrack(event: MotionEvent): Boolean {
        // Checks against the whole track, whereas interception checks only the divider.
        return event.y >= trackBinding.root.top && event.y <= trackBinding.root.bottom
    }

    private fun isTouchOnHandle(event: MotionEvent): Boolean {
        return isInScrollerColumn(event) && isInTrackBounds(event)
    }

    private fun isInScrollerColumn(event: MotionEvent): Boolean {
        // For example, with a view width of 1080px and a scroller width of 120px, only touches at
        // x ≥ 960 count.
        return event.x >= measuredWidth - context.dimenPx(ResourceIdGroupTwo.scroller_width)
    }

    private fun isInTrackBounds(event: MotionEvent): Boolean {
        return event.y >= trackBinding.divider.top && event.y <= trackBinding.divider.bottom
    }

    private fun positionBubble(touchY: Float) {
        // Keeps the bubble slightly above the touch point and inside the view's bounds
        val offset = bubbleBinding.root.measuredHeight / 3
        val desiredY = touchY - offset
        val clampedY = max(desiredY, 0f)
        // For example, with a bubble height of 90 and a view height of 500, touchY = 10 gives 0,
        // and touchY = 600 gives 410.
        val finalY = min(clampedY, measuredHeight.toFloat() - bubbleBinding.root.measuredHeight)

        bubbleBinding.root.y = finalY
    }

    private fun setViewVerticalBias(view: View, verticalBias: Float) {
        val trackItemLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        trackItemLayoutParams.verticalBias = verticalBias
        view.layoutParams = trackItemLayoutParams
    }

    private fun setTrackItemConstraints(view: View) {
        ConstraintSet().apply {
            // Cloning first copies the constraints of the icons already added, so applying the set
            // keeps them.
            clone(trackBinding.rootLayout)

            // Pinning all four sides to the parent lets the vertical bias choose the icon's spot
            // along the full height.
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(trackBinding.rootLayout)
        }
    }

    private fun showBubble() {
        bubbleBinding.root.alpha = 1f
    }

    private fun fadeIn() {
        // A fade-in starts only when the bubble is fully hidden. A down event during a fade-out
        // leaves it alone; the next move then shows the bubble at full alpha.
        if (!animatingIn && bubbleBinding.root.alpha == 0f) {
            animatingIn = true
            bubbleBinding.root.animate()
                .setInterpolator(AccelerateInterpolator())
                .alpha(1f).setDuration(150L)
                .withEndAction { animatingIn = false }
                .start()
        }
    }

    // endregion

    // region Inner classes

    private class BubbleLayoutListener(
        private val bubble: QuestionDetailBindingBase,
        private val scroller: GameDetailsSeldeZaFastScroller
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removing itself first means the bubble's x is set only on the first layout after the
            // listener is added.
            view.removeOnLayoutChangeListener(this)
            bubble.root.x = scroller.measuredWidth - (bubble.root.measuredWidth.toFloat() + dpToPx(60))
        }
    }

    // endregion
}
