/*
 * A FrameLayout button that inflates a loading layout bound to a ButtonState. It styles the label
 * and progress indicator from XML attributes. It also swaps its background between the original
 * color and a disabled color as the enabled state changes. The original color is read at the end
 * of init from a plain ColorDrawable background; any other background is left untouched by
 * enabling.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.LoadingBinding
import app.button.ButtonState
import app.resources.ResourceIdGroupOne
import app.resources.ResourceIdGroupTwo
import app.resources.StyleableAttrs
import ui.statusbar.ContextUtils
import ui.statusbar.DimensionUtils
import ui.statusbar.resColor
import ui.statusbar.setCornerRadius
import visibility.ViewVisibility

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LoadingBinding
    /**
     * Null when the background is not a ColorDrawable; in that case setEnabled does not change the
     * background.
     */
    private val originalBackgroundColor: Int?

    private var disabledBackgroundColor = ContextUtils.color(context, ResourceIdGroupOne.disabledBackground)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        originalBackgroundColor?.let { backgroundColor ->
            setBackgroundColor(if (enabled) backgroundColor else disabledBackgroundColor)
        }
    }

    fun setDisabledBackgroundColor(color: Int) {
        disabledBackgroundColor = color
        // Reassigning the current state re-runs setEnabled, so the new disabled color applies at
        // once.
        isEnabled = isEnabled
    }

    fun setTextColor(color: Int) {
        binding.loadingText.setTextColor(color)
    }

    fun setViewModel(viewModel: ButtonState) {
        binding.setState(viewModel)
        // A null isHidden() counts as not hidden.
        ViewVisibility.setVisibilityHidden(this, viewModel.isHidden() == true)
    }

    init {
        binding = LoadingBinding.inflate(LayoutInflater.from(context), this, true)
        setCornerRadius(ContextUtils.dimen(context, ResourceIdGroupTwo.buttonCornerRadius).toFloat())
        context.obtainStyledAttributes(attrs, StyleableAttrs.loadingButton).apply {
            // Text and progress colors fall back to the primary color; the text size falls back to
            // 12 dp converted to px and is set in px units, so it is not scaled a second time.
            binding.loadingText.setTextColor(getColor(StyleableAttrs.textColor, resColor(ResourceIdGroupOne.primaryColor)))
            binding.loadingText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getDimension(StyleableAttrs.textSize, DimensionUtils.dpToPxFloat(12f))
            )
            @Suppress("DEPRECATION")
            binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(getColor(StyleableAttrs.progressColor, resColor(ResourceIdGroupOne.primaryColor)))
            // The TypedArray is recycled only after all attributes are read.
            recycle()
        }
        // Read after the superclass constructor has applied any XML background.
        originalBackgroundColor = (background as? ColorDrawable)?.color
    }
}
