/*
 * Single-method contract: execute returns a SCRATCHObservable for callers to observe.
 */
package tasks;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface ObservableAction {
    SCRATCHObservable execute();
}
