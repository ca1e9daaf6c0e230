/*
 * Shows one answer choice by rebuilding its only child from a Choice each time a model is set. A
 * player choice gets a centred card that wraps its height, is 100dp wide and has 8dp side margins;
 * a simple choice gets a centred card 150dp wide. The choice's answerId is kept so that two views
 * showing the same answer compare equal.
 */
package com.dordetro.app.gamedetails.seldeza

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.button2.Choice
import app.button2.ChoiceType
import app.databinding.FrameItemBinding
import app.databinding.InflatableBinding
import ui.statusbar.dpToPx
import ui.statusbar.setGravity
import ui.statusbar.setHeight
import ui.statusbar.setMarginsHorizontal
import ui.statusbar.setWidth

@StabilityInferred(parameters = 0)
class GameDetailsSeldeZaAnswerChoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // region Member Variables

    private var answerId: String? = null

    // endregion

    // region Overrides

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Any other type, subclasses included, is never equal to this view.
        val that = other as? GameDetailsSeldeZaAnswerChoiceView ?: return false

        // Two views that have not yet been given a model both hold null and so compare equal.
        return answerId == that.answerId
    }

    override fun hashCode(): Int {
        // Every instance returns the same hash, which stays consistent with equals; hash-based
        // collections then tell views apart only through equals on answerId.
        return javaClass.hashCode()
    }

    // endregion

    fun setViewModel(viewModel: Choice) {
        // Clears the previous binding so a reused view never stacks two cards.
        removeAllViews()

        answerId = viewModel.answerId

        // Any type other than PLAYER or SIMPLE_CHOICE leaves the view empty, because the children
        // were already removed.
        when (viewModel.type) {
            ChoiceType.PLAYER -> {
                FrameItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
                    root.setGravity(Gravity.CENTER)

                    root.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    root.setMarginsHorizontal(dpToPx(8))
                    root.setWidth(dpToPx(100))

                    this.setViewModel(viewModel.playerChoice)

                    // Applies the bound values now instead of on the next frame, so the card is
                    // filled before it is measured.
                    executePendingBindings()
                }
            }
            ChoiceType.SIMPLE_CHOICE -> {
                InflatableBinding.inflate(LayoutInflater.from(context), this, true).apply {
                    root.setGravity(Gravity.CENTER)
                    root.setWidth(dpToPx(150))

                    this.setViewModel(viewModel.simpleChoice)

                    executePendingBindings()
                }
            }
            else -> { }
        }
    }
}
