/*
 * Declares thirteen callbacks on top of UnifiedWebListener; none has a default body, so every
 * implementer must supply all of them.
 */
package com.dranotix.purchase

import android.content.Intent

import com.dranotix.mobile.discovery.unified.UnifiedWebListener

interface EdpWebviewListener : UnifiedWebListener {

    fun didStopOfferCard()

    fun didViewOfferCard()

    fun didViewMap()

    fun didViewList()

    fun startAnimating()

    fun stopAnimating()

    fun finishActivity()

    fun startLoginActivity(url: String)

    /**
     * Unlike the callbacks that take a URL or date string, this one receives a ready-built Intent.
     */
    fun startCheckout(intent: Intent)

    fun didPresentError(url: String)

    fun didViewQueueIt(url: String)

    fun appviewSpaLoadForCalendar(dateString: String)

    fun enableAppViewCalendar()

}
