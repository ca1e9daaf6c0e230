package app.repository;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.u;

/**
 * data() follows results over time, while dataWithoutRefresh() reads storage without fetching.
 */
public interface DataSource {
    SCRATCHObservable data();
    SCRATCHObservable dataWithoutRefresh();
    SCRATCHObservable refresh(u cancellableQueue);

    void refreshIfNeeded(u cancellableQueue);
}
