package ui.statusbar

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.BoolRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MarginLayoutParamsCompat

/**
 * Set the view's width, but synchronize layout measuring by calling View.setLayoutParams on the view.
 */
fun View.setWidth(width: Int) {
    // Skipping an unchanged width avoids requesting another layout pass.
    if (layoutParams.width != width) {
        layoutParams.width = width
        setLayoutParams(layoutParams)
    }
}

/**
 * Perform the given [function] only when the view is measured with a width and height greater than zero.
 */
fun View.doOnPreDrawWhenMeasured(function: () -> Unit) {
    // A view that is already measured runs the function at once, without waiting for a draw.
    if (measuredWidth > 0 && measuredHeight > 0) {
        function()
    } else {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // Removing the listener first makes the function run only once. Returning true
                    // never cancels a frame, even while still waiting for a size.
                    viewTreeObserver.removeOnPreDrawListener(this)
                    function()
                }

                return true
            }
        })
    }
}

val View.screenY: Int
    get() = IntArray(2).also(::getLocationOnScreen)[1]

val View.windowTopInset: Int
    get() {
        // rootWindowInsets is null while detached, so this fails early with a clear message.
        if (!isAttachedToWindow) {
            throw RuntimeException("Cannot access windowTopInset if View is not attached to Window. Call this method from method View.onAttachedToWindow()")
        }

        return rootWindowInsets.stableInsetTop
    }

val View.windowX: Int
    get() = IntArray(2).also(::getLocationInWindow)[0]

val View.windowY: Int
    get() = IntArray(2).also(::getLocationInWindow)[1]

fun View.increaseTouchArea(dp: Int) {
    // This throws if the view has no parent or its parent is not a View. The parent takes a single
    // delegate, so this replaces any delegate set earlier for a sibling.
    val parent = parent as View
    // Posting defers the hit rect until after the pending layout, so it reflects the view's final
    // bounds.
    parent.post {
        val touchableArea = Rect()
        getHitRect(touchableArea)
        val padding = dp
        // Each edge grows by the value as given. A value of 10 turns a 40x40 hit rect into 60x60.
        touchableArea.top -= padding
        touchableArea.bottom += padding
        touchableArea.left -= padding
        touchableArea.right += padding
        parent.touchDelegate = TouchDelegate(touchableArea, this)
    }
}

/**
 * Returns the measured width of the view plus its start and end margins if set.
 */
fun View.measuredWidthWithMargins(): Int {
    val width = measuredWidth

    var marginStart = 0
    var marginEnd = 0

    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        marginStart = MarginLayoutParamsCompat.getMarginStart(it)
        marginEnd = MarginLayoutParamsCompat.getMarginEnd(it)
    }

    return width + marginStart + marginEnd
}

/**
 * Returns the boolean resource of the given [id].
 */
fun View.resBool(@BoolRes id: Int): Boolean = context.boolResource(id)

/**
 * Returns the color resource of the given [id].
 */
fun View.resColor(@ColorRes id: Int): Int = context.colorResource(id)

/**
 * Returns the dimension resource of the given [id].
 */
fun View.resDimen(@DimenRes id: Int): Int = context.dimenResource(id)

/**
 * Returns the drawable resource of the given [id].
 */
fun View.resDrawable(@DrawableRes id: Int): Drawable = context.drawableResource(id)

/**
 * Uniformly scales a view by the [scaling factor][amount].
 *
 * @param amount The new scale value
 * @param pivotX The x-coordinate of the scale center, in pixels (defaults to half the view's width)
 * @param pivotY The y-coordinate of the scale center, in pixels (defaults to half the view's height)
 */
fun View.scale(
    amount: Float,
    pivotX: Float = width.toFloat() / 2,
    pivotY: Float = height.toFloat() / 2
) {
    // The default pivots are read at call time, so they are 0 before the view has been laid out.
    this.pivotX = pivotX
    this.pivotY = pivotY
    scaleX = amount
    scaleY = amount
}

/**
 * Sets a rounded outline on the view with the given radius.
 */
fun View.setCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // The outline is rebuilt from the current size each time, so it follows resizes.
            view?.let { v ->
                outline?.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
    }

    // Clipping is needed for child content to follow the rounded outline, not just the shadow.
    clipToOutline = true
}

/**
 * Same as [View.setVisibility(View.GONE)][View.setVisibility].
 *
 * @see setVisible
 */
fun View.setGone() {
    visibility = View.GONE
}

/**
 * Sets the view's gravity
 */
fun View.setGravity(gravity: Int) {
    // Other layout param types are left unchanged.
    when (val layoutParams = layoutParams) {
        is FrameLayout.LayoutParams -> {
            layoutParams.gravity = gravity
            setLayoutParams(layoutParams)
        }
        is LinearLayout.LayoutParams -> {
            layoutParams.gravity = gravity
            setLayoutParams(layoutParams)
        }
        is CoordinatorLayout.LayoutParams -> {
            layoutParams.gravity = gravity
            setLayoutParams(layoutParams)
        }
    }
}

/**
 * Set the view's height, but synchronize layout measuring by calling View.setLayoutParams on the view.
 */
fun View.setHeight(height: Int) {
    if (layoutParams.height != height) {
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }
}

/**
 * @param marginBottom sets the [bottom margin][ViewGroup.MarginLayoutParams.bottomMargin] to this value.
 */
fun View.setMarginBottom(marginBottom: Int) {
    updateMarginParams {
        bottomMargin = marginBottom
    }
}

private fun View.updateMarginParams(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    // This does nothing when the params are null or carry no margins.
    val layoutParams = layoutParams as? ViewGroup.MarginLayoutParams

    layoutParams?.let { params ->
        block(params)
        setLayoutParams(params)
    }
}

/**
 * @param marginTop sets the [top margin][ViewGroup.MarginLayoutParams.topMargin] to this value.
 */
fun View.setMarginTop(marginTop: Int) {
    updateMarginParams {
        topMargin = marginTop
    }
}

fun View.setMarginsHorizontal(horizontal: Int) {
    updateMarginParams {
        // Start and end follow the layout direction, so they swap sides in right-to-left layouts.
        setMarginStart(horizontal)
        setMarginEnd(horizontal)
    }
}

fun View.setMarginsVertical(vertical: Int) {
    updateMarginParams {
        topMargin = vertical
        bottomMargin = vertical
    }
}

/**
 * @param horizontal set both [left][setPaddingLeft] and [right][setPaddingRight] values to this dimension.
 */
fun View.setPaddingHorizontal(horizontal: Int) {
    setPadding(
            horizontal,
            paddingTop,
            horizontal,
            paddingBottom
    )
}

/**
 * @param right sets the [right padding][setPaddingRight] to this value.
 */
fun View.setPaddingRight(right: Int) {
    setPadding(
        paddingLeft,
        paddingTop,
        right,
        paddingBottom,
        )
}

/**
 * @param top sets the [top padding][setPaddingTop] to this value.
 */
fun View.setPaddingTop(top: Int) {
    setPadding(
            paddingLeft,
            top,
            paddingRight,
            paddingBottom
    )
}

/**
 * Calls [View.setVisibility(View.VISIBLE)][View.setVisibility].
 *
 * @see setGone
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}
