/*
 * No-op ActivityLifecycleHandler, letting a subclass override only the callbacks it needs.
 */
package app.lifecycle;

import android.app.Activity;

public class ActivityLifecycleAdapter implements ActivityLifecycleHandler {
    @Override
    public void onActivityAvailable(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
