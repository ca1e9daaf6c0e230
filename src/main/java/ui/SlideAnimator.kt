package ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager

/**
 * Moves the views of a ConstraintLayout to the constraints of another layout resource (a "frame"
 * of the same page), animating the change.
 */
object SlideAnimator {
    @JvmStatic
    fun transitionTo(layout: ConstraintLayout, targetLayoutId: Int, listener: Transition.TransitionListener?) {
        val target = ConstraintSet().apply { clone(layout.context, targetLayoutId) }
        val transition = ChangeBounds()
        listener?.let { transition.addListener(it) }
        TransitionManager.beginDelayedTransition(layout, transition)
        target.applyTo(layout)
    }
}
