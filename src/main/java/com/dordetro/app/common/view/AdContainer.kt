/*
 * Forwards pause, resume and destroy from the lifecycle of its context, when that context is a
 * LifecycleOwner, to the ad view held as its first child.
 */
package com.dordetro.app.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.admanager.AdManagerAdView

class AdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    init {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * Null when the container is empty or its first child is not an AdManagerAdView, and each
     * callback then skips the ad.
     */
    private val adView: AdManagerAdView?
        get() = if (childCount == 0) null else getChildAt(0) as? AdManagerAdView

    override fun onDestroy(owner: LifecycleOwner) {
        adView?.destroy()
        (context as? LifecycleOwner)?.lifecycle?.removeObserver(this)
        removeAllViews()
    }

    override fun onPause(owner: LifecycleOwner) {
        adView?.pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        adView?.resume()
    }
}
