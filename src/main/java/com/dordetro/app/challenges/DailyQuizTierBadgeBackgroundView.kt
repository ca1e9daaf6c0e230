/*
 * Draws the image normally and, when fill is false, erases a rounded rectangle inset from every
 * edge, so only a thin ring of the image stays visible around a transparent centre.
 */
package com.dordetro.app.challenges

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ResourceIdGroupTwo
import ui.statusbar.DimensionUtils
import ui.statusbar.dimenResource

class DailyQuizTierBadgeBackgroundView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatImageView(context, attrs, defStyleAttr) {
    private val clearPaint: Paint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private val inset = DimensionUtils.dpToPxFloat(2f)
    private val cornerRadius = context.dimenResource(ResourceIdGroupTwo.tier_badge_corner_radius).toFloat()
    var fill: Boolean = true

    init {
        // A software layer gives this view its own bitmap, so the CLEAR paint erases only this
        // view's pixels and leaves a see-through hole rather than a dark one.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The hole is punched only after the full image is drawn, so the ring is whatever the
        // image shows in that inset strip.
        if (fill) return
        // Clears an inset rounded area so only the outer border stays visible
        with(canvas) {
            val left = inset
            val top = inset
            val right = width - inset
            val bottom = height - inset
            val rx = cornerRadius
            val ry = cornerRadius
            drawRoundRect(left, top, right, bottom, rx, ry, clearPaint)
        }
    }
}
