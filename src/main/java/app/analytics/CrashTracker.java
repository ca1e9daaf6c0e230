package app.analytics;

import app.analytics3.AnalyticsSink;
import com.onesignal.OneSignal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method calls OneSignal directly, whatever its name says. track adds a user tag,
 * identify logs in and flush logs out.
 */
public final class CrashTracker implements AnalyticsSink {
    @Override // app.analytics3.AnalyticsSink
    public void track(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        OneSignal.getUser().addTag(key, value);
    }

    @Override // app.analytics3.AnalyticsSink
    public void identify(String customerId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        OneSignal.login(customerId);
    }

    @Override // app.analytics3.AnalyticsSink
    public void flush() {
        OneSignal.logout();
    }
}
