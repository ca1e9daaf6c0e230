package app.source;

import app.api.GameResponse;
import app.graph.Game2;
import app.graph.PromotionalContent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.u;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

/**
 * One promotion of a game (such as a promotional night), found by its id among the game's
 * promotions; the game is fetched and cached as GameCache does.
 */
public class PairDataSource extends CachedResource<GameResponse, GameResponse, PromotionalContent> {
    transient QueryApi compiledQueryApi;
    private final String gameId;
    private final String promotionId;

    public PairDataSource(String gameId, String promotionId) {
        this.gameId = gameId;
        this.promotionId = promotionId;
    }

    @Override
    protected Class<GameResponse> diskClass() {
        return GameResponse.class;
    }

    @Override
    protected SCRATCHObservable<GameResponse> fetchObservable(u queue) {
        return compiledQueryApi.fetchGame(gameId);
    }

    /**
     * Null when the game has no promotion with the id.
     */
    @Override
    protected PromotionalContent diskToModel(GameResponse response) {
        Game2 game = response.getGame();
        if (game != null && game.getPromotions() != null) {
            for (PromotionalContent promotion : game.getPromotions()) {
                if (promotion != null && promotionId.equals(promotion.getId())) {
                    return promotion;
                }
            }
        }
        return null;
    }

    @Override
    protected GameResponse networkToDisk(GameResponse response) {
        return response;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchGame-6bc099377c0f240de078a468c04fc3e2" + gameId + ".json");
    }
}
