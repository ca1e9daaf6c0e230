/*
 * A fixed-height toolbar that inflates an icon-and-label layout bound to a NavigationBarItem. It
 * colors its background, title and start icon from XML attributes. Its height is 48 dp plus the
 * window's top inset, applied each time it is attached, with a 3 dp elevation.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconLabelBinding
import app.resources.ResourceIdGroupOne
import app.resources.StyleableAttrs
import app.ui.cell.NavigationBarItem
import ui.statusbar.DimensionUtils
import ui.statusbar.resColor
import ui.statusbar.setHeight
import ui.statusbar.windowTopInset

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: IconLabelBinding = IconLabelBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inset is read at attach time, so the toolbar grows by exactly the top inset and its
        // content sits below it.
        setHeight(DimensionUtils.dpToPx(48) + windowTopInset)
    }

    fun setViewModel(viewModel: NavigationBarItem) {
        binding.setViewModel(viewModel)
    }

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.toolbarView).apply {
            setBackgroundColor(getColor(StyleableAttrs.toolbarBackgroundColor, resColor(ResourceIdGroupOne.primaryColor)))
            // The same foreground attribute sets both title and icon, but when it is absent each
            // falls back to its own color resource.
            binding.labelText.setTextColor(
                getColor(StyleableAttrs.toolbarForegroundColor, resColor(ResourceIdGroupOne.toolbarTitleColor))
            )
            binding.startIcon.imageTintList = ColorStateList.valueOf(
                getColor(StyleableAttrs.toolbarForegroundColor, resColor(ResourceIdGroupOne.toolbarIconColor))
            )
            // Elevation is set once here, after the attribute reads.
            elevation = DimensionUtils.dpToPxFloat(3f)
            recycle()
        }
    }
}
