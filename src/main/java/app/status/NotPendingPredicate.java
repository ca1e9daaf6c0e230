/*
 * Predicate that passes ResultState values that are not pending, as EventProvider's filters use
 * it; test throws ClassCastException for any non-ResultState argument.
 */
package app.status;

import app.events2.ResultState;

import predicates.Predicate;

public class NotPendingPredicate implements Predicate {
    @Override
    public boolean test(Object argument) {
        ResultState state = (ResultState) argument;
        return isNotPending(state);
    }

    public boolean isNotPending(ResultState state) {
        return !state.isPending();
    }
}
