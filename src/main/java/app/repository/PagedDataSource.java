/*
 * Extends a data source with a next-page request that returns fetch progress, and an observable
 * telling whether more pages exist.
 */
package app.repository;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

public interface PagedDataSource extends DataSource {
    SCRATCHObservable fetchNextPage(SubscriptionGroup cancellableQueue);
    SCRATCHObservable hasNextPage();
}
