/*
 * Shows a previous button, an "n of m" label and a next button, and steers one ViewPager at a
 * time. setViewPager detaches the wrapper listener from the pager followed before, then attaches a
 * new one. That wrapper refreshes the row and forwards only onPageSelected to the caller.
 */
package com.dranotix.tickets.customui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dranotix.tickets.R

/**
 * Previous / "n of m" / next row under a ViewPager. [setViewPager] moves it to another pager; the
 * given listener hears every page change of the pager it follows.
 */
class TmxPageNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val previous = Button(context).apply { text = "<" }
    private val next = Button(context).apply { text = ">" }
    private val pageIndicator = TextView(context).apply { gravity = Gravity.CENTER }
    private var viewPager: ViewPager? = null
    /**
     * Kept so the next setViewPager can remove it from the old pager.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(previous)
        // Zero width with weight 1 lets the label fill the space between the buttons.
        addView(pageIndicator, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(next)
        // Steps by one page; at the ends the buttons are disabled by update.
        previous.setOnClickListener { viewPager?.let { it.currentItem = it.currentItem - 1 } }
        next.setOnClickListener { viewPager?.let { it.currentItem = it.currentItem + 1 } }
    }

    fun setViewPager(pager: ViewPager, startPosition: Int, listener: ViewPager.OnPageChangeListener) {
        val oldListener = pageListener
        if (oldListener != null) viewPager?.removeOnPageChangeListener(oldListener)
        val ownListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                update(position)
                listener.onPageSelected(position)
            }
        }
        viewPager = pager
        pageListener = ownListener
        pager.addOnPageChangeListener(ownListener)
        // onPageSelected fires only when the item changes, so the row is refreshed explicitly
        // below, reading the pager's own current item.
        pager.currentItem = startPosition
        update(pager.currentItem)
    }

    private fun update(position: Int) {
        val count = viewPager?.adapter?.count ?: 0
        pageIndicator.text = context.getString(R.string.tickets_page_of, position + 1, count)
        // E.g. 5 pages at position 0 give "1 of 5" with only next enabled; with no adapter the
        // count is 0 and both are disabled.
        previous.isEnabled = position > 0
        next.isEnabled = position < count - 1
    }
}
