/*
 * Caches league standings under one fixed file key. The network response is stored unchanged, and
 * its list of content layouts becomes the model. StandingsCacheInjector supplies the query API.
 */
package sportsdata;

import app.sports.api.QueryApi;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.graph.ContentLayout;
import app.repository.CachedResource;
import app.api.StandingsResponse;
import storage.path.FilePath;
import app.store.CacheKeyFactory;

import java.util.List;

public class StandingsCache extends CachedResource<StandingsResponse, StandingsResponse, List<ContentLayout>> {

    /**
     * StandingsCacheInjector sets this field. Fetching before injection fails on null.
     */
    transient QueryApi compiledQueryApi;

    public StandingsCache() {

    }

    @Override
    protected Class<StandingsResponse> diskClass() {
        return StandingsResponse.class;
    }

    @Override
    protected SCRATCHObservable<StandingsResponse> fetchObservable(SubscriptionGroup queue) {
        return compiledQueryApi.fetchStandings();
    }

    @Override
    protected List<ContentLayout> diskToModel(StandingsResponse standingsResponse) {
        // Returns the list exactly as the response holds it, with no copying or filtering here.
        return standingsResponse.getStandings();
    }

    @Override
    protected StandingsResponse networkToDisk(StandingsResponse standingsResponse) {
        return standingsResponse;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The key is fixed, so all standings share one file.
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchStandings-9fa22cc3118c7d201351f993dc11d36e");
    }
}
