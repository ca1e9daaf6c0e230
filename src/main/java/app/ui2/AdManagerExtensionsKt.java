/*
 * Starts loading an ad into an AdManagerAdView with a plain request from a fresh builder, so no
 * targeting or custom parameters are attached.
 */
package app.ui2;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdManagerExtensionsKt {
    public static final void loadAd(AdManagerAdView adView) {
        Intrinsics.checkNotNullParameter(adView, "<this>");
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
}
