/*
 * Switches a detail screen's header between an input mode and a default mode. Each switch animates
 * the header height, the indicator position, the background colour and the title visibility, and a
 * fling on the footer counts as a click on it. bind must run first: it creates the gesture
 * detector and attaches the touch listener. onTouch passes events to the detector, and its onFling
 * calls performClick on the footer. switchMode starts one delayed transition on the container,
 * then applies the constraint changes, starts a colour animation and schedules a vibration tick.
 */
package app.feed

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Vibrator
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import timing.ms
import app.databinding.DetailContentBinding
import app.resources.ResourceIdGroupOne
import app.resources.ResourceIdGroupTwo
import ui.statusbar.dimenPx
import ui.statusbar.dp
import ui.statusbar.setHeight
import ui.statusbar.vibrateTick

/** Header UI and behaviour. */
class HeaderSwitcher(
    private val context: Context
) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private var gestureDetector: GestureDetectorCompat? = null
    /**
     * Holds the footer after bind. Before bind it is null, so onFling then clicks nothing.
     */
    private var selectedView: View? = null

    fun bind(binding: DetailContentBinding) {
        gestureDetector = GestureDetectorCompat(context, this)
        selectedView = binding.footerLayout
        selectedView?.setOnTouchListener(this)
    }

    fun switchMode(
        binding: DetailContentBinding,
        container: ConstraintLayout,
        isInput: Boolean,
        fullHeight: Boolean = false
    ) {
        val transition = ModeTransition()
        transition.duration = DURATION
        // This must come before the constraint edits below, because it records the starting layout
        // and animates to the layout after the next pass.
        TransitionManager.beginDelayedTransition(container, transition)

        updateHeaderHeight(container, binding, isInput, fullHeight)
        updateModeIndicator(binding, isInput)
        animateHeaderColor(binding, isInput)
        vibrateDelayed(container)
    }

    private fun animateHeaderColor(binding: DetailContentBinding, isInput: Boolean) {
        // Input mode goes from the default to the selected colour, and leaving it goes the
        // opposite way, so the animation ends on the new mode's colour.
        val (startColor, endColor) = if (isInput) {
            context.getColor(ResourceIdGroupOne.headerColorDefault) to context.getColor(ResourceIdGroupOne.headerColorSelected)
        } else {
            context.getColor(ResourceIdGroupOne.headerColorSelected) to context.getColor(ResourceIdGroupOne.headerColorDefault)
        }

        ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor).apply {
            duration = DURATION
            addUpdateListener { animator ->
                binding.contentLayout.setBackgroundColor(animator.animatedValue as Int)
            }
            start()
        }
    }

    private fun updateModeIndicator(binding: DetailContentBinding, isInput: Boolean) {
        val constraints = ConstraintSet()
        val viewId = binding.iconView

        constraints.clone(binding.footerLayout)
        // Both horizontal anchors are cleared so the icon ends up pinned to exactly one side, with
        // no leftover constraint from the previous mode.
        constraints.clear(viewId.id, ConstraintSet.START)
        constraints.clear(viewId.id, ConstraintSet.END)

        if (isInput) {
            constraints.connect(viewId.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.setMargin(viewId.id, ConstraintSet.END, SPACING.dp)
            (binding.footerLayout.background as TransitionDrawable).startTransition(DURATION.toInt())
            binding.titleText.visibility = View.VISIBLE
        } else {
            constraints.connect(viewId.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.setMargin(viewId.id, ConstraintSet.START, SPACING.dp)
            (binding.footerLayout.background as TransitionDrawable).reverseTransition(DURATION.toInt())
            // INVISIBLE keeps the title's space in the footer layout, so the icon's position does
            // not depend on the title.
            binding.titleText.visibility = View.INVISIBLE
        }

        constraints.applyTo(binding.footerLayout)
    }

    private fun updateHeaderHeight(
        container: ConstraintLayout,
        binding: DetailContentBinding,
        isInput: Boolean,
        fullHeight: Boolean
    ) {
        val constraints = ConstraintSet()
        constraints.clone(container)

        var height = if (fullHeight) {
            context.dimenPx(ResourceIdGroupTwo.headerHeightFull)
        } else {
            context.dimenPx(ResourceIdGroupTwo.headerHeightDefault)
        }

        // Input mode adds 60 dp, converted to pixels, on top of whichever base height was chosen.
        if (isInput) height += 60.dp

        constraints.constrainHeight(binding.contentLayout.id, height)
        // The height is set on the constraint set and also directly on the view.
        binding.contentLayout.setHeight(height)
        constraints.applyTo(container)
    }

    private fun vibrateDelayed(container: ConstraintLayout) {
        // The 150 ms delay places the tick partway through the 300 ms transition.
        container.postDelayed({ vibrator.vibrateTick() }, 150.0.ms)
    }

    override fun onFling(
        event1: MotionEvent?,
        event2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // Any fling counts, whatever its direction or speed.
        selectedView?.performClick()
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean =
        event != null && gestureDetector?.onTouchEvent(event) == true

    private class ModeTransition : TransitionSet() {
        init {
            // Bounds changes and both fades run at the same time and share the duration set in
            // switchMode.
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(ChangeBounds())
            addTransition(Fade(Fade.OUT))
            addTransition(Fade(Fade.IN))
        }
    }

    companion object {
        private const val DURATION = 300L
        private const val SPACING = 2
    }
}
