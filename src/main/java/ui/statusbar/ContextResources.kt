/*
 * Extension helpers on Context that read colour, dimension, integer, boolean and drawable
 * resources. The file also holds dp-to-pixel conversion through DimensionUtils, a guard that runs
 * a block only when two values are non-null, and a short haptic tick.
 */
package ui.statusbar

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.content.ContextCompat

/** Resource and device helpers used by the views. */

fun Context.boolResource(id: Int): Boolean = resources.getBoolean(id)

fun Context.colorResource(id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Gives the same colour as colorResource. dimenResource, dimenPx and dimensionOf likewise all give
 * the same rounded pixel size.
 */
fun Context.colorOf(id: Int): Int = ContextCompat.getColor(this, id)

fun Context.dimenResource(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.dimenPx(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.dimensionOf(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.integerResource(id: Int): Int = resources.getInteger(id)

/**
 * ContextCompat may return null, which becomes Resources.NotFoundException, so callers always get
 * a non-null Drawable.
 */
fun Context.drawableResource(id: Int): Drawable =
    ContextCompat.getDrawable(this, id) ?: throw Resources.NotFoundException("drawable $id")

/** dp to pixels with the display density. */
fun dpToPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

val Int.dp: Int get() = DimensionUtils.dpToPx(this)

/** Runs block with both values when neither is null. */
inline fun <A, B, R> letBoth(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null

/** A short tick, as list focus changes. */
fun Vibrator.vibrateTick() {
    if (!hasVibrator()) return
    // Android Q and later play the predefined tick effect; older versions fall back to a 10 ms
    // one-shot vibration.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
    } else {
        @Suppress("DEPRECATION")
        vibrate(10L)
    }
}

/**
 * A null vibrator does nothing.
 */
fun vibrateFeedback(vibrator: Vibrator?) {
    vibrator?.vibrateTick()
}
