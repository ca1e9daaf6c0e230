/*
 * Caches the paged news feed. A full fetch asks QueryApi for page 1, and each response is
 * unwrapped into a PagedFeed before it is stored. getNextPage reports the page the stored feed
 * names as next, and mergeNextPageData appends a fetched page only when it is that page.
 * diskToModel exposes the stored entries as the model list.
 */
package app.cache.news;

import app.api.HasArticles;
import app.graph.GraphNewsArticle;
import app.graph.GraphNewsArticles;
import app.graph.PagedFeed;
import app.deeplink2.ListMerger;
import app.repository.ForwardPagedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import logging.Logger;
import storage.path.FilePath;

import java.util.List;

public class NewsCache extends ForwardPagedResource<HasArticles, PagedFeed, GraphNewsArticle> {
    private static final String TAG = "zc.c";

    transient QueryApi compiledQueryApi;

    public NewsCache() {
        super();
    }

    @Override
    protected Class<PagedFeed> diskClass() {
        return (Class) PagedFeed.class;
    }

    @Override
    protected SCRATCHObservable<HasArticles> fetchNextPageObservable(int page) {
        // Every page request asks for 50 articles.
        return compiledQueryApi.fetchNewsArticles(page, 50);
    }

    @Override
    protected SCRATCHObservable<HasArticles> fetchObservable(com.dralanor.scratch.core.event.SubscriptionGroup cancellableQueue) {
        // A full fetch always restarts the feed at page 1.
        return fetchNextPageObservable(1);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory cacheKeyFactory) {
        // The key has no page number, so all pages share one stored file.
        return cacheKeyFactory.createKeyWithVariant(baseCachePath(), "fetchNewsArticle-4e99c00213deb71ea6c96e8202616659");
    }

    protected List<GraphNewsArticle> diskToModel(PagedFeed disk) {
        return disk.getEntries();
    }

    @Override
    protected Integer getNextPage(PagedFeed paged) {
        if (paged != null) {
            return paged.getMeta().getNextPage();
        } else {
            // With no stored feed, no next page is known.
            return null;
        }
    }

    protected PagedFeed mergeNextPageData(PagedFeed cached, PagedFeed update) {
        final Integer cachedNextPage = cached.getMeta().getNextPage();

        // Merges only when the update is the page the cache expects. With cached next page 2 and
        // update current page 2, the entries are combined and the update's meta is taken, so the
        // next page moves on to whatever the update names. A null next page, or an update for page
        // 3, is logged and the cache is returned unchanged.
        if (cachedNextPage != null && cachedNextPage.equals(update.getMeta().getCurrentPage())) {
            return GraphNewsArticles.<GraphNewsArticle, PagedFeed>builder()
                    .withMeta(update.getMeta())
                    .withEntries(ListMerger.mergeLists(cached.getEntries(), update.getEntries()))
                    .build();
        } else {
            Logger.log(TAG, "New data next page is not the right page!");
            return cached;
        }
    }

    protected PagedFeed networkToDisk(HasArticles network) {
        // Unwraps the feed from the network response before storage.
        return network.getArticles();
    }
}
