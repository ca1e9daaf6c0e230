/*
 * Reads the route that RouteBundleKt.toBundle stored under the "route" argument key, and hands a
 * route to the dialog's host activity for navigation.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.route.Route;
import com.dordetro.app.BaseActivity;
import com.dordetro.app.notifications.DeepLinkRouterActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class FragmentRouteKt {
    public static final Route getRouteArgument(DialogFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Bundle arguments = fragment.getArguments();
        // Without an arguments bundle, or without the key, a null string goes to the Route
        // constructor.
        return new Route(arguments != null ? arguments.getString("route") : null);
    }

    public static final void navigateFromFragment(DialogFragment fragment, Route route) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(route, "route");
        FragmentActivity activity = fragment.getActivity();
        // Nothing happens when the fragment is detached or its host is neither a BaseActivity nor
        // a DeepLinkRouterActivity.
        if (activity != null) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).navigateToRoute2(route);
            } else if (activity instanceof DeepLinkRouterActivity) {
                ((DeepLinkRouterActivity) activity).dispatchRoute(route);
            }
        }
    }
}
