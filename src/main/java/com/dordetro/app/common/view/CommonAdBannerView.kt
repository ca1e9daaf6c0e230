/*
 * Banner-height ad slot that inflates one of two shimmer layouts, chosen by leftAligned. It
 * exposes that layout's container, shimmer and title views to CommonAdView through overridden
 * properties. setViewModel hands the ad model to bindAdViewModel.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.AdShimmerBinding
import app.databinding.AdShimmerBinding2
import app.resources.ResourceIdGroupTwo
import app.resources.StyleableAttrs
import com.facebook.shimmer.ShimmerFrameLayout
import ads.AdsHolder
import ui.statusbar.resDimen

class CommonAdBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val leftAligned: Boolean = false,
) : CommonAdView(context, attrs, defStyleAttr) {

    /**
     * Only the binding that matches leftAligned is initialised, and reading the other throws
     * UninitializedPropertyAccessException, so each getter below branches on the same flag.
     */
    private lateinit var binding: AdShimmerBinding2
    private lateinit var leftAlignedBinding: AdShimmerBinding  // Left-aligned layout

    init {
        if (leftAligned) {
            leftAlignedBinding = AdShimmerBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            binding = AdShimmerBinding2.inflate(LayoutInflater.from(context), this, true)
        }
        context.obtainStyledAttributes(attrs, StyleableAttrs.ATTRS).apply {
            delayLoading =
                getBoolean(StyleableAttrs.DELAY_LOADING, false)
            // Without the attribute, the width defaults to Float.MAX_VALUE, which toInt clamps to
            // Int.MAX_VALUE.
            availableWidth =
                getDimension(StyleableAttrs.AVAILABLE_WIDTH, Float.MAX_VALUE).toInt()
            recycle()
        }

        // Replaces any layout params with full parent width and a fixed height read from dimension
        // resources.
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resDimen(ResourceIdGroupTwo.BANNER_HEIGHT))
    }

    override val adContainer: AdContainer
        get() = if (leftAligned) leftAlignedBinding.adView else binding.adContainer
    override val shimmer: ShimmerFrameLayout
        get() = if (leftAligned) leftAlignedBinding.loadingView else binding.shimmerLayout
    override val title: TextView
        get() = if (leftAligned) leftAlignedBinding.titleView else binding.messageView

    fun setViewModel(adViewModel: AdsHolder) {
        bindAdViewModel(adViewModel)
    }
}
