/*
 * Drives a card-style question screen by turning a stream of card states into which loading
 * animation, overlay, question panel or result panel is visible. bindViewModel must be called
 * first: it subscribes to the card state, skipping the first value, and to the question's
 * countdown animation state, both delivered on the given queue. Each state change goes through
 * handleState, which toggles the header views and calls crossSlideViews to swap the panel held in
 * overlayView. Subclasses supply showInfo and may set the starting panel through setOverlayView.
 */
package com.dordetro.app.challenges

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import app.card2.PunctualQuizProperties
import com.dordetro.app.BaseActivity
import com.dralanor.scratch.core.event.ValueObserver
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.button.ImageItemProperties
import app.button.ObservableView
import app.button.ResultHandler
import app.databinding.AnimatedHeaderBinding
import app.databinding.ChallengeContentBinding
import app.databinding.ScrollableFormBinding
import app.binding.BindingAdapters
import images.ImageBinder
import app.deeplink2.NotificationViewModel
import app.deeplink2.PlaybackState
import app.model.AnimationStateHolder
import app.model.CardType
import app.model.CardViewState
import app.model.PollCardProperties
import app.operation.MainThreadOperationQueue
import util.StringUtils

abstract class QuestionQuizActivity<T: ResultHandler>: BaseActivity<T>() {

    /**
     * The panel currently slid into place; crossSlideViews slides it out and replaces it, so it is
     * null while no panel is shown.
     */
    private var overlayView: View? = null

    companion object {
        const val visibilityGone = View.GONE
    }

    protected abstract fun showInfo()

    /**
     * A null state or any CardType not listed below leaves every view unchanged; ERROR reuses
     * showContent, so it shows the overlay rather than a separate error view.
     */
    private fun handleState(
        questionQuizViewModel: CardViewState,
        content: AnimatedHeaderBinding,
        question: ChallengeContentBinding,
        subscriptionManager: SubscriptionGroup,
        result: ScrollableFormBinding,
        state: CardType?
    ) {

        when (state) {
            CardType.LOADING -> {
                showLoading(content)
            }

            CardType.INFO -> {
                showInfo()
            }

            CardType.ERROR -> {
                showContent(content)
            }

            CardType.QUESTION -> {
                showQuestion(questionQuizViewModel, content, question, subscriptionManager)
            }

            CardType.RESULT -> {
                showResult(content, result)
            }
            else -> {
                // Do nothing for null or unsupported state
            }
        }
    }


    private fun syncAnimationFrame(
        question: ChallengeContentBinding,
        animationState: AnimationStateHolder
    ) {
        // Converts elapsed milliseconds to a frame index at 60 frames per second, e.g. 2500 ms
        // gives 2.5 * 60 = 150; playback is only started when the state is PLAYING.
        question.loadingAnimation.frame =
            (animationState.elapsedTimeInMs / 1000.0f * 60).toInt()
        if (animationState.state === PlaybackState.PLAYING) {
            question.loadingAnimation.playAnimation()
        }
    }


    /**
     * Shows the overlay and hides the loading animation, then slides the current panel out without
     * sliding another one in.
     */
    private fun showContent(content: AnimatedHeaderBinding) {
        content.animationView.visibility = visibilityGone
        content.overlayView.root.visibility = View.VISIBLE
        crossSlideViews(null)
    }

    /**
     * The reverse of showContent: the loading animation is shown, the overlay hidden, and the
     * current panel slid out.
     */
    private fun showLoading(content: AnimatedHeaderBinding) {
        content.animationView.visibility = View.VISIBLE
        content.overlayView.root.visibility = visibilityGone
        crossSlideViews(null)
    }

    private fun showQuestion(
        questionQuizViewModel: CardViewState,
        content: AnimatedHeaderBinding,
        question: ChallengeContentBinding,
        subscriptionManager: SubscriptionGroup
    ) {
        content.animationView.visibility = visibilityGone
        content.overlayView.root.visibility = visibilityGone
        // With no icon URL there is nothing to load, so the card is dismissed once the question
        // panel has finished sliding up; otherwise dismissal waits for the image below.
        crossSlideViews(question.root) {

            if (StringUtils.isEmpty(questionQuizViewModel.icon2.url)) {
                questionQuizViewModel.dismiss()
            }
        }

        if (StringUtils.isNotEmpty(questionQuizViewModel.icon2.url)) {
            // Each QUESTION state adds another subscription to subscriptionManager, so it lives
            // until that group is cleared.
            questionQuizViewModel.icon2.observe(ImageItemProperties.isHidden)
                .observeOn(MainThreadOperationQueue.create())
                .subscribe(subscriptionManager, object : ValueObserver<Boolean>() {
                    override fun onValue(value: Boolean?) {
                        if (value == null) {
                            return
                        }

                        BindingAdapters.setHiddenVisibility(content.imageView, value)
                        BindingAdapters.setHiddenVisibility(content.closeView, value)

                        if (!value) {
                            // Alpha is set to 0 before loading so both views only appear through
                            // the 500 ms fade that starts once the image has loaded.
                            content.imageView.alpha = 0f
                            content.closeView.alpha = 0f
                            ImageBinder.bindLoadedImage(
                                content.imageView,
                                questionQuizViewModel.icon2
                            ) {
                                BindingAdapters.bindImageView(content.closeView, questionQuizViewModel.icon2)
                                content.imageView.run {
                                    animate()
                                        .alpha(1f)
                                        .setDuration(500)
                                        .start()
                                }

                                content.closeView.run {
                                    animate()
                                        .alpha(1f)
                                        .setDuration(500)
                                        .start()
                                }

                                // Dismissal is called right after the fades start, not after they
                                // finish.
                                questionQuizViewModel.dismiss()

                            }
                        }

                    }

                })
        }
    }



    /**
     * Hides both header views and slides the result panel in place of the current one.
     */
    private fun showResult(content: AnimatedHeaderBinding,
             result: ScrollableFormBinding,
    ) {
        content.animationView.visibility = visibilityGone
        content.overlayView.root.visibility = visibilityGone

        crossSlideViews(result.root)

    }

    /**
     * All subscriptions are added to subscriptionManager, so clearing that group stops every
     * update. The state is cast to CardType?, so any other value type would throw a
     * ClassCastException.
     */
    fun bindViewModel(
         navigableViewModel: ObservableView<*>,
         questionQuizViewModel: CardViewState,
         uiQueue: NotificationViewModel,
         content: AnimatedHeaderBinding,
         question: ChallengeContentBinding,
         result: ScrollableFormBinding,
         subscriptionManager: SubscriptionGroup,) {
        subscriptionManager.addSubscription(
            navigableViewModel.observe(PunctualQuizProperties.state)
                .skip(1)
                .observeOn(uiQueue)
                .subscribe { _, state ->
                    handleState(questionQuizViewModel,content,question,subscriptionManager,result, state as CardType?)
                }
        )


        // Keeps the loading animation's frame in step with the question's remaining-time animation
        // state on every emission, including the first.
        subscriptionManager.addSubscription(
            questionQuizViewModel.question.observe(PollCardProperties.timeRemainingAnimationState)
                .observeOn(uiQueue)
                .subscribe { _, animationState ->
                    syncAnimationFrame(question, animationState as AnimationStateHolder)
                }
        )
    }

    /**
     * Sets the current panel without animating it, so the next crossSlideViews call slides this
     * view out.
     */
    protected fun setOverlayView(view: View?) {
        overlayView = view
    }

    /**
     * The outgoing view moves down by its own measured height over 400 ms, so an unmeasured view
     * with height 0 does not visibly move. The incoming view is moved to translationY 0 and must
     * already be offset for a slide to show. The completion is only attached to the incoming view,
     * so it never runs when view is null.
     */
    protected fun crossSlideViews(view: View?, completion: (() -> Unit)? = null) {
        // Slide down the current view
        overlayView?.let { current ->
            current.animate()
                .translationY(current.measuredHeight.toFloat())
                .setDuration(400)
                .setInterpolator(AccelerateInterpolator())
        }

        overlayView = view

        // Slide up the new view
        overlayView?.run {
            animate()
                .translationY(0f)
                .setDuration(400)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The view's animator is reused by later animate() calls, so the listener
                        // is cleared to keep this completion from running again at the end of
                        // another animation.
                        view?.animate()?.setListener(null)
                        completion?.invoke()
                    }
                })
        }
    }
}
