/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: it loads no ads; load callbacks
 * report 'no fill' through the SDK's own failure callback.
 */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
