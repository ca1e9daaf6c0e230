package com.dordetro.app.onboarding

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.databinding.ImageStripBinding
import app.databinding.ImageTripleBinding
import kotlin.jvm.internal.Ref
import ui.statusbar.DimensionUtils
import ui.statusbar.setHeight
import ui.statusbar.setMarginTop
import ui.statusbar.setWidth

/** Runs the page's next step once a slide transition ends. */
class SlideEndCallback(private val postAction: (() -> Unit)?) : TransitionListenerAdapter() {
    override fun onTransitionEnd(transition: Transition) {
        postAction?.invoke()
    }
}

/**
 * Keeps a notification card at the size it was first laid out with: the size is stored in the
 * refs (read by the later steps) and fixed on the view; the listener then removes itself.
 */
class CardLayoutChangeListener(
    private val width: Ref.IntRef,
    private val height: Ref.IntRef,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        width.element = v.measuredWidth
        height.element = v.measuredHeight
        v.setWidth(width.element)
        v.setHeight(height.element)
    }
}

/**
 * Step two of the notifications page: the cards get their top margin and stored sizes back, so
 * the new frame's constraints do not stretch them.
 */
class CardsLayoutAction(
    private val activity: OnboardingActivity,
    private val page: ImageTripleBinding,
    private val topMargin: Int,
    private val firstWidth: Ref.IntRef,
    private val firstHeight: Ref.IntRef,
    private val secondWidth: Ref.IntRef,
    private val secondHeight: Ref.IntRef,
    private val thirdWidth: Ref.IntRef,
    private val thirdHeight: Ref.IntRef,
) : () -> Unit {
    override fun invoke() {
        if (activity.isFinishing) return
        page.firstImage.setMarginTop(topMargin)
        page.firstImage.setWidth(firstWidth.element)
        page.firstImage.setHeight(firstHeight.element)
        page.secondImage.setWidth(secondWidth.element)
        page.secondImage.setHeight(secondHeight.element)
        page.thirdImage.setWidth(thirdWidth.element)
        page.thirdImage.setHeight(thirdHeight.element)
    }
}

/** Step one of the play-by-play page: the strip's cards show before they slide. */
class PrepareCardsAction(private val page: ImageStripBinding) : () -> Unit {
    override fun invoke() {
        listOf(page.imageOne, page.imageTwo, page.imageThree, page.imageFour).forEach { it.visibility = View.VISIBLE }
    }
}

/** Clips the centre bell page's card container to rounded corners. */
class HeaderOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, DimensionUtils.dpToPxFloat(16f))
    }
}

/**
 * Runs once, when a newly shown page is first drawn: the pages shown before it leave the
 * container and the new page fades in.
 */
class PageDrawListener(private val pageContent: View, private val activity: OnboardingActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        (pageContent.parent as? ViewGroup)?.let { container ->
            for (i in container.childCount - 1 downTo 0) {
                val child = container.getChildAt(i)
                if (child !== pageContent) container.removeViewAt(i)
            }
        }
        pageContent.alpha = 0f
        pageContent.animate().alpha(1f).setDuration(300).start()
    }
}
