package consent;

import com.dralanor.scratch.core.event.SCRATCHObservable;

/**
 * Notification permission source: reset reads the permission again and publishes it.
 */
public interface ConsentStore {
    void reset();

    SCRATCHObservable<ConsentState> getObservable();
}
