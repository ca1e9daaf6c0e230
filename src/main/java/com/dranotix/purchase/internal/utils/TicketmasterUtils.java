/*
 * Static helpers for Android code that test whether the running app's package matches a fixed set
 * of names, measure how far a WebView's content extends past its visible height, look up string
 * resources by name with a fallback, and classify URLs by host and path. The string lookup chains
 * through getResourcesIdentifier, which finds the package via getResourcePackageName.
 */
package com.dranotix.purchase.internal.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

public class TicketmasterUtils {
    private static final String TM_APP_PACKAGE_NAME = "com.dranotix.mobile.android.na";
    private static final String TM_APP_UK_PACKAGE_NAME = "com.dranotix.mobile.android.uk";
    private static final String TM_APP_IE_PACKAGE_NAME = "com.dranotix.mobile.android.ie";
    private static final String TM_APP_AU_PACKAGE_NAME = "com.dranotix.mobile.android.au";
    private static final String TM_APP_NZ_PACKAGE_NAME = "com.dranotix.mobile.android.nz";
    private static final String TM_APP_DEV_PACKAGE_NAME = "com.dranotix.mobile.android.foryou";

    /**
     * The app's package name is compared against the six constants, ignoring case, and any single
     * match gives true.
     */
    public static boolean checkIfTmApp(Context context) {
        if ((TM_APP_PACKAGE_NAME.equalsIgnoreCase(context.getApplicationInfo().packageName))
                || (TM_APP_UK_PACKAGE_NAME.equalsIgnoreCase(context.getApplicationInfo().packageName))
                || (TM_APP_IE_PACKAGE_NAME.equalsIgnoreCase(context.getApplicationInfo().packageName))
                || (TM_APP_AU_PACKAGE_NAME.equalsIgnoreCase(context.getApplicationInfo().packageName))
                || (TM_APP_NZ_PACKAGE_NAME.equalsIgnoreCase(context.getApplicationInfo().packageName))
                || (TM_APP_DEV_PACKAGE_NAME.equalsIgnoreCase(context.getApplicationInfo().packageName))) return true;
        return false;
    }

    public static float getContentHeightInPixel(WebView webView) {
        // Content height is scaled by vertical scale and screen density before the view's own
        // height is subtracted. For example, content 1000, scale 1, density 2 and height 1500 give
        // 500, and the result is negative when the content fits.
        return ((float)webView.getContentHeight() * webView.getScaleY() * webView.getContext().getResources().getDisplayMetrics().density) - (float)webView.getHeight();
    }

    static String getResourcePackageName(Context context) {
        int appIcon = context.getApplicationContext().getApplicationInfo().icon;
        // The package owning the app icon is used, which may differ from the app's package name.
        // With no icon (id 0), the app's own package name is used instead.
        return appIcon > 0 ? context.getResources().getResourcePackageName(appIcon) : context.getPackageName();
    }

    static int getResourcesIdentifier(Context context, String resourceName, String defType) {
        return context.getResources().getIdentifier(resourceName, defType, getResourcePackageName(context));
    }

    public static String getStringResourceValue(Context context, String resourceName, String defaultValue) {
        String ret = defaultValue;

        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                int id = getResourcesIdentifier(context, resourceName, "string");
                // getIdentifier returns 0 when no resource of that name and type exists, so the
                // default is kept.
                if (id > 0) {
                    ret = resources.getString(id);
                }
            }
        }

        return ret;
    }

    public static boolean isCheckoutUrl(String url) {
        if (url == null) {
            return false;
        } else {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host == null) {
                return false;
            }
            // Both a host containing one of the two fragments and the path text anywhere in the
            // URL are required. A URL with no parsable host, such as a relative path, is already
            // rejected above.
            return ((host.contains(".ticketmaster") || host.contains(".livenation")) && url.contains("checkout/order"));
        }
    }

    // Returns true when the ID is null, empty or only whitespace.
    public static boolean isEventIDValid(String eventID) {
        return TextUtils.isEmpty(eventID) || TextUtils.isEmpty(eventID.trim());
    }
}
