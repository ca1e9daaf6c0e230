/*
 * Gives a ConstraintLayout a solid rounded-rectangle background taken from XML attributes, and
 * tints that background while it is pressed. The constructor reads the attributes and passes
 * colour and radius to setCustomBackground, which installs a new ShapeDrawable. It then attaches a
 * touch listener that adds a colour filter on press and clears it on release or cancel.
 */
package com.dranotix.tickets.customui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.content.res.TypedArray
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dranotix.tickets.R

/**
 * Custom constraint layout class that simplifies background management
 */
@SuppressLint("ClickableViewAccessibility")
class ConstraintWithBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // The attributes are read and applied before recycle is called, because a TypedArray must
        // not be used once it has been recycled.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ConstraintWithBackground)
        setAttributes(attributes)
        attributes.recycle()

        // Darkens the background while pressed
        setOnTouchListener { view, event ->
            when (event.action) {
                // The filter goes on whatever drawable is the background at press time, normally
                // the one setCustomBackground last installed.
                MotionEvent.ACTION_DOWN -> {
                    (view as ConstraintWithBackground).background.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            0x77000000,
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                    view.invalidate()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    (view as ConstraintWithBackground).background.clearColorFilter()
                    view.invalidate()
                }
            }
            // Returning false leaves the event unconsumed, so the view's own touch and click
            // handling still run after the tint is changed.
            false
        }
    }

    /**
     * JvmOverloads lets Java call this with no arguments, with only a colour, or with both; the
     * defaults are opaque black and a radius of 8 pixels.
     */
    @JvmOverloads
    fun setCustomBackground(backgroundColor: Int = Color.BLACK, cornerRadius: Int = 8) {
        // RoundRectShape reads the eight values as x and y radii for the four corners, so a
        // cornerRadius of 8 gives every corner an 8 by 8 pixel arc. The two nulls mean there is no
        // inner cut-out, so the shape is filled.
        val background = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                    cornerRadius.toFloat(),
                ), null, null
            )
        )
        background.paint.color = backgroundColor
        this.background = background
    }

    private fun setAttributes(attributes: TypedArray) {
        val cornerRadius =
            attributes.getDimensionPixelSize(R.styleable.ConstraintWithBackground_cornerRadius, 8)
        setCustomBackground(
            attributes.getColor(
                R.styleable.ConstraintWithBackground_boxBackgroundColor,
                Color.BLACK
            ), cornerRadius
        )
    }
}
