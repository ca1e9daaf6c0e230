/*
 * Inflates the snackbar layout into a FrameLayout used as a Material snackbar's content view. Both
 * ContentViewCallback animation hooks are empty, so the content runs no enter or exit animation of
 * its own.
 */
package com.dordetro.app.common.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.dordetro.app.R
import com.google.android.material.snackbar.ContentViewCallback
import ui.statusbar.dp

@StabilityInferred(parameters = 1)
class HabsSnackbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentViewCallback {
    init {
        View.inflate(context, R.layout.snackbar_layout, this)
        // With clipping off, the inflated children can draw into the 16dp side and bottom padding
        // and the 6dp top padding.
        clipToPadding = false
        clipChildren = false
        val edges = 16.dp
        setPadding(edges, 6.dp, edges, edges)
    }

    /* Overridden by `ContentViewCallback`. No operation required. */
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    /* Overridden by `ContentViewCallback`. No operation required. */
    override fun animateContentOut(delay: Int, duration: Int) {
    }
}
