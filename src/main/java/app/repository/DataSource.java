package app.repository;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

/**
 * data() follows results over time, while dataWithoutRefresh() reads storage without fetching.
 * T names the model that the results carry.
 */
public interface DataSource<T> {
    SCRATCHObservable data();
    SCRATCHObservable dataWithoutRefresh();
    SCRATCHObservable refresh(SubscriptionGroup cancellableQueue);

    void refreshIfNeeded(SubscriptionGroup cancellableQueue);
}
