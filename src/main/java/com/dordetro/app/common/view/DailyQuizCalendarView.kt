/*
 * Builds a tilted two-label tile. The field initializer inflates the binding into this layout. The
 * init block then reads the two label text sizes from the view's styled attributes and rotates the
 * whole view by -10 degrees. The view model is supplied later through setViewModel, which hands it
 * to the binding.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import core.Styleable
import databinding.DailyQuizCalendarViewBinding
import quiz.DailyQuizViewModel
import ui.Dimensions

/**
 * [ConstraintLayout] wrapping [DailyQuizCalendarViewBinding], rotating its
 * content and reading the text sizes of its labels from its attributes.
 **/
class DailyQuizCalendarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = DailyQuizCalendarViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            Styleable.DailyQuizCalendarView,
        )
        // Styleable indices 1 and 0 select each label's attribute. Missing attributes fall back to
        // 15 and 66 passed through Dimensions.toPxFloat. COMPLEX_UNIT_PX applies the result as raw
        // pixels with no further scaling.
        binding.monthAndDay.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimension(
                1,
                Dimensions.toPxFloat(15),
            ),
        )
        binding.dayOfMonth.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typedArray.getDimension(
                0,
                Dimensions.toPxFloat(66),
            ),
        )
        typedArray.recycle()
        rotation = -10f
    }

    fun setViewModel(viewModel: DailyQuizViewModel) {
        binding.viewModel = viewModel
    }
}
