package app.repository;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.u;

/**
 * fetchNextPage emits FetchState values, either PENDING then DONE, or DONE alone.
 */
public interface PagedDataSource extends DataSource {
    SCRATCHObservable fetchNextPage(u cancellableQueue);
    SCRATCHObservable hasNextPage();
}
