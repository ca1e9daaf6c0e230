/*
 * Adds page-number paging to a cached resource whose model is a list. The next page number comes
 * from the stored data, and the response is converted, merged into that data and written back to
 * disk. fetchNextPage() returns a FetchState stream that moves from PENDING to DONE. It returns
 * DONE at once when nothing is stored or no next page is known. hasNextPage() follows the stored
 * data over time.
 */
package app.repository;

import java.util.List;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import logging.Logger;
import app.operation.DefaultResultApi;
import app.store.TimestampedValue;
import com.dralanor.scratch.core.event.SCRATCHObservable;

public abstract class ForwardPagedResource<N, D, M> extends CachedResource<N, D, List<M>> implements PagedDataSource {

    private static final String logTag = "hd.d";

    protected abstract SCRATCHObservable fetchNextPageObservable(int page);

    /**
     * Null means there is no further page. It is also called with null when nothing is stored.
     */
    protected abstract Integer getNextPage(D data);

    protected abstract D mergeNextPageData(D data, D otherData);

    @Override
    public SCRATCHObservable fetchNextPage(final com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // Reads storage once; switchMap replaces that value with the page request's state stream.
        return storedResourceObservable().first().switchMap(timestampedValue -> {
            Object currentData = ((TimestampedValue) timestampedValue).getValue();
            Integer nextPage = getNextPage((D) currentData);
            if (currentData != null && nextPage != null) {
                return fetchNextPageData(currentData, nextPage, cancellableQueue);
            }
            Logger.warn(logTag, "Previous page data not found or no next page");
            return com.dralanor.scratch.core.event.ConstantObservable.from(FetchState.DONE);
        });
    }

    private SCRATCHObservable fetchNextPageData(final Object currentData,
                                                final int nextPage,
                                                final com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        final com.dralanor.scratch.core.event.EventSubject stateObservable = new com.dralanor.scratch.core.event.EventSubject(true);
        stateObservable.notifyEvent(FetchState.PENDING);

        // Only the first response is handled. The handler routes it through the resource passed
        // back with it.
        fetchNextPageObservable(nextPage)
                .first()
                .subscribe(new ValidatedPairEventHandler(cancellableQueue, this) {
                    @Override
                    protected void handleValidated(Object response, Object resource) {
                        applyResult((DefaultResultApi) response, (ForwardPagedResource) resource);
                    }

                    protected void applyResult(DefaultResultApi response, ForwardPagedResource resource) {
                        resource.handleNextPageResponse(response, currentData, stateObservable);
                    }
                });

        return stateObservable;
    }

    private void handleNextPageResponse(DefaultResultApi response,
                                        Object currentData,
                                        com.dralanor.scratch.core.event.EventSubject stateObservable) {
        Object newData = response.getValue();
        if (newData != null) {
            // The stored data is passed first and the converted page second, and the merged result
            // is written.
            writeDataToDisk(mergeNextPageData((D) currentData, networkToDisk((N) newData)));
        } else {
            Logger.warn(logTag, "Unable to fetch next page data." + response.getResults());
            // Sends an error with the current data
            notifyData(ResultState.createWithErrors(response.getResults(), currentData()));
        }

        // Sent in both branches, so the state stream ends in DONE once a response arrives.
        stateObservable.notifyEvent(FetchState.DONE);
    }

    @Override
    public SCRATCHObservable hasNextPage() {
        // Re-evaluated for each stored value, so it turns false once the stored data reports no
        // next page.
        return storedResourceObservable().map(timestampedValue -> {
            Object currentData = ((TimestampedValue) timestampedValue).getValue();

            if (currentData == null) {
                return false;
            }

            return getNextPage((D) currentData) != null;
        });
    }
}
