/*
 * Callbacks for load and page errors and for analytics that the purchase web pages report. None of
 * the five has a default body, so an implementation must override them all.
 */
package com.dranotix.purchase.listener

import com.dranotix.purchase.entity.UALCommerceEvent
import com.dranotix.purchase.entity.UALPageView
import com.dranotix.purchase.entity.UALUserAction
import java.net.URL

/**
 * Analytics and errors that the purchase web pages report.
 */
interface TMPurchaseWebAnalyticsListener {
    fun errorOnPageLoad(url: URL, error: Exception)

    fun errorOnWebpage(url: URL, error: Exception)

    /**
     * Data arrives already built as UAL types, not as raw page data.
     */
    fun onWebpageReportedUALPageView(pageView: UALPageView)

    fun onWebpageReportedUALUserAction(userAction: UALUserAction)

    fun onWebpageReportedUALCommerceEvent(commerceEvent: UALCommerceEvent)
}
