/*
 * Predicate that ignores its argument, returns false for the first limit calls and true after
 * that. For example, limit 2 gives false, false, true; a limit of zero or less gives true
 * immediately. The counter is not synchronized.
 */
package app.events2;

import predicates.Predicate;

public class CountdownPredicate implements Predicate {
    private final int limit;
    private int count;

    public CountdownPredicate(int limit) {
        this.limit = limit;
    }


    @Override
    public boolean test(Object o) {
        if (count < limit) {
            count++;
            return false;
        }
        return true;
    }
}
