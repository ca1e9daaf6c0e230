/*
 * View model contract: cancellable, with per-field observation and retain/release usage counting.
 */
package app.viewmodel2;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.CancellableResource;

public interface ViewModel2 extends CancellableResource {
    SCRATCHObservable observe(FieldKey fieldKey);
    void retain();
    void release();
}
