/*
 * Adds a null check on top of LatestValueEventHandler. Events are first dropped if the latest
 * value has been collected, so a null event then passes silently. Otherwise a null event throws
 * IllegalArgumentException, and the rest reach handleValidated with both arguments cast unchecked.
 */
package app.events2;

import com.dralanor.scratch.core.event.SubscriptionGroup;

public abstract class ValidatedPairEventHandler<T1, T2> extends LatestValueEventHandler {


    public ValidatedPairEventHandler(SubscriptionGroup subscriptionGroup, Object latestValue) {
        super(subscriptionGroup, latestValue);
    }


    @Override
    protected final void handle(Object valueArg, Object latestValueArg) {
        if (valueArg == null) {
            throw new IllegalArgumentException("The validated event is null");
        }
        handleValidated((T1) valueArg, (T2) latestValueArg);
    }


    protected abstract void handleValidated(T1 valueArg, T2 latestValue);

}
