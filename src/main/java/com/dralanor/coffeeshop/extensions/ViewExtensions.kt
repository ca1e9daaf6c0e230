package com.dralanor.coffeeshop.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the top padding, keeping the other paddings.
 */
fun View.setTopPadding(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}

/**
 * Sets the top margin when the view has margin layout params.
 */
fun View.setTopMargin(top: Int) {
    marginTop = top
}

var View.marginTop: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    set(value) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = value
        layoutParams = params
    }

var View.marginStart: Int
    get() = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
    set(value) {
        val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = value
        layoutParams = params
    }

/**
 * Calls action for each item of the list adapter that is on screen now, then again for the items
 * on screen each time scrolling stops.
 */
inline fun <reified T> RecyclerView.forEachVisibleItem(crossinline action: (T) -> Unit) {
    val visit = {
        val items = (adapter as? ListAdapter<*, *>)?.currentList
        val manager = layoutManager as? LinearLayoutManager
        if (items != null && manager != null) {
            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            if (first >= 0) {
                for (position in first..minOf(last, items.size - 1)) {
                    (items[position] as? T)?.let(action)
                }
            }
        }
    }
    post { visit() }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) visit()
        }
    })
}

/**
 * The same view helpers for callers that name them through this object.
 */
object ViewHelpers {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun getDrawable(view: View, @DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(view.context, drawableRes)

    @JvmStatic
    fun setTopPadding(view: View, top: Int) = view.setTopPadding(top)

    /**
     * Sets the layout width, in pixels or as MATCH_PARENT / WRAP_CONTENT.
     */
    @JvmStatic
    fun setWidth(view: View, width: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    @JvmStatic
    fun setTopMargin(view: View, top: Int) = view.setTopMargin(top)
}
