/*
 * Exposes autoplay state as an observable that AutoplayStateHolder implements.
 */
package app.autoplay;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface AutoplayStateSource {
    SCRATCHObservable observeState();
}
