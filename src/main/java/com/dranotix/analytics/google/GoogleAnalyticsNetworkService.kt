/*
 * Process-wide wrapper that sends analytics query maps through the GoogleAnalytics client obtained
 * once at construction.
 */
package com.dranotix.analytics.google

import com.dranotix.voltron.GoogleAnalytics
import com.dranotix.voltron.ResponseHolder

internal class GoogleAnalyticsNetworkService private constructor() {

    private var googleAnalyticsApi: GoogleAnalytics? = GoogleAnalytics.getInstance()

    companion object {
        @Volatile
        private var instance: GoogleAnalyticsNetworkService? = null

        fun getInstance(): GoogleAnalyticsNetworkService {
            // Double-checked locking means concurrent first callers still share one instance.
            return instance ?: synchronized(this) {
                instance ?: GoogleAnalyticsNetworkService().also { instance = it }
            }
        }
    }

    fun trackData(queryMap: Map<String, String>): ResponseHolder<Any>? {
        // Returns null when no client instance was obtained.
        return googleAnalyticsApi?.trackData(queryMap)?.execute()
    }
}
