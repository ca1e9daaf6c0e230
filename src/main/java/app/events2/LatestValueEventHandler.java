/*
 * Observer that pairs each event with an object held weakly since construction and passes both to
 * handle. Once that object has been collected, events are silently ignored.
 */
package app.events2;

import com.dralanor.scratch.core.event.GroupObserver;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import ref.WeakRef;

public abstract class LatestValueEventHandler extends GroupObserver {

    private final WeakRef latestValue;

    public LatestValueEventHandler(SubscriptionGroup subscriptionGroup, Object latestValue) {
        super(subscriptionGroup);
        this.latestValue = new WeakRef(latestValue);
    }

    @Override
    protected final void onEvent(Object v) {
        // Reads the reference once into a local, so the object cannot be collected between the
        // null check and the call.
        Object lastValue = latestValue.get();
        if (lastValue != null) {
            handle(v, lastValue);
        }
    }

    protected abstract void handle(Object valueArg, Object latestValueArg);
}
