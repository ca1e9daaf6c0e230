/*
 * Passes tracker calls to Firebase Analytics. Events and purchases are logged with their string
 * map copied into a Bundle, and user properties are set by name. One switch turns both analytics
 * collection and an ad personalization property on or off.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;
import java.util.Map;

import app.tracking.EventTracker;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements EventTracker {
    private final FirebaseAnalytics analytics;

    public FirebaseAnalyticsTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.analytics = instance;
    }

    private final Bundle toBundle(Map map) {
        Bundle bundle = new Bundle();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Each key and value is cast to String, so a non-String entry throws
            // ClassCastException, while a null value is stored as a null string.
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }
        return bundle;
    }

    @Override // app.tracking.EventTracker
    public void setProperty(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The value may be null, in which case Firebase removes the user property.
        this.analytics.setUserProperty(name, value);
    }

    @Override // app.tracking.EventTracker
    public void logEvent(Double d, Map map) {
        // The Double is unboxed here, so a null amount throws NullPointerException.
        logPurchase(d, map);
    }

    @Override // app.tracking.EventTracker
    public void trackEvent(String eventName, Map attributes) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.analytics.logEvent(eventName, toBundle(attributes));
    }

    public void logPurchase(double v, Map map) {
        Intrinsics.checkNotNullParameter(map, "attributes");
        Bundle bundle = toBundle(map);
        // putDouble runs after the map has been copied, so it replaces any "value" key: the map
        // {"value":"x"} with v 9.5 is logged with value 9.5 as a double.
        bundle.putDouble("value", v);
        this.analytics.logEvent("purchase", bundle);
    }

    @Override // app.tracking.EventTracker
    public void setEnabled(boolean enabled) {
        // The property is stored as "true" or "false" and is set before collection is switched.
        this.analytics.setUserProperty("allow_personalized_ads", String.valueOf(enabled));
        this.analytics.setAnalyticsCollectionEnabled(enabled);
    }
}
