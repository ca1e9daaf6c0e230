/*
 * Image view drawn through its own matrix, which is computed only in onSizeChanged. The MATRIX
 * scale type set in init makes the view use that matrix.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BottomCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ScaleType.MATRIX
    }

    // Scales the image to fill the view, keeping its bottom edge and centering it horizontally
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        val matrix = imageMatrix

        val widthAvailable = width - paddingLeft - paddingRight
        val heightAvailable = height - paddingTop - paddingBottom

        val drawable = this.drawable
        val drawableWidth = drawable?.intrinsicWidth ?: 0
        val drawableHeight = drawable?.intrinsicHeight ?: 0

        val scale: Float
        // Cross-multiplied aspect check: a drawable wider than the area scales by height,
        // otherwise by width. For example, a 200x100 image in a 100x100 area gives 200*100 >
        // 100*100, so the scale is 1.0.
        if (drawableWidth * heightAvailable > drawableHeight * widthAvailable) {
            scale = heightAvailable.toFloat() / drawableHeight
        } else {
            scale = widthAvailable.toFloat() / drawableWidth
        }

        val scaledWidth = widthAvailable / scale
        val scaledHeight = heightAvailable / scale

        // The source region is centred across the drawable and ends at its bottom: left 50 and top
        // 0 in the example. For a 100x200 image, top becomes 100.
        val left = (drawableWidth - scaledWidth) / 2
        val top = drawableHeight - scaledHeight

        matrix.setRectToRect(
            RectF(left, top, left + scaledWidth, top + scaledHeight),
            RectF(0f, 0f, widthAvailable.toFloat(), heightAvailable.toFloat()),
            Matrix.ScaleToFit.FILL
        )
        imageMatrix = matrix
    }
}
