/*
 * Callbacks registered through ViewController.addLifecycleListener, each receiving one event
 * wrapper type.
 */
package messaging;

public interface LifecycleListener {
    void onClosed(LoadEvent loadEvent);

    void onLoadFailed(WarningEvent warningEvent);

    void onLoadFinished(ClosedEvent closedEvent);

    void onLoadStarted(ErrorEvent errorEvent);
}
