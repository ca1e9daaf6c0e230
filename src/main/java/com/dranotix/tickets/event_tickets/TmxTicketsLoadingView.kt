/*
 * Builds its view in code with no layout resource and no arguments: a FrameLayout holding a single
 * ProgressBar at wrap-content size, centred by the gravity given in its layout params.
 */
package com.dranotix.tickets.event_tickets

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/**
 * Shown in place of the tickets while they load: a centred spinner.
 */
class TmxTicketsLoadingView : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            addView(
                ProgressBar(inflater.context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }

    /**
     * newInstance only calls the constructor; the fragment carries no arguments or state to
     * restore.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TmxTicketsLoadingView = TmxTicketsLoadingView()
    }
}
