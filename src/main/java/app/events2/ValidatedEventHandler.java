/*
 * Observer that rejects null events with IllegalArgumentException and passes every other event to
 * handle. The cast to T is unchecked, so an event of the wrong type fails only where the subclass
 * uses it as T.
 */
package app.events2;

import com.dralanor.scratch.core.event.GroupObserver;
import com.dralanor.scratch.core.event.SubscriptionGroup;

public abstract class ValidatedEventHandler<T> extends GroupObserver {

    public ValidatedEventHandler(SubscriptionGroup subscriptionGroup) {
        super(subscriptionGroup);
    }

    protected abstract void handle(T v);

    @Override
    protected final void onEvent(Object v) {
        if (v == null) {
            throw new IllegalArgumentException("The validated event is null");
        }
        handle((T) v);
    }
}
