/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: it loads no ads; load callbacks
 * report 'no fill' through the SDK's own failure callback.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
