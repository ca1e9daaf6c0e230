/*
 * Static helpers for activities: they build Intents that carry either a Serializable or a route
 * string, read those extras back on the receiving side, toggle the keep-screen-on window flag,
 * open URLs in a Custom Tab with a browser fallback, and show route-driven dialog fragments.
 * Writers and readers are paired by extra key: startWithNavigationData and getNavigationData share
 * "navigationData", startWithRoute and getRoute share "route", and the dialogs get the route
 * through RouteBundleKt.toBundle under the same "route" key. The Intent builders return the Intent
 * without launching it, so the caller still has to start it.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.dordetro.app.common.dialog.Club1909LoginDialogFragment;
import com.dordetro.app.common.dialog.TextDialogFragment;

import java.io.Serializable;
import java.util.List;

import logging.Logger;
import analytics.AnalyticsEventTrigger;
import app.resources.AppResources;
import app.route.Route;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import util.strings.BrowserLauncher;

public abstract class ActivityExtensionsKt {
    public static final Intent startWithNavigationData(AppCompatActivity activity, Class<?> activityClass, Serializable navigationData, boolean clearTop) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        Intrinsics.checkNotNullParameter(navigationData, "navigationData");
        Intent intent = new Intent(activity, activityClass);
        // With clearTop the three flags are set together; CLEAR_TASK only takes effect alongside
        // NEW_TASK, and together they empty the current task so the new activity becomes its only
        // entry.
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("navigationData", navigationData);
        return intent;
    }

    /**
     * Fills in defaulted arguments from the bitmask: bit 2 replaces route with the empty route,
     * and bit 4 forces clearTop to false, so mask 6 yields an empty route and no task clearing
     * whatever was passed.
     */
    public static Intent startWithRoute$default(AppCompatActivity activity, Class activityClass, Route route, boolean clearTop, int mask, Object obj) {
        if ((mask & 2) != 0) {
            route = AnalyticsEventTrigger.emptyRoute();
            Intrinsics.checkNotNullExpressionValue(route, "emptyRoute(...)");
        }
        return startWithRoute(activity, activityClass, route, (mask & 4) != 0 ? false : clearTop);
    }

    public static final Intent startWithRoute(AppCompatActivity activity, Class<?> activityClass, Route route, boolean clearTop) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(activityClass, "activityClass");
        Intrinsics.checkNotNullParameter(route, "route");
        Intent intent = new Intent(activity, activityClass);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        // Only the route's persistable string travels in the extra; getRoute rebuilds a Route from
        // it.
        intent.putExtra("route", route.getPersistableString());
        return intent;
    }

    public static final void keepScreenOn(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The flag stays on the window until clearKeepScreenOn removes it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static final void clearKeepScreenOn(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static final Serializable getNavigationData(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return activity.getIntent().getSerializableExtra("navigationData");
    }

    public static final Route getRoute(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // If the extra is missing, getStringExtra yields null and that null goes straight to the
        // Route constructor.
        return new Route(activity.getIntent().getStringExtra("route"));
    }

    public static final boolean isFromNotification(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Intents that never set the extra count as not coming from a notification.
        return activity.getIntent().getBooleanExtra("fromNotification", false);
    }

    public static final void openUrlInCustomTab(Activity activity, String url) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(activity, AppResources.ResourceIdGroupOne.toolbarColor));
            CustomTabsIntent customTabsIntent = builder.build();
            Intrinsics.checkNotNullExpressionValue(customTabsIntent, "build(...)");
                customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Asks which installed activities can handle the Custom Tab intent; an empty result
            // sends the URL to BrowserLauncher instead.
            List<ResolveInfo> queryIntentActivities = activity.getPackageManager().queryIntentActivities(customTabsIntent.intent, 0);
            Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "queryIntentActivities(...)");

            if (queryIntentActivities.isEmpty()) {
                BrowserLauncher.INSTANCE.launch(activity, url);
            } else {
            customTabsIntent.launchUrl(activity, Uri.parse(url));
        }
        } catch (Exception ex) {
            // Any exception from building, querying or launching is swallowed here after a
            // warning, so the caller gets no signal that nothing opened.
            Logger.warn("ActivityExtensions", "No activity found to support browser intent");
        }
    }

    public static final void showClub1909LoginDialog(AppCompatActivity activity, Route route) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        Club1909LoginDialogFragment dialogFragment = new Club1909LoginDialogFragment();
        // The route reaches the fragment as its arguments bundle, where
        // FragmentRouteKt.getRouteArgument reads it back.
        dialogFragment.setArguments(RouteBundleKt.toBundle(route));
        dialogFragment.show(activity.getSupportFragmentManager(), "club1909LoginDialog");
    }

    /**
     * Default-argument bridge: bit 2 of the mask sets the cancel callback to null before
     * delegating to showTextDialog.
     */
    public static void openTextDialog$default(AppCompatActivity activity, Route route, Function0 onDialogCancel, int mask, Object obj) {
        if ((mask & 2) != 0) {
            onDialogCancel = null;
        }
        showTextDialog(activity, route, onDialogCancel);
    }

    public static final void showTextDialog(AppCompatActivity activity, Route route, Function0<Unit> onDialogCancel) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        TextDialogFragment dialogFragment = new TextDialogFragment();
        dialogFragment.setArguments(RouteBundleKt.toBundle(route));

        // The callback may be null when called through openTextDialog$default.
        dialogFragment.setRouteCallback(onDialogCancel);
        dialogFragment.show(activity.getSupportFragmentManager(), "textDialog");
    }
}
