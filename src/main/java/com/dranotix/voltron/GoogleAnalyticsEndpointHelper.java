/*
 * Holds the fixed base address that GoogleAnalyticsApiProvider passes to Retrofit.
 */
package com.dranotix.voltron;

final class GoogleAnalyticsEndpointHelper {
    private static final String GOOGLE_ANALYTICS_BASE = "https://www.google-analytics.com";
    private GoogleAnalyticsEndpointHelper() {
    }

    static String getGoogleAnalyticsEndpoint() {
        return GOOGLE_ANALYTICS_BASE;
    }
}
