/*
 * Fills the view with its drawable at one uniform scale, cropping from the left or the bottom so
 * the top-right corner stays aligned. onSizeChanged builds the image matrix, and setImageDrawable
 * reruns it for each new image.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopRightImageView : AppCompatImageView {
    @JvmOverloads
    constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = -1) : super(
        context,
        set,
        defStyleAttr
    ) {
        // Only the MATRIX scale type makes the view draw with the imageMatrix set in
        // onSizeChanged.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Passing 0,0 as the old size gets past the unchanged-size check even when the view keeps
        // its size.
        onSizeChanged(width, height, 0, 0)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w == oldw && h == oldh) return
        val drawable: Drawable = drawable ?: return
        val scale: Float
        var offsetX = 0f
        var offsetY = 0f
        // Image wider than the view: fit height and shift left so right edges meet, e.g. 200x100
        // in 100x100 gives scale 1, offsetX -100. Otherwise fit width and keep top edges
        // aligned.
        if (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat() > w / h.toFloat()) {
            scale = h / drawable.intrinsicHeight.toFloat()
            offsetX = w - drawable.intrinsicWidth * scale
        } else {
            // Narrower image: for example, 100x200 in 100x100 gives scale 1, and the lower 100
            // pixels are cropped.
            scale = w / drawable.intrinsicWidth.toFloat()
            offsetY = 0f
        }
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(offsetX, offsetY)
        imageMatrix = matrix
    }
}
