/*
 * Medium-rectangle ad slot in which one fixed layout supplies the container, shimmer and title
 * views that CommonAdView works with. setViewModel passes the ad model on to bindAdViewModel.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdBannerBinding7
import app.resources.ResourceIdGroupTwo
import com.facebook.shimmer.ShimmerFrameLayout
import ads.AdsHolder
import ui.statusbar.resDimen

class CommonAdMediumRectangleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CommonAdView(context, attrs, defStyleAttr) {
    private val binding = AdBannerBinding7.inflate(LayoutInflater.from(context), this, true)

    override val adContainer get() = binding.adContainer
    override val shimmer: ShimmerFrameLayout get() = binding.shimmerLayout
    override val title get() = binding.titleView

    init {
        // Full parent width and a fixed medium-rectangle height from resources, set as this view's
        // own layout params.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resDimen(ResourceIdGroupTwo.MEDIUM_RECTANGLE_HEIGHT))
    }

    fun setViewModel(adViewModel: AdsHolder) {
        bindAdViewModel(adViewModel)
    }
}
