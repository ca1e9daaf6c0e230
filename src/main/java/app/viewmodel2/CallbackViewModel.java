package app.viewmodel2;

import com.dralanor.scratch.core.event.u;

/**
 * The start and stop callbacks are optional; a null callback is skipped.
 */
public class CallbackViewModel extends BaseViewModel {
    private Runnable startCallback;
    private Runnable stopCallback;

    public u getEventQueue() {
        return this.eventQueue;
    }

    @Override
    protected void onStart() {
        if (this.startCallback != null) {
            startCallback.run();
        }
    }

    @Override
    protected void onStop() {
        if (this.stopCallback != null) {
            stopCallback.run();
        }
    }
}
