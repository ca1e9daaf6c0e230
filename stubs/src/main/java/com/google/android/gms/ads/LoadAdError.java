/*
 * Stand-in for the Google Mobile Ads SDK, which cannot be had here: banner loads report 'no fill'
 * through the SDK's own failure callback; a rewarded load hands out a plain stand-in ad that shows
 * nothing and counts as watched to the end.
 */
package com.google.android.gms.ads;

public class LoadAdError {
    private final int code;

    public LoadAdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
