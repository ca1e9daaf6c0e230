package app.analytics;

import app.analytics3.AnalyticsSink;
import app.push.onesignal.OneSignalFacade;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each method calls OneSignalFacade directly, whatever its name says. disconnect adds a user tag,
 * identify logs in and flush logs out.
 */
public final class CrashTracker implements AnalyticsSink {
    @Override // app.analytics3.AnalyticsSink
    public void disconnect(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        OneSignalFacade.getUser2().addTag(key, value);
    }

    @Override // app.analytics3.AnalyticsSink
    public void identify(String customerId) {
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        OneSignalFacade.login2(customerId);
    }

    @Override // app.analytics3.AnalyticsSink
    public void flush() {
        OneSignalFacade.logout2();
    }
}
