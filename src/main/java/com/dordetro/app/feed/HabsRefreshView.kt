/*
 * Acts as a refresh indicator that inflates an animation layout into itself and responds to
 * refresh callbacks. While the user pulls, the pull distance selects a still frame. On release the
 * animation plays, and cancel or reset stops it.
 */
package com.dordetro.app.feed

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.LottieAnimationBinding
import ui.refresh.RefreshListener

class HabsRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    RefreshListener {

    private val binding =
        LottieAnimationBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun onStart() {}

    override fun onFinish() {}

    override fun onPull(pullX: Float, pullY: Float) {
        // Scrubbing is skipped while the animation plays. Example: a pullY of 20 gives (20 / 2) *
        // 30 = 300, so frame 300 is shown; toInt drops any fraction.
        if (!binding.animationView.isAnimating) {
            val pullProgress = (pullY / 2) * 30
            binding.animationView.setFrame(pullProgress.toInt())
        }
    }

    override fun onRelease() {
        // If the animation repeats, each cycle starts again from the first frame.
        binding.animationView.repeatMode = ValueAnimator.RESTART
        binding.animationView.playAnimation()
    }

    override fun onCancel() {
        binding.animationView.cancelAnimation()
    }

    override fun reset() {
        binding.animationView.cancelAnimation()
    }

    companion object {
        private val TAG = HabsRefreshView::class.java.simpleName
    }
}
