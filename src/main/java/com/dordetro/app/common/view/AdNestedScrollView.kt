/*
 * Scroll view that gathers every CommonAdBannerView nested anywhere beneath it once inflation
 * finishes. On each layout pass and scroll change it checks the gathered banners and calls
 * recordImpression on each one that has no ads shown yet, still shows its shimmer and is at least
 * partly visible. The list is refreshed only by findBannerViews, so banners added after inflation
 * are not checked until it is called again.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

open class AdNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private val bannerViews = mutableListOf<CommonAdBannerView>()

    /**
     * Depth-first walk: a banner is added without searching inside it, and any other ViewGroup is
     * searched recursively.
     */
    private fun collectBannerViews(group: ViewGroup, list: MutableList<CommonAdBannerView>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            when (child) {
                is CommonAdBannerView -> list.add(child)
                is ViewGroup -> collectBannerViews(child, list)
            }
        }
    }

    fun findBannerViews() {
        bannerViews.clear()
        collectBannerViews(this, bannerViews)
    }

    fun loadVisibleBanners() {
        for (bannerView in bannerViews) {
            if (!bannerView.adsShown && bannerView.isShimmerShown) {
                val hitRect = Rect()
                getHitRect(hitRect)
                if (bannerView.getLocalVisibleRect(hitRect)) {
                    bannerView.recordImpression()
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findBannerViews()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        loadVisibleBanners()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        loadVisibleBanners()
    }
}
