/*
 * Paged, disk-cached list of videos for an optional tag. It fetches from page 1 through the query
 * API and rebuilds each response's video feed as a NewsVideos EntryFeed for the disk cache. It
 * keeps one cache file per tag type and value, and maps cached feeds to Video lists. A new page is
 * merged only when it continues the stored page sequence.
 */
package app.videos2;

import app.api.HasVideos;
import app.deeplink2.ListMerger;
import app.graph.EntryFeed;
import app.graph.NamedValue;
import app.graph.NewsVideos;
import app.repository.ForwardPagedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;

import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.util.List;

import logging.Logger;

import app.mapping.VideoMapper;

import app.graph.Video;

import storage.path.FilePath;

public class TagVideosCache extends ForwardPagedResource<HasVideos, EntryFeed, Video> {

    private static final String LOG_TAG = "pe.j";

    private final NamedValue tag;

    /**
     * Null until TagVideosInjector sets it.
     */
    transient QueryApi compiledQueryApi;

    public TagVideosCache(NamedValue tag) {
        this.tag = tag;
    }

    @Override
    protected SCRATCHObservable fetchObservable(final SubscriptionGroup cancellableQueue) {
        return fetchNextPageObservable(1);
    }

    protected EntryFeed networkToDisk(final HasVideos apiValue) {
        // Only the meta and entries of the response's videos are carried into the cached feed.
        return NewsVideos.builder()
                .withMeta(apiValue.getVideos().getMeta())
                .withEntries(apiValue.getVideos().getEntries())
                .build();
    }

    @Override
    protected FilePath fileDescriptor(final CacheKeyFactory keyFactory) {
        return keyFactory.createKeyWithVariant(baseCachePath(), buildCacheFileName());
    }

    private String buildCacheFileName() {
        // A tag of type "team" with value "42" inserts "_team_42" before ".json". Without a tag,
        // every untagged list shares the base name.
        if (tag != null) {
            return "fetchVideos-40295d22ffc35364b013718f6dc6e594_" + tag.getType() + "_" + tag.getValue() + ".json";
        } else {
            return "fetchVideos-40295d22ffc35364b013718f6dc6e594.json";
        }
    }

    @Override
    protected Class<EntryFeed> diskClass() {
        return EntryFeed.class;
    }

    protected List<Video> diskToModel(final EntryFeed disk) {
        return VideoMapper.fromEntryFeed(disk);
    }

    protected SCRATCHObservable<HasVideos> fetchNextPageObservable(final int page) {
        // The tag is passed as it stands, including null for the untagged list.
        return compiledQueryApi.fetchVideos(page, 50, tag);
    }

    @Override
    protected Integer getNextPage(final EntryFeed disk) {
        return disk != null ? disk.getMeta().getNextPage() : null;
    }

    @Override
    protected EntryFeed mergeNextPageData(final EntryFeed currentData, final EntryFeed nextPageData) {
        final Integer currentPageNext = currentData.getMeta().getNextPage();

        // Appends only when the stored next page equals the new page's current page, taking the
        // new meta. Otherwise it logs a warning and returns the stored feed unchanged.
        if (currentPageNext != null && currentPageNext.equals(nextPageData.getMeta().getCurrentPage())) {
            return NewsVideos.builder().withMeta(nextPageData.getMeta())
                    .withEntries(ListMerger.mergeLists(currentData.getEntries(), nextPageData.getEntries()))
                    .build();
        } else {
            Logger.warn(LOG_TAG, "New data next page is not the right page??");
            return currentData;
        }
    }

}
