/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: banner loads report 'no fill'
 * through the SDK's own failure callback; a rewarded load hands out a plain stand-in ad that shows
 * nothing and counts as watched to the end.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // No ad network to reach: initialising only checks the argument.
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
