/*
 * Combines any number of observables into one that emits an Object array holding each source's
 * latest value in source order. CombineObservable handles subscribing and deciding when to emit,
 * and this class only builds the array.
 */
package app.events2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import app.operation.DispatchQueue;

import java.util.ArrayList;
import java.util.List;

public class ArrayCombineObservable extends CombineObservable {

    public ArrayCombineObservable(boolean eagerSync, SCRATCHObservable... observables) {
        this(eagerSync, null, observables);
    }

    public ArrayCombineObservable(boolean eagerSync, DispatchQueue dispatchQueue, SCRATCHObservable... observables) {
        super(eagerSync, dispatchQueue, observables);
    }

    @Override
    protected Object[] createCombinedResultFromArray(Object[] values) {
        // A new array is built on each emission because the incoming array is the shared buffer
        // that sources keep writing into; without the copy, an array already emitted would change
        // later.
        Object[] combinedValue = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            combinedValue[i] = values[i];
        }
        return combinedValue;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Always uses eager sync and no dispatch queue, turning the list into the varargs array.
     */
    public static ArrayCombineObservable newFromList(List<? extends SCRATCHObservable> observable) {
        return new ArrayCombineObservable(true, observable.toArray(new SCRATCHObservable[observable.size()]));
    }

    public static class Builder {
        final List items = new ArrayList();

    }
}
