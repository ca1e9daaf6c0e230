/*
 * Caches one player's data. It fetches the player by id, stores the network response on disk
 * unchanged, and builds a Player2 from the response's skater part. The cache file name includes
 * the player id, so each player has a separate file. The three transient services are filled in by
 * PlayerCacheInjector and must be set before fetching or converting.
 */
package sportsdata;

import app.sports.api.QueryApi;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.api.PlayerResponse;
import app.deeplink2.OrdinalSuffixFormatter;
import app.deeplink2.RandomProvider;
import app.stats2.Player2;
import storage.path.FilePath;
import app.store.CacheKeyFactory;

public class PlayerCache extends CachedResource<PlayerResponse, PlayerResponse, Player2> {

    private final String playerId;
    /**
     * transient keeps these services out of Java serialization; injection supplies them.
     */
    transient QueryApi compiledQueryApi;
    transient RandomProvider randomNumberGenerator;
    transient OrdinalSuffixFormatter stringFormatterService;

    public PlayerCache(final String playerId) {
        this.playerId = playerId;
    }

    @Override
    protected Class<PlayerResponse> diskClass() {
        return PlayerResponse.class;
    }

    @Override
    protected SCRATCHObservable<PlayerResponse> fetchObservable(final SubscriptionGroup queue) {
        return compiledQueryApi.fetchPlayer(playerId);
    }

    @Override
    protected Player2 diskToModel(final PlayerResponse pageResponse) {
        // Only the skater section of the response is used, together with the localized strings and
        // the injected services.
        return new Player2(pageResponse.getSkater(),
                           getLocalizedStringSource(),
                           stringFormatterService,
                           randomNumberGenerator);
    }

    @Override
    protected PlayerResponse networkToDisk(final PlayerResponse pageResponse) {
        return pageResponse;
    }

    @Override
    protected FilePath fileDescriptor(final CacheKeyFactory cacheKeyFactory) {
        // The file name is the fixed prefix, then the id, then .json, with no separator. For id
        // "42", the prefix is followed directly by "42.json".
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(),
                                 "fetchPlayer-abf684d426a5669e1bcc8e251c4c3513"
                                         + playerId + ".json");
    }
}
