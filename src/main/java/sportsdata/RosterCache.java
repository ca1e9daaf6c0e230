/*
 * Caches the whole roster under one fixed file key. It fetches the roster, stores the response
 * unchanged, and builds a PlayerRoster from its skater and goalie lists plus the injected
 * formatter and random services. RosterCacheInjector fills in those transient fields, and they
 * must be set before fetching or converting.
 */
package sportsdata;

import app.sports.api.QueryApi;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.api.RosterResponse;
import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.RandomProvider;
import app.stats2.PlayerRoster;
import storage.path.FilePath;
import app.store.CacheKeyFactory;

public class RosterCache extends CachedResource<RosterResponse, RosterResponse, PlayerRoster> {

    /**
     * transient keeps these services out of Java serialization; injection supplies them.
     */
    transient QueryApi graphQLCompiledQueryApi;
    transient OrdinalSuffixFormatter stringFormatterService;
    transient RandomProvider randomNumberGenerator;

    @Override
    protected Class<RosterResponse> diskClass() {
        return RosterResponse.class;
    }

    @Override
    protected SCRATCHObservable<RosterResponse> fetchObservable(final SubscriptionGroup queue) {
        return graphQLCompiledQueryApi.fetchRoster();
    }

    @Override
    protected PlayerRoster diskToModel(final RosterResponse rosterResponse) {
        // Reads getRoster() twice, passing the skater list and then the goalie list, followed by
        // the localized strings and services.
        return new PlayerRoster(
                rosterResponse.getRoster().getSkaters(),
                rosterResponse.getRoster().getGoalies(),
                getLocalizedStringSource(),
                stringFormatterService,
                randomNumberGenerator);
    }

    @Override
    protected RosterResponse networkToDisk(final RosterResponse rosterResponse) {
        return rosterResponse;
    }

    @Override
    protected FilePath fileDescriptor(final CacheKeyFactory cacheKeyFactory) {
        // Every call uses the same key. Unlike the player and static-page keys, no id or .json
        // suffix is appended.
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(),
                                 "fetchRoster-9e6a931278dd1e21bdd95739330a1212");
    }
}
