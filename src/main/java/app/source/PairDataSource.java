package app.source;

import app.api.GameResponse;
import app.graph.Game2;
import app.graph.PromotionalContent;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

/**
 * One promotion of a game (such as a promotional night), found among the game's promotions by its
 * category's tracking id; the game (by its id or ticketing event id) is fetched and cached as
 * GameCache does.
 */
public class PairDataSource extends CachedResource<GameResponse, GameResponse, PromotionalContent> {
    transient QueryApi compiledQueryApi;
    private final String gameId;
    private final String trackingId;

    public PairDataSource(String gameId, String trackingId) {
        this.gameId = gameId;
        this.trackingId = trackingId;
    }

    @Override
    protected Class<GameResponse> diskClass() {
        return GameResponse.class;
    }

    @Override
    protected SCRATCHObservable<GameResponse> fetchObservable(SubscriptionGroup queue) {
        return compiledQueryApi.fetchGame(gameId);
    }

    /**
     * Null when the game has no promotion in the category.
     */
    @Override
    protected PromotionalContent diskToModel(GameResponse response) {
        Game2 game = response.getGame();
        if (game != null && game.getPromotions() != null) {
            for (PromotionalContent promotion : game.getPromotions()) {
                if (promotion != null && promotion.getPromotionalNightCategory() != null
                        && trackingId.equals(promotion.getPromotionalNightCategory().getTrackingId())) {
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
