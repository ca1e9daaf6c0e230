/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: it loads no ads; load callbacks
 * report 'no fill' through the SDK's own failure callback.
 */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    private AdManagerAdRequest() {
    }

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
