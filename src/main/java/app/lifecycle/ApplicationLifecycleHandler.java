/*
 * Callbacks for the application gaining focus, with a back-in-application flag, and for losing it.
 */
package app.lifecycle;

public interface ApplicationLifecycleHandler {
    void onFocus(boolean backInApplication);

    void onUnfocused();
}
