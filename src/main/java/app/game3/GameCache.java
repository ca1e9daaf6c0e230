/*
 * Caches one game's data from the query API. The response is stored on disk unchanged, and its
 * game is exposed as the model. Stored data lasts TeamConfig.shortDelayMillis, and the file key
 * includes gameId so games never share a file.
 */
package app.game3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.api.GameResponse;
import app.constants.TeamConfig;
import app.graph.Game2;
import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

public class GameCache extends CachedResource<GameResponse, GameResponse, Game2> {
    /**
     * Set by GameCacheMembersInjector; fetchObservable dereferences it, so injection must come
     * before any fetch.
     */
    transient QueryApi compiledQueryApi;
    private final String gameId;

    protected Game2 diskToModel(GameResponse in) {
        return in.getGame();
    }

    protected GameResponse networkToDisk(GameResponse in) {
        return in;
    }

    public GameCache(String gameId) {
        this.gameId = gameId;
    }

    @Override
    protected Class<GameResponse> diskClass() {
        return GameResponse.class;
    }

    @Override
    protected SCRATCHObservable<GameResponse> fetchObservable(SubscriptionGroup backgroundQueue) {
        return compiledQueryApi.fetchGame(gameId);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        return keyFactory.createKeyWithVariant(baseCachePath(), "fetchGame-6bc099377c0f240de078a468c04fc3e2" + gameId + ".json");
    }

    @Override
    protected long getCacheDurationInMs() {
        return TeamConfig.shortDelayMillis;
    }
}
