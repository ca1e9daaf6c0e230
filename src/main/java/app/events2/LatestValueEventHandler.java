package app.events2;

import com.dralanor.scratch.core.event.g;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import ref.WeakRef;

public abstract class LatestValueEventHandler extends g {

    private final WeakRef latestValue;

    public LatestValueEventHandler(SubscriptionGroup subscriptionGroup, Object latestValue) {
        super(subscriptionGroup);
        this.latestValue = new WeakRef(latestValue);
    }

    @Override
    protected final void f(Object v) {
        Object lastValue = latestValue.get();
        // Once the weakly held latest value has been collected, incoming values are dropped and
        // handle is never called.
        if (lastValue != null) {
            handle(v, lastValue);
        }
    }

    protected abstract void handle(Object valueArg, Object latestValueArg);
}
