/*
 * Base fragment that, on each creation, hands its context to setContext and passes a Voltron
 * config to Voltron.with. It also exposes a Koin-injected tracker and sets up toolbars for back
 * navigation.
 */
package com.dranotix.purchase.internal.ui

import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dranotix.analytics.google.GoogleAnalyticsTracker
import com.dranotix.purchase.internal.MarketPlaceSdkComponent
import com.dranotix.retail.R
import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.Voltron
import com.dranotix.voltron.VoltronConfig
import org.koin.android.ext.android.inject

internal open class BaseFragment : Fragment(), MarketPlaceSdkComponent {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContext(requireContext())

        // Logging is on, and the thread pool and strict mode are off.
        val configBuilder = VoltronConfig.Builder()
            .setLoggingEnabled(true)
            .setThreadPoolEnabled(false)
            .setStrictModeEnabled(false)
            .build()
        val googleAnalytics = GoogleAnalytics(0)

        Voltron.with(context, configBuilder, googleAnalytics)
    }

    /**
     * Koin's inject is lazy, so the tracker is resolved on first access.
     */
    val googleAnalyticsTracker: GoogleAnalyticsTracker by inject()

    fun setupToolbar(toolbar: Toolbar?, @ColorInt toolbarColor: Int?) {
        toolbar?.setNavigationContentDescription(R.string.tm_back)
        // Going through the dispatcher lets registered back callbacks run first.
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // A null colour keeps the current background, and a null toolbar makes every call a no-op.
        if (toolbarColor != null) {
            toolbar?.setBackgroundColor(toolbarColor)
        }
    }
}
