/*
 * Caches the feed items that fetchSeldeZa returns for one game. The response is stored on disk
 * unchanged, and its game events are exposed as the model. Stored data lasts
 * TeamConfig.shortDelayMillis, and the file key includes gameId so games never share a file.
 */
package app.game3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.api.SeldeZaResponse;
import app.constants.TeamConfig;
import app.graph.GraphFeedItem;
import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

import java.util.List;

public class SeldeZaCache extends CachedResource<SeldeZaResponse, SeldeZaResponse, List<GraphFeedItem>> {
    /**
     * Set by SeldeZaCacheMembersInjector; fetchObservable dereferences it, so injection must
     * precede any fetch.
     */
    transient QueryApi compiledQueryApi;
    private final String gameId;

    protected List<GraphFeedItem> diskToModel(SeldeZaResponse in) {
        return in.getGameEvents();
    }

    protected SeldeZaResponse networkToDisk(SeldeZaResponse in) {
        return in;
    }

    public SeldeZaCache(String gameId) {
        this.gameId = gameId;
    }

    @Override
    protected Class<SeldeZaResponse> diskClass() {
        return SeldeZaResponse.class;
    }

    @Override
    protected SCRATCHObservable<SeldeZaResponse> fetchObservable(SubscriptionGroup backgroundQueue) {
        return compiledQueryApi.fetchSeldeZa(gameId);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        return keyFactory.createKeyWithVariant(baseCachePath(), "fetchSeldeZa-2b546f5d95c97a9e7fa4a4373643719a" + gameId + ".json");
    }

    @Override
    protected long getCacheDurationInMs() {
        return TeamConfig.shortDelayMillis;
    }
}
