/*
 * Caches one game's news articles as a forward-paged feed. Each fetched response is reduced to its
 * feed by networkToDisk, and diskToModel exposes that feed's entries as the article list. The
 * first fetch asks for page 1. Later pages are requested by number and folded into the stored feed
 * by mergeNextPageData, which accepts a page only when it is the one the stored feed expects next.
 * compiledQueryApi is set by GameArticlesCacheMembersInjector and must be in place before any
 * fetch runs.
 */
package app.game3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.api.GameArticlesResponse;
import app.cache.news.NewsCache;
import app.graph.GraphNewsArticle;
import app.graph.GraphNewsArticles;
import app.graph.PagedFeed;
import logging.Logger;
import app.repository.ForwardPagedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import app.deeplink2.ListMerger;
import storage.path.FilePath;

import java.util.List;

public class GameArticlesCache extends ForwardPagedResource<GameArticlesResponse, PagedFeed, GraphNewsArticle> {
    private static final String TAG = NewsCache.class.getName();
    transient QueryApi compiledQueryApi;
    private final String gameId;

    protected List<GraphNewsArticle> diskToModel(PagedFeed in) {
        return in.getEntries();
    }

    /**
     * A null feed yields null rather than a page number.
     */
    protected Integer getNextPage(PagedFeed network) {
        return network != null ? network.getMeta().getNextPage() : null;
    }

    protected PagedFeed mergeNextPageData(PagedFeed currentData, PagedFeed newData) {
        Integer nextPage = currentData.getMeta().getNextPage();
        // Example: a stored next page of 3 with an incoming current page of 3 merges the entries
        // and adopts the new meta, so the next page moves on. An incoming page 2, or a stored next
        // page of null, keeps the stored feed unchanged.
        if (nextPage != null && nextPage.equals(newData.getMeta().getCurrentPage())) {
            return GraphNewsArticles.builder()
                    .withMeta(newData.getMeta())
                    .withEntries(ListMerger.mergeLists(currentData.getEntries(), newData.getEntries()))
                    .build();
        } else {
            Logger.warn(TAG, "New data next page is not the right page!");
        }

        return currentData;
    }

    protected PagedFeed networkToDisk(GameArticlesResponse in) {
        return in.getGameArticles();
    }

    public GameArticlesCache(String gameId) {
        this.gameId = gameId;
    }

    @Override
    protected Class<PagedFeed> diskClass() {
        return PagedFeed.class;
    }

    @Override
    protected SCRATCHObservable<GameArticlesResponse> fetchNextPageObservable(int nextPage) {
        // Each page asks for 50 articles of this game.
        return compiledQueryApi.fetchGameArticles(nextPage, 50, gameId);
    }

    @Override
    protected SCRATCHObservable<GameArticlesResponse> fetchObservable(SubscriptionGroup backgroundQueue) {
        return fetchNextPageObservable(1);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        // The file name embeds gameId, so each game's articles go to a separate cache file.
        return keyFactory.createKeyWithVariant(baseCachePath(), "fetchGameArticles-7200ab56d6e52b731288aeb8a22b8d28" + gameId + ".json");
    }
}
