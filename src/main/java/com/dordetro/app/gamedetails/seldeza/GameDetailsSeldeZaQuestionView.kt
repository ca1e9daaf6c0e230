/*
 * Shows one question screen as a horizontal list of answer choices plus loading, error,
 * answer-confirmation and closed panels, switching between them with animations. setViewModel
 * binds a QuestionScreen and hands its state to applyState, which calls one show method per
 * QuestionState. Each show method toggles the five panels and reads currentState, which still
 * holds the previous state at that point, to pick a transition such as sliding the choices in or
 * swapping a confirmed choice view between panels. Posted animations run after the next layout
 * pass so sizes and positions are set, and panel animations are cancelled whenever a view model is
 * bound.
 */
package com.dordetro.app.gamedetails.seldeza

import adapter.GenericViewModelAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dralanor.scratch.core.event.SubscriptionGroup
import app.databinding.LottieCardBinding
import app.databinding.SeldeZaAnswerChoiceBinding3
import app.ui2.AdapterExtensionsKt
import app.button2.QuestionScreen
import app.button2.QuestionState
import app.resources.ResourceIdTable
import ui.statusbar.setGone
import ui.statusbar.setVisible
import ui.statusbar.windowX
import ui.statusbar.windowY
import visibility.ViewVisibility

class GameDetailsSeldeZaQuestionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
),
    DefaultLifecycleObserver {
    /**
     * Inflated with attachToParent true, so the card layout becomes this view's child; every panel
     * getter below reaches into this one binding.
     */
    private val binding = LottieCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The old group is cancelled and replaced on every setViewModel call, and cancelled again in
     * onDestroy.
     */
    private var pendingCancelable = SubscriptionGroup()
    /**
     * Null means nothing has been applied since the last reset; applyState compares against it to
     * skip repeats, and the show methods read it as the previous state.
     */
    private var currentState: QuestionState? = null

    private val choicesRecyclerView: RecyclerView get() = binding.badgeBinding.recyclerView
    private val loadingView get() = binding.animationView
    private val answerConfirmationRoot get() = binding.statsBinding.rootLayout
    private val closedRoot get() = binding.contentBinding.root
    private val errorRoot get() = binding.buttonBinding.root

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
        clipChildren = false
        // Horizontal and not reversed, so scrollBy and choicesScrollX below work along the x axis.
        choicesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        choicesRecyclerView.adapter = GenericViewModelAdapter<Any>(ResourceIdTable.viewModel)
        // Starts with only the loading view visible and currentState null.
        resetViews()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pendingCancelable.cancel()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
    }

    /**
     * Hands the scroll to runOnNextItemInserted and, inside that callback, posts it so it runs
     * after the pending layout pass; does nothing when no adapter is set.
     */
    fun scrollChoicesBy(scrollDistance: Int) {
        val adapter = choicesRecyclerView.adapter ?: return
        AdapterExtensionsKt.runOnNextItemInserted(adapter) {
            choicesRecyclerView.post {
                choicesRecyclerView.scrollBy(scrollDistance, 0)
            }
        }
    }

    /**
     * Current horizontal scroll offset of the choice list in pixels.
     */
    val choicesScrollX get() = choicesRecyclerView.computeHorizontalScrollOffset()

    fun setViewModel(viewModel: QuestionScreen) {
        // A different screen resets to loading with currentState null, so its state is applied
        // with no transition from the old screen; rebinding an equal screen keeps currentState so
        // a new state animates from the previous one.
        if (viewModel != binding.viewModel) {
            resetViews()
        }
        binding.viewModel = viewModel
        pendingCancelable.cancel()
        pendingCancelable = SubscriptionGroup()
        // Stops running animations on the five panels so the new state starts from their current
        // values.
        cancelAnimations()
        applyState(viewModel.state)
    }

    private fun applyState(state: QuestionState) {
        // A repeated state returns here without touching visibility or currentState.
        if (state == currentState) return

        when (state) {
            QuestionState.LOADING -> showLoading()
            QuestionState.ERROR -> showError()
            QuestionState.QUESTION_OPEN -> showQuestionOpen()
            QuestionState.QUESTION_ANSWER_CONFIRMATION -> showAnswerConfirmation()
            QuestionState.QUESTION_CLOSED -> showClosed()
            else -> Unit
        }

        // Assigned only after the show method ran, because each show method uses the old value to
        // choose its transition; states the when does not match are still stored.
        currentState = state
    }

    // Shows only the loading view and forgets the previous state
    private fun resetViews() {
        loadingView.setVisible()
        choicesRecyclerView.setGone()
        answerConfirmationRoot.setGone()
        closedRoot.setGone()
        errorRoot.setGone()
        currentState = null
    }

    // Loading

    private fun showLoading() {
        ViewVisibility.setVisibilityAnimated(loadingView, true)
        ViewVisibility.setVisibilityAnimated(choicesRecyclerView, false)
        ViewVisibility.setVisibilityAnimated(answerConfirmationRoot, false)
        ViewVisibility.setVisibilityAnimated(closedRoot, false)
        ViewVisibility.setVisibilityAnimated(errorRoot, false)
    }

    // Error

    private fun showError() {
        ViewVisibility.setVisibilityAnimated(loadingView, false)
        ViewVisibility.setVisibilityAnimated(errorRoot, true)
        ViewVisibility.setVisibilityAnimated(choicesRecyclerView, false)
        ViewVisibility.setVisibilityAnimated(answerConfirmationRoot, false)
        ViewVisibility.setVisibilityAnimated(closedRoot, false)
    }

    // Question Open

    private fun showQuestionOpen() {
        ViewVisibility.setVisibilityAnimated(loadingView, false)
        ViewVisibility.setVisibilityAnimated(errorRoot, false)
        ViewVisibility.setVisibilityAnimated(answerConfirmationRoot, false)
        ViewVisibility.setVisibilityAnimated(closedRoot, false)
        when (currentState) {
            // From LOADING the list is shown directly, then slid in; the post waits for layout so
            // measuredWidth is known.
            QuestionState.LOADING -> {
                choicesRecyclerView.visibility = VISIBLE
                choicesRecyclerView.post {
                    slideInChoices(choicesRecyclerView)
                }
            }
            // Coming back from confirmation, the list fades in while the confirmed choice slides
            // back.
            QuestionState.QUESTION_ANSWER_CONFIRMATION -> {
                choicesRecyclerView.post {
                    animateChoicesFadeIn(choicesRecyclerView, this)
                }
            }
            else -> ViewVisibility.setVisibilityAnimated(choicesRecyclerView, true)
        }
    }

    private fun animateChoicesFadeIn(recyclerView: RecyclerView, view: GameDetailsSeldeZaQuestionView) {
        recyclerView.visibility = VISIBLE
        // Starts fully transparent, and the fade to 1 begins 150 ms later.
        recyclerView.alpha = 0f
        val confirmedChoiceView = view.binding.statsBinding.answerChoiceView
        val returnChoiceView = view.findChildChoice(confirmedChoiceView)
        view.animateChoiceSwap(confirmedChoiceView, returnChoiceView, animateVertical = false)
        recyclerView.animate()
            .alpha(1f)
            .setStartDelay(150)
            .start()
    }

    private fun slideInChoices(recyclerView: RecyclerView) {
        // A 1080 px wide list starts at translationX 1080, one full width to the right, and
        // decelerates to 0.
        recyclerView.translationX = recyclerView.measuredWidth.toFloat()
        recyclerView.animate()
            .translationX(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * Returns the passed view only when it is currently one of the list's attached children,
     * otherwise null, which makes animateChoiceSwap skip.
     */
    private fun findChildChoice(confirmedChoiceView: GameDetailsSeldeZaAnswerChoiceView): GameDetailsSeldeZaAnswerChoiceView? {
        for (i in 0 until choicesRecyclerView.childCount) {
            val child = choicesRecyclerView.getChildAt(i) as? GameDetailsSeldeZaAnswerChoiceView
            if (child == confirmedChoiceView) return child
        }
        return null
    }

    // Animation Helpers

    private fun cancelAnimations() {
        // Only the panels' own animators are cancelled; animators on choice views inside them keep
        // running.
        loadingView.animate().cancel()
        choicesRecyclerView.animate().cancel()
        answerConfirmationRoot.animate().cancel()
        closedRoot.animate().cancel()
        errorRoot.animate().cancel()
    }

    private fun animateChoiceSwap(
        confirmedChoiceView: GameDetailsSeldeZaAnswerChoiceView?,
        returnChoiceView: GameDetailsSeldeZaAnswerChoiceView?,
        animateVertical: Boolean,
    ) {
        // Both views are needed; with either null nothing moves.
        if (confirmedChoiceView == null || returnChoiceView == null) return

        // With confirmed windowX 300 and return windowX 100, dx is 200, so the return view starts
        // 200 px right, over the confirmed one, and both slide 200 px in 700 ms, the confirmed one
        // leftward.
        val dx = (confirmedChoiceView.windowX - returnChoiceView.windowX).toFloat()
        val dy = (confirmedChoiceView.windowY - returnChoiceView.windowY).toFloat()

        // Set starting position: incoming view at the OUTGOING view's location
        returnChoiceView.translationX = dx
        // Without animateVertical only the x offset is set, yet translationY is still animated to
        // 0 below.
        if (animateVertical) returnChoiceView.translationY = dy

        // Animate incoming view to its resting position
        returnChoiceView.animate()
            .translationX(0f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(700)
            .start()

        // Moves opposite the incoming view; its end action puts it back at zero translation so it
        // sits in its own layout slot again.
        confirmedChoiceView.animate()
            .translationX(-dx)
            .translationY(if (animateVertical) -dy else 0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(700)
            .withEndAction { resetTranslation(confirmedChoiceView) }
            .start()
    }

    private fun resetTranslation(view: View) {
        view.translationX = 0f
        view.translationY = 0f
    }

    // Answer Confirmation

    private fun showAnswerConfirmation() {
        ViewVisibility.setVisibilityAnimated(loadingView, false)
        ViewVisibility.setVisibilityAnimated(errorRoot, false)
        ViewVisibility.setVisibilityAnimated(closedRoot, false)
        ViewVisibility.setVisibilityAnimated(choicesRecyclerView, false)
        ViewVisibility.setVisibilityAnimated(answerConfirmationRoot, true)

        // Only the open-to-confirmation change animates; from other states the panels just switch.
        if (currentState == QuestionState.QUESTION_OPEN) {
            val statsBinding = binding.statsBinding
            post {
                // Posted so the confirmation panel is laid out before window positions are read.
                animateAnswerChoices(this, statsBinding)
            }
        }
    }

    private fun animateAnswerChoices(
        view: GameDetailsSeldeZaQuestionView,
        statsBinding: SeldeZaAnswerChoiceBinding3,
    ) {
        // Find the confirmed choice in the recycler view
        val confirmedChoiceView = view.binding.statsBinding.answerChoiceView
        val returnChoiceView = view.findChildChoice(confirmedChoiceView)

        // The argument order is the reverse of animateChoicesFadeIn, so here the stats-side choice
        // starts at the list child's position and settles in its own slot.
        view.animateChoiceSwap(returnChoiceView, confirmedChoiceView, animateVertical = false)
        // Animate the stats side
        statsBinding.animationView.alpha = 0f
        // The stats animation and icon fade in after 400 ms, partway through the 700 ms swap.
        statsBinding.animationView.animate().alpha(1f).setStartDelay(400).start()
        statsBinding.iconView.alpha = 0f
        statsBinding.iconView.animate().alpha(1f).setStartDelay(400).start()
    }

    // Closed

    private fun showClosed() {
        ViewVisibility.setVisibilityAnimated(loadingView, false)
        ViewVisibility.setVisibilityAnimated(errorRoot, false)
        ViewVisibility.setVisibilityAnimated(closedRoot, true)
        ViewVisibility.setVisibilityAnimated(choicesRecyclerView, false)
        ViewVisibility.setVisibilityAnimated(answerConfirmationRoot, false)
        // Only confirmation-to-closed animates, and it is the one swap that includes the vertical
        // offset.
        if (currentState == QuestionState.QUESTION_ANSWER_CONFIRMATION) {
            closedRoot.post {
                animateConfirmedChoiceLater(this)
            }
        }
    }

    private fun animateConfirmedChoiceLater(view: GameDetailsSeldeZaQuestionView) {
        val confirmedChoice = view.binding.statsBinding.answerChoiceView
        val returnChoice = view.binding.contentBinding.rightPanel.answerChoiceView
        // The right panel's choice starts at the stats choice's position on both axes and settles
        // in place.
        view.animateChoiceSwap(confirmedChoice, returnChoice, true)
    }
}
