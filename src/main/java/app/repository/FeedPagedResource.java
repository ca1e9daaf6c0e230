/*
 * Adds cursor-based paging to a cached resource: the next page is requested with a published-at
 * value and a start index taken from the stored data. fetchNextPage() reads storage once, starts
 * the request and returns a FetchState stream that goes PENDING then DONE. A page that arrives is
 * merged with the stored data and written back to disk. A failed page emits errors with the last
 * emitted data. hasNextPage() always reports true.
 */
package app.repository;

import app.events2.LatestValueMapper;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import logging.Logger;
import app.operation.DefaultResultApi;
import app.store.TimestampedValue;
import com.dralanor.scratch.core.event.SCRATCHObservable;

public abstract class FeedPagedResource<N, D, M> extends CachedResource<N, D, M> implements PagedDataSource {

    private static final String logTag = "hd.e";

    /**
     * Both arguments come from the stored data through the two getters below.
     */
    protected abstract SCRATCHObservable fetchNextPageObservable(String publishedAt, Integer fromIndex);

    protected abstract String getLastSincePublishedAt(D data);

    protected abstract Integer getFromIndex(D data);

    /**
     * Receives the stored data first and the converted new page second; the result is what gets
     * written.
     */
    protected abstract D mergeNextPageData(D data, D otherData);

    @Override
    public SCRATCHObservable fetchNextPage(final com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // Reads storage once and switches to the page request's state stream. fallback() gives
        // DONE instead.
        return storedResourceObservable().first().switchMap(new LatestValueMapper(this) {
            @Override
            protected Object combine(Object feedCardData, Object resource) {
                return fetchPage((TimestampedValue) feedCardData, (FeedPagedResource) resource);
            }

            protected SCRATCHObservable fetchPage(TimestampedValue feedCardData, FeedPagedResource resource) {
                return FeedPagedResource.this.fetchFeedPageFromResource(feedCardData, cancellableQueue);
            }

            @Override
            protected SCRATCHObservable fallback() {
                return com.dralanor.scratch.core.event.ConstantObservable.from(FetchState.DONE);
            }
        });
    }

    private SCRATCHObservable fetchFeedPageFromResource(TimestampedValue feedCardData, final com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // The getters are called before the null check, so they receive null when nothing is
        // stored and must handle it.
        D typedData = (D) feedCardData.getValue();

        String lastSincePublishedAt = getLastSincePublishedAt(typedData);
        Integer fromIndex = getFromIndex(typedData);

        // All three must be present. Otherwise no request is made and DONE is returned at once.
        if (typedData != null && lastSincePublishedAt != null && fromIndex != null) {
            return fetchFeedPageData(typedData, lastSincePublishedAt, fromIndex, cancellableQueue);
        }

        Logger.warn(logTag, "Previous feed data not found or no published at date");

        return com.dralanor.scratch.core.event.ConstantObservable.from(FetchState.DONE);
    }

    private SCRATCHObservable fetchFeedPageData(final Object currentData,
                                                final String lastSincePublishedAt,
                                                final Integer fromIndex,
                                                final com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        final com.dralanor.scratch.core.event.EventSubject stateObservable = new com.dralanor.scratch.core.event.EventSubject(true);
        // PENDING is emitted before the request starts. DONE follows in handleFeedPageResponse().
        stateObservable.notifyEvent(FetchState.PENDING);

        // Only the first response is handled, and it goes through the resource the handler passes
        // back.
        fetchNextPageObservable(lastSincePublishedAt, fromIndex)
                .first()
                .subscribe(new ValidatedPairEventHandler(cancellableQueue, this) {
                    @Override
                    protected void handleValidated(Object response, Object resource) {
                        applyResult((DefaultResultApi) response, (FeedPagedResource) resource);
                    }

                    protected void applyResult(DefaultResultApi response, FeedPagedResource resource) {
                        resource.handleFeedPageResponse(response, currentData, stateObservable);
                    }
                });

        return stateObservable;
    }

    private void handleFeedPageResponse(DefaultResultApi response,
                                        Object currentData,
                                        com.dralanor.scratch.core.event.EventSubject stateObservable) {
        Object newData = response.getValue();
        if (newData != null) {
            writeDataToDisk(mergeNextPageData((D) currentData, networkToDisk((N) newData)));
        } else {
            Logger.warn(logTag, "Unable to fetch next page data." + response.getResults());
            // Sends an error with the current data
            notifyData(ResultState.createWithErrors(response.getResults(), currentData()));
        }

        // Sent after both branches, so the state ends in DONE whether or not the page arrived.
        stateObservable.notifyEvent(FetchState.DONE);
    }

    @Override
    public SCRATCHObservable hasNextPage() {
        // Constant true, so callers cannot learn from this method that paging has ended.
        return com.dralanor.scratch.core.event.ConstantObservable.TRUE;
    }
}
