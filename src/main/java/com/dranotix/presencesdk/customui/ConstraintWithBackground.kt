/*
 * A ConstraintLayout whose background is a filled rounded rectangle, set from XML attributes or in
 * code, and darkened while the view is pressed. The constructor reads the styled attributes and
 * passes them to setCustomBackground, then installs a touch listener. That listener tints and
 * clears whichever drawable is the current background, so it relies on a background having been
 * set first.
 */
package com.dranotix.presencesdk.customui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.dranotix.presencesdk.R

@SuppressLint("ClickableViewAccessibility")
class ConstraintWithBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
):
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ConstraintWithBackground
        )
        setAttributes(typedArray)
        // The TypedArray is recycled once setAttributes has read both values, because nothing
        // reads it afterwards.
        typedArray.recycle()
        // Pressed feedback: darkens the rounded background on ACTION_DOWN and removes the tint on
        // ACTION_UP or ACTION_CANCEL.
        setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The cast holds only while this listener stays attached to a
                        // ConstraintWithBackground.
                        val viewGroup: ViewGroup = v as ConstraintWithBackground
                        val background: Drawable = viewGroup.background
                        // SRC_ATOP draws the tint only over pixels the background already paints,
                        // so just the rounded shape darkens and not its corners.
                        background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0x77000000, BlendModeCompat.SRC_ATOP)
                        viewGroup.invalidate()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        val viewGroup: ViewGroup = v as ConstraintWithBackground
                        val background = viewGroup.background
                        background.clearColorFilter()
                        viewGroup.invalidate()
                    }
                }
                // Returning false leaves the event unconsumed, so the view's normal press and
                // click handling still runs.
                return false
            }
        })
    }

    private fun setAttributes(typedArray: TypedArray) {
        // If the attributes are absent, the fallbacks match the defaults of setCustomBackground.
        val cornerRadius = typedArray.getDimensionPixelSize(
            R.styleable.ConstraintWithBackground_cornerRadius,
            8
        )
        val backgroundColor = typedArray.getColor(
            R.styleable.ConstraintWithBackground_boxBackgroundColor,
            0xff000000.toInt()
        )
        setCustomBackground(backgroundColor, cornerRadius)
    }

    @JvmOverloads
    fun setCustomBackground(backgroundColor: Int = 0xff000000.toInt(), cornerRadius: Int = 8) {
        // RoundRectShape takes an x and a y radius for each of the four corners, so eight equal
        // values round every corner alike; the null inset keeps the shape solid.
        val r = cornerRadius.toFloat()
        val shape = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(r, r, r, r, r, r, r, r),
                null,
                null
            )
        )
        shape.paint.color = backgroundColor
        // Assigning a new drawable also discards any tint left by the touch listener, because the
        // new shape starts with no colour filter.
        background = shape
    }

}
