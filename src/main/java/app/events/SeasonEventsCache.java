/*
 * Caches the events of one season range as a CachedResource. fetchObservable asks the query API
 * for that range, the response is stored on disk unchanged, and diskToModel reads the event list
 * back out of it. The cache file is keyed by the range's years, so each range gets its own entry.
 */
package app.events;

import app.api.EventsResponse;
import app.graph.GraphSeasonRange;
import app.graph.ScheduledEvent;
import app.auth2.GraphqlService;
import app.repository.CachedResource;
import app.store.CacheKeyFactory;
import app.sports.api.QueryApi;
import storage.path.FilePath;

import com.dralanor.scratch.core.event.CancellableQueue;
import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import consent.ConsentSettings;

import java.util.List;

public class SeasonEventsCache extends CachedResource<EventsResponse, EventsResponse, List<ScheduledEvent>> {

    private final GraphSeasonRange graphSeasonInput;

    /**
     * transient keeps these injected services out of Java serialization; SeasonEventsCacheInjector
     * sets them.
     */
    transient QueryApi graphQLCompiledQueryApi;
    transient GraphqlService graphServiceHolder;
    transient ConsentSettings deviceService;

    public SeasonEventsCache(GraphSeasonRange graphSeasonInput) {
        this.graphSeasonInput = graphSeasonInput;
    }

    @Override
    protected SCRATCHObservable<EventsResponse> fetchObservable(SubscriptionGroup cancellableQueue) {
        return graphQLCompiledQueryApi.fetchEvents(graphSeasonInput);
    }

    @Override
    protected Class<EventsResponse> diskClass() {
        return EventsResponse.class;
    }

    @Override
    protected EventsResponse networkToDisk(EventsResponse eventsResponse) {
        return eventsResponse;
    }

    @Override
    protected List<ScheduledEvent> diskToModel(EventsResponse diskObj) {
        return diskObj.getEvents();
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        // The variant joins the start year, the end year and a fixed suffix: a range from 10 to 11
        // yields a variant beginning "10_11_fetchEvents-".
        return keyFactory.createKeyWithVariant(baseCachePath(), graphSeasonInput.getStartYear() + "_" + graphSeasonInput.getEndYear() + "_fetchEvents-a744b9f24b96047b6f303090f69bc3bd");
    }
}
