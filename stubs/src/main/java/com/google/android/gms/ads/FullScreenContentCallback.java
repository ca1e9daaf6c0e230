/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: it loads no ads; load callbacks
 * report 'no fill' through the SDK's own failure callback.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
