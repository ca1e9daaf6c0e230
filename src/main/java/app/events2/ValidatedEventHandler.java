package app.events2;

import com.dralanor.scratch.core.event.g;
import com.dralanor.scratch.core.event.SubscriptionGroup;

public abstract class ValidatedEventHandler<T> extends g {

    public ValidatedEventHandler(SubscriptionGroup subscriptionGroup) {
        super(subscriptionGroup);
    }

    protected abstract void handle(T v);

    @Override
    protected final void f(Object v) {
        // A null event fails fast with IllegalArgumentException, so handle only sees non-null
        // values.
        if (v == null) {
            throw new IllegalArgumentException("The validated event is null");
        }
        handle((T) v);
    }
}
