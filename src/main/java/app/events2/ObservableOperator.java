/*
 * Single-method interface turning one SCRATCHObservable into another.
 */
package app.events2;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface ObservableOperator {
  SCRATCHObservable apply(SCRATCHObservable source);
}
