package app.operation;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.Subscription;

/**
 * Asynchronous work item with an explicit start that publishes its result through {@link #getObservable()}.
 */
public interface Operation extends Subscription {
    /**
     * Only begins the work; the outcome arrives later through the observable.
     */
    void start();

    SCRATCHObservable getObservable();

    void dispose();

    void release2();
}
