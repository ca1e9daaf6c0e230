/*
 * Caches one article by id. fetchObservable asks QueryApi for the article, networkToDisk stores
 * the response unchanged, and diskToModel unwraps the article from the stored response.
 * compiledQueryApi must be set by ArticleCacheInjector before any fetch.
 */
package app.cache.news;

import app.api.ArticleResponse;
import app.graph.GraphNewsArticle;
import app.repository.CachedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import storage.path.FilePath;

public class ArticleCache extends CachedResource<ArticleResponse, ArticleResponse, GraphNewsArticle> {
    /**
     * Filled in by ArticleCacheInjector, not by the constructor, so a fetch before injection calls
     * through a null reference.
     */
    transient QueryApi compiledQueryApi;

    private final String articleId;

    public ArticleCache(String articleId) {
        super();
        this.articleId = articleId;
    }

    @Override
    protected Class<ArticleResponse> diskClass() {
        return ArticleResponse.class;
    }

    @Override
    protected SCRATCHObservable<ArticleResponse> fetchObservable(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        return compiledQueryApi.fetchArticle(articleId);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The article id is appended to the fixed prefix, so each id gets its own file: id "42"
        // gives the prefix followed by "42.json".
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchArticle-28413965975bc09c953f35227ea188ea" + articleId + ".json");
    }

    protected GraphNewsArticle diskToModel(ArticleResponse disk) {
        return disk.getArticle();
    }

    protected ArticleResponse networkToDisk(ArticleResponse network) {
        // Network and disk types are the same here, so the response is stored exactly as received.
        return network;
    }
}
