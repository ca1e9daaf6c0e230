/*
 * Shows a team's predicted share as a percentage header, inflating a bound layout into itself.
 * Implementing (Int) -> Unit lets the view itself be passed wherever an Int callback is expected,
 * with invoke setting the text.
 */
package com.dordetro.app.challenges.predictor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PageHeaderBinding
import feed.predictor.PredictorItemProperties

class PredictorWinnerTeam @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    (Int) -> Unit {

    private val binding = PageHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPercentageText(percent: Int) {
        binding.titleView.text = "$percent%"
    }

    override fun invoke(percent: Int) {
        setPercentageText(percent)
    }

    fun setViewModel(winnerTeamViewModel: PredictorItemProperties) {
        binding.setViewModel(winnerTeamViewModel)
        // A missing text colour falls back to 0, which as an ARGB colour is fully transparent.
        binding.titleView.setTextColor(winnerTeamViewModel.percentage.textColor?.intValue ?: 0)
    }
}
