/*
 * Stores a route's persistable string in a Bundle under "route", the key
 * FragmentRouteKt.getRouteArgument reads, and extracts the URL-decoded "url" route parameter.
 */
package app.ui2;

import android.os.Bundle;

import app.codec.UrlDecoder;
import app.route.Route;

import kotlin.jvm.internal.Intrinsics;

public abstract class RouteBundleKt {
    public static final Bundle toBundle(Route route) {
        Intrinsics.checkNotNullParameter(route, "<this>");
        Bundle bundle = new Bundle();
        bundle.putString("route", route.getPersistableString());
        return bundle;
    }

    public static final String getUrlParam(Route route) {
        Intrinsics.checkNotNullParameter(route, "<this>");
        String url = route.getParams().get("url");
        if (url == null) {
            url = "";
        }
        String decoded = UrlDecoder.decode(url);
        // A missing parameter is decoded as an empty string, and a null decode result also becomes
        // "", so callers never get null.
        return decoded == null ? "" : decoded;
    }
}
