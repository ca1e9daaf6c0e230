/*
 * Caches a single feed card by id. fetchObservable asks QueryApi for a ModelHolder, the same
 * holder is stored on disk unchanged, and callers get the FeedModule inside it. QueryApi is set by
 * FeedCardCacheInjector and is null until then.
 */
package app.feed.cache;

import app.api.ModelHolder;
import app.graph.FeedModule;
import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import storage.path.FilePath;

public class FeedCardCache extends CachedResource<ModelHolder, ModelHolder, FeedModule> {
    transient QueryApi compiledQueryApi;
    final String cardId;

    public FeedCardCache(String cardId) {
        this.cardId = cardId;
    }

    @Override
    protected Class<ModelHolder> diskClass() {
        return ModelHolder.class;
    }

    @Override
    protected ModelHolder networkToDisk(ModelHolder model) {
        return model;
    }

    @Override
    protected FeedModule diskToModel(ModelHolder holder) {
        return holder.getModel();
    }

    @Override
    protected SCRATCHObservable<ModelHolder> fetchObservable(com.dralanor.scratch.core.event.SubscriptionGroup queue) {
        return compiledQueryApi.fetchFeedCard(cardId);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        final String keyPrefix = "fetchFeedCard";
        // The file name is "fetchFeedCard-", a fixed literal, then cardId and ".json" with no
        // separator, so each card id gets its own file.
        final String keySuffix = cardId + ".json";
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), keyPrefix + "-" + "94e56a0e462dfd281b5c8e68aeeb1fc9" + keySuffix);
    }
}
