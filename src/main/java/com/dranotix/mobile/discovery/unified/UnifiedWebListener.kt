package com.dranotix.mobile.discovery.unified

import com.dranotix.mobile.discovery.analytics.UnifiedAnalyticsListener
import com.dranotix.mobile.discovery.login.UnifiedFanCookiesListener

/**
 * Everything a unified web page (analytics and fan login) reports to the app.
 */
interface UnifiedWebListener : UnifiedAnalyticsListener, UnifiedFanCookiesListener
