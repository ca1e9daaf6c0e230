/*
 * Caches the list of games that the query API returns as related to one game. The response is
 * stored on disk unchanged, and its items are exposed as the model. Stored data lasts
 * TeamConfig.shortDelayMillis, and the file name includes gameId so each game keeps its own
 * related list.
 */
package app.game3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.api.ItemListResponse;
import app.constants.TeamConfig;
import app.graph.Game2;
import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

import java.util.List;

public class RelatedGamesCache extends CachedResource<ItemListResponse, ItemListResponse, List<Game2>> {
    /**
     * Set by RelatedGamesCacheMembersInjector; fetchObservable uses it, so injection must happen
     * before the first fetch.
     */
    transient QueryApi compiledQueryApi;
    private final String gameId;

    protected List<Game2> diskToModel(ItemListResponse in) {
        return in.getItems();
    }

    protected ItemListResponse networkToDisk(ItemListResponse in) {
        return in;
    }

    public RelatedGamesCache(String gameId) {
        this.gameId = gameId;
    }

    @Override
    protected Class<ItemListResponse> diskClass() {
        return ItemListResponse.class;
    }

    @Override
    protected SCRATCHObservable<ItemListResponse> fetchObservable(SubscriptionGroup backgroundQueue) {
        return compiledQueryApi.fetchRelatedGames(gameId);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        return keyFactory.createKeyWithVariant(baseCachePath(), "relatedGames-870bb4751d51e299323ac7c43016dfa7" + gameId + ".json");
    }

    @Override
    protected long getCacheDurationInMs() {
        return TeamConfig.shortDelayMillis;
    }
}
