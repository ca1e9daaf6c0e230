/*
 * Contract for app lifecycle access: adding and removing activity and application handlers,
 * reading the app Context, the current Activity and the foreground state, getting and setting the
 * EntryState, and two wait methods that each take a d_2 and return Object.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import kotlin.coroutines.Continuation;

public interface AppLifecycle {
    void addActivityLifecycleHandler(ActivityLifecycleHandler activityLifecycleHandler);

    void addApplicationLifecycleHandler(ApplicationLifecycleHandler applicationLifecycleHandler);

    Context getAppContext();

    Activity getCurrent();

    EntryState getEntryState();

    boolean isInForeground();

    void removeActivityLifecycleHandler(ActivityLifecycleHandler activityLifecycleHandler);

    void removeApplicationLifecycleHandler(ApplicationLifecycleHandler applicationLifecycleHandler);

    void setEntryState(EntryState entryState);

    Object waitUntilActivityReady(d_2<? super Boolean> continuation);

    Object waitUntilSystemConditionsAvailable(d_2<? super Boolean> continuation);
}
