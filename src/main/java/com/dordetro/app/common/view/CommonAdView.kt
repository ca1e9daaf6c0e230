/*
 * Hosts up to two Google Ad Manager banner views, one for a phone unit and one for a tablet unit,
 * inside a subclass-supplied container with a title and a shimmer placeholder. bindAdViewModel
 * destroys the previous ad views, creates new ones from an AdsHolder and starts the shimmer. It
 * then either loads them at once or leaves loading to recordImpression. When an ad loads, its
 * listener stops the shimmer and updateAdLayout shows the tablet ad if it fits the reference
 * width, otherwise the phone ad, and hides the other. Layout is redone on size change and on
 * attach, because the reference width depends on the parent.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ads.AdSize as AdSizeType
import ads.AdUnit
import ads.AdsHolder
import app.resources.ResourceIdGroupTwo
import app.ui2.AdManagerExtensionsKt.loadAd
import com.dordetro.app.common.ad.AdRecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import ui.statusbar.DimensionUtils
import ui.statusbar.resDimen
import visibility.ViewVisibility

abstract class CommonAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    protected abstract val shimmer: ShimmerFrameLayout
    protected abstract val adContainer: AdContainer

    protected abstract val title: TextView

    /**
     * Owned by this view: created in bindAdViewModel, then detached and destroyed on the next
     * bind.
     */
    private var phoneAdView: AdManagerAdView? = null
    private var tabletAdView: AdManagerAdView? = null

    /**
     * When true, a bind that follows no shown ads leaves loading to recordImpression instead of
     * loading right away.
     */
    var delayLoading: Boolean = false

    // Width in px used to pick an ad when no scrolling ad parent is present; unbounded by default
    var availableWidth: Int = Integer.MAX_VALUE

    /**
     * Set by recordImpression and cleared on every bind; if true when a bind starts, that bind
     * loads its new ads at once.
     */
    var adsShown = false
        private set

    val isShimmerShown: Boolean get() = shimmer.isShown

    companion object {
        private val TAG = CommonAdView::class.java.simpleName
    }

    /**
     * One listener per ad view; it keeps that view so a failure hides only its own view.
     */
    private class AdLoadListener(
        private val adUnitId: String,
        private val adView: AdManagerAdView,
        private val commonAdView: CommonAdView
    ) : AdListener() {

        override fun onAdImpression() {
            Log.d(TAG, "onAdImpression : $adUnitId")
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            Log.d(TAG, "onAdFailedToLoad : $adUnitId errorCode : ${loadAdError.code}")
            // Only the failed view is hidden; the other ad view may still load. The shimmer stops
            // unless an ad is already shown.
            adView.isGone = true
            if (commonAdView.phoneAdView?.isVisible != true && commonAdView.tabletAdView?.isVisible != true) {
                commonAdView.shimmer.stopShimmer()
            }
        }

        /**
         * The shimmer is stopped before updateAdLayout because that method keeps both ad views
         * hidden while the shimmer is started.
         */
        override fun onAdLoaded() {
            Log.d(TAG, "onAdLoaded : $adUnitId")
            commonAdView.title.isVisible = true
            commonAdView.isVisible = true
            commonAdView.adContainer.isVisible = true
            commonAdView.shimmer.isGone = true
            commonAdView.shimmer.stopShimmer()

            commonAdView.updateAdLayout()
        }
    }

    /**
     * Returns null when the holder has no unit for the requested form factor; the view is built on
     * the application context.
     */
    private fun createAdView(adViewModel: AdsHolder, isMobile: Boolean): AdManagerAdView? {
        val adUnit = if (isMobile) adViewModel.phoneAd else adViewModel.tabletAd
        if (adUnit == null) return null

        val adUnitId: String = adUnit.adUnitId
        return AdManagerAdView(context.applicationContext)
            .apply {
                applyAdConfig(this, adUnit)
                adListener = AdLoadListener(adUnitId, this, this@CommonAdView)
            }
    }

    private fun applyAdConfig(adView: AdManagerAdView, adUnit: AdUnit) {
        adView.adUnitId = adUnit.adUnitId

        when (adUnit.adSize) {
            AdSizeType.BANNER -> adView.setAdSizes(AdSize.BANNER)
            AdSizeType.LARGE_BANNER -> adView.setAdSizes(AdSize.LARGE_BANNER)
            AdSizeType.LARGE_BANNER_TABLET -> adView.setAdSizes(AdSize.LEADERBOARD)
            AdSizeType.MEDIUM_RECTANGLE -> adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            AdSizeType.SIDE_BANNER_TABLET -> {
                // Use AdSize(300, 600) for the Side Banner
                adView.setAdSizes(AdSize(300, 600))
            }

            else -> Unit
        }
    }

    /**
     * Example: at 400 dp a tablet LEADERBOARD (728 dp) does not fit but a phone BANNER (320 dp)
     * does, so the phone view is chosen; a view whose adSize is null never fits.
     */
    private fun selectAdForWidth(widthDp: Int): AdManagerAdView? {
        return when {
            // Tablet ad first, if the width fits it
            tabletAdView != null && widthDp >= (tabletAdView?.adSize?.width ?: Integer.MAX_VALUE) -> tabletAdView
            // Otherwise the phone ad, if the width fits it
            phoneAdView != null && widthDp >= (phoneAdView?.adSize?.width ?: Integer.MAX_VALUE) -> phoneAdView
            else -> null
        }
    }

    /**
     * Walks the ancestors recursively and returns false at the first parent that is not a
     * ViewGroup.
     */
    private fun hasScrollableParent(viewGroup: ViewGroup): Boolean {
        val parentView = viewGroup.parent as? ViewGroup
            ?: return false

        return when (parentView) {
            is AdNestedScrollView -> true
            is AdRecyclerView -> true
            else -> hasScrollableParent(parentView)
        }
    }

    // Checks whether an AdNestedScrollView is among the ancestors.
    private fun hasNestedScrollParent(viewGroup: ViewGroup): Boolean {
        val parentView = viewGroup.parent as? ViewGroup
            ?: return false

        return when (parentView) {
            is AdNestedScrollView -> true
            else -> hasNestedScrollParent(parentView)
        }
    }

    private fun updateAdLayout() {
        val measureRefWidthDp: Int

        // Without a scrolling ad parent the width given through availableWidth is used.
        // Inside one, the parent's width minus the side padding on both sides is used.
        if (!hasScrollableParent(this)) {
            measureRefWidthDp = DimensionUtils.pxToDp(availableWidth)
        } else {
            // Uses only the direct parent's width; if the parent is not a ViewGroup, the method
            // returns and leaves visibility unchanged.
            val parentWidthPx = (parent as? ViewGroup)?.width
                ?: return

            val padding = DimensionUtils.pxToDp(resDimen(ResourceIdGroupTwo.adHorizontalPadding))
            // Example: a 400 dp parent with 16 dp padding gives 400 - 32 = 368 dp.
            measureRefWidthDp = DimensionUtils.pxToDp(parentWidthPx) - (padding * 2)
        }

        // Select the ad view that fits the calculated width
        val visibleAdView = selectAdForWidth(measureRefWidthDp)

        // Only show the container and this view if an ad fits.
        val isVisible = visibleAdView?.let { true } ?: false

        adContainer.isVisible = isVisible
        this.isVisible = isVisible

        // Only the selected view may be visible, and neither while the shimmer runs.
        phoneAdView?.isVisible = phoneAdView == visibleAdView && !shimmer.isShimmerStarted
        tabletAdView?.isVisible = tabletAdView == visibleAdView && !shimmer.isShimmerStarted

        // The shimmer's first child is sized to the chosen ad, converted from dp to px; with no
        // fitting ad it becomes 0 by 0.
        if (shimmer.childCount > 0) {
            shimmer[0].layoutParams.apply {
                this.width = visibleAdView?.adSize?.let { DimensionUtils.dpToPx(it.width) } ?: 0
                this.height = visibleAdView?.adSize?.let { DimensionUtils.dpToPx(it.height) } ?: 0
            }
        }
    }

    /**
     * Either event can change the reference width, so the ad choice is recomputed.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateAdLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAdLayout()
    }

    /**
     * Loads the current ad views at most once per bind, and only while this view is VISIBLE;
     * adsShown blocks repeat calls until the next bind clears it.
     */
    fun recordImpression() {
        if (adsShown || visibility != VISIBLE) {
            return
        }
        phoneAdView?.apply { loadAd(this) }
        tabletAdView?.apply { loadAd(this) }
        adsShown = true
    }

    protected fun bindAdViewModel(adViewModel: AdsHolder) {
        ViewVisibility.setVisibilityHidden(this, adViewModel.isHidden())

        // Computed before adsShown is cleared, so it reflects the previous bind; loading is never
        // immediate inside an AdNestedScrollView.
        val adsReloadNeeded = (!hasNestedScrollParent(this) && (adsShown || !delayLoading)) && visibility == VISIBLE
        adsShown = false

        shimmer.isVisible = true
        adContainer.isGone = true

        title.text = adViewModel.title.text
        adViewModel.title.textColor?.let { title.setTextColor(it.intValue) }

        // Old ad views are detached, hidden and destroyed before being replaced, so a reused slot
        // does not show the previous ad.
        adContainer.removeAllViews()
        // Logic to handle view reuse/recycling
        phoneAdView?.apply {
            (parent as ViewGroup?)?.removeView(this)
            isGone = true
            destroy()
        }
        phoneAdView = null
        // New views are added hidden; onAdLoaded and updateAdLayout decide which one becomes
        // visible.
        if (adViewModel.phoneAd?.adUnitId != null) {
            phoneAdView = createAdView(adViewModel, isMobile = true)
            phoneAdView?.isGone = true
            adContainer.addView(phoneAdView)
        }

        tabletAdView?.apply {
            (parent as ViewGroup?)?.removeView(this)
            isGone = true
            destroy()
        }
        tabletAdView = null
        if (adViewModel.tabletAd?.adUnitId != null) {
            tabletAdView = createAdView(adViewModel, isMobile = false)
            tabletAdView?.isGone = true
            adContainer.addView(tabletAdView)
        }

        // The shimmer starts only after both views are replaced, so a listener callback always
        // acts on the new views.
        shimmer.startShimmer()
        if (adsReloadNeeded) {
            phoneAdView?.apply { loadAd(this) }
            tabletAdView?.apply { loadAd(this) }
        }
    }
}
