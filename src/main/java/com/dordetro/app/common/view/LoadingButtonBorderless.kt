/*
 * A borderless loading button that inflates a layout bound to a ButtonState. A single tint taken
 * from the textColor attribute, or from the primary color, colors the title and the icon. That
 * tint is also the progress indicator's default color. The label size falls back to 12 dp given in
 * px.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import app.button.ButtonState
import app.databinding.LoadingBinding2
import app.resources.ResourceIdGroupOne
import app.resources.StyleableAttrs
import ui.statusbar.DimensionUtils
import ui.statusbar.resColor
import visibility.ViewVisibility

class LoadingButtonBorderless @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LoadingBinding2

    fun setViewModel(viewModel: ButtonState) {
        binding.setViewModel(viewModel)
        // Visibility follows the state's isHidden() result directly, not a null-checked value.
        ViewVisibility.setVisibilityHidden(this, viewModel.isHidden())
    }

    init {
        binding = LoadingBinding2.inflate(LayoutInflater.from(context), this, true).apply {
            context.obtainStyledAttributes(attrs, StyleableAttrs.loadingButtonBorderless).apply {
                val tintColor = getColor(StyleableAttrs.textColor, resColor(ResourceIdGroupOne.primaryColor))
                titleView.setTextColor(tintColor)
                titleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimension(StyleableAttrs.textSize, DimensionUtils.dpToPxFloat(12f))
                )

                // The drawable is mutated before tinting so the tint stays on this view's copy;
                // the layout must supply a drawable, since a null one would throw here.
                imageView.drawable.mutate().also { drawable ->
                    DrawableCompat.setTint(drawable, tintColor)
                }

                @Suppress("DEPRECATION")
                progressBar.indeterminateTintList =
                    ColorStateList.valueOf(getColor(StyleableAttrs.progressColor, tintColor))

                recycle()
            }
        }
    }
}
