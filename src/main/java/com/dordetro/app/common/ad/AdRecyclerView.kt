/*
 * Walks the items that a LinearLayoutManager reports as visible and calls recordImpression on
 * every CommonAdView inside them, searching nested ViewGroups depth-first. A scroll listener added
 * at construction repeats the sweep after scroll callbacks, and releaseVisibleAds is public so
 * callers can also start it directly.
 */
package com.dordetro.app.common.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dordetro.app.common.view.CommonAdView

class AdRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sweeps only while the user drags or after scrolling has stopped, so callbacks
                // during a fling (SCROLL_STATE_SETTLING) are skipped.
                if (scrollState == SCROLL_STATE_DRAGGING || scrollState == SCROLL_STATE_IDLE) {
                    releaseVisibleAds()
                }
            }
        })
    }

    /**
     * Stops at the first CommonAdView on each branch, so an ad view's own children are not
     * searched.
     */
    private fun releaseAd(view: View) {
        if (view is CommonAdView) {
            view.recordImpression()
        } else if (view is ViewGroup) {
            releaseAdsInGroup(view)
        }
    }

    private fun releaseAdsInGroup(group: ViewGroup) {
        group.children.forEach(::releaseAd)
    }

    fun releaseVisibleAds() {
        // Without a LinearLayoutManager there is no visible range to read, so nothing happens.
        val layoutManager = layoutManager as? LinearLayoutManager ?: return
        // When nothing is laid out both ends are -1, giving the range -1..-1; the filter drops
        // that negative position.
        with(layoutManager) {
            (findFirstVisibleItemPosition()..findLastVisibleItemPosition())
                .filter { it >= 0 }
                .forEach {
                    findViewByPosition(it)?.let(::releaseAd)
                }
        }
    }
}
