/*
 * No-op ApplicationLifecycleHandler, letting a subclass override only onFocus or onUnfocused.
 */
package app.lifecycle;

public class ApplicationLifecycleAdapter implements ApplicationLifecycleHandler {
    @Override
    public void onFocus(boolean backInApplication) {
    }

    @Override
    public void onUnfocused() {

    }
}
