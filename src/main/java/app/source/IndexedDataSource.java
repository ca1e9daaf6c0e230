/*
 * A cached resource whose network response is stored as is and turned into a ContentCard by
 * reading the response's feed news custom content. The constructor leaves compiledQueryApi unset;
 * IndexedDataSourceInjector must fill it before fetchObservable runs.
 */
package app.source;

import app.api.FeedNewsCustomContentResponse;
import app.graph.ContentCard;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import storage.path.FilePath;

/**
 * One custom content card of the feed, fetched by card id. The achievement number only keeps the
 * cached files of the same card apart.
 */
public class IndexedDataSource extends CachedResource<FeedNewsCustomContentResponse, FeedNewsCustomContentResponse, ContentCard> {
    /**
     * transient keeps it out of the object's serialized state; it is set by
     * IndexedDataSourceInjector.
     */
    transient QueryApi compiledQueryApi;
    private final String cardId;
    private final int achievementId;

    public IndexedDataSource(String cardId, int achievementId) {
        this.cardId = cardId;
        this.achievementId = achievementId;
    }

    @Override
    protected Class<FeedNewsCustomContentResponse> diskClass() {
        return FeedNewsCustomContentResponse.class;
    }

    @Override
    protected SCRATCHObservable<FeedNewsCustomContentResponse> fetchObservable(SubscriptionGroup queue) {
        // Only cardId is sent; achievementId plays no part in the request.
        return compiledQueryApi.fetchFeedNewsCustomContent(cardId);
    }

    @Override
    protected ContentCard diskToModel(FeedNewsCustomContentResponse response) {
        return response.getFeedNewsCustomContent();
    }

    @Override
    protected FeedNewsCustomContentResponse networkToDisk(FeedNewsCustomContentResponse response) {
        // Stored unchanged, so the disk file holds the whole response and diskToModel extracts the
        // card from it.
        return response;
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The fixed prefix is followed by the card id with no separator, then a dash, the
        // achievement id and .json: card "abc" with achievement 7 ends in "abc-7.json".
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "feedNewsCustomContent-46cbbe733dc45e3d26c23c58b4316c45" + cardId + "-" + achievementId + ".json");
    }
}
