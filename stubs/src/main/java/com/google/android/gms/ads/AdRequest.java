/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: it loads no ads; load callbacks
 * report 'no fill' through the SDK's own failure callback.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
