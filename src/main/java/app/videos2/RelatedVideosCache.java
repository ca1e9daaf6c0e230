/*
 * Paged, disk-cached list of the videos related to one video id. Pages come from the query API
 * starting at page 1. Each response's related-videos feed is stored as an EntryFeed in a cache
 * file whose name includes the video id, and cached feeds are mapped to Video lists. A later page
 * is appended only when its page number continues the stored one.
 */
package app.videos2;

import app.api.RelatedVideosResponse;
import app.deeplink2.ListMerger;
import app.graph.EntryFeed;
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

public class RelatedVideosCache extends ForwardPagedResource<RelatedVideosResponse, EntryFeed, Video> {

    private static final String LOG_TAG = "pe.h";

    private final String videoId;

    /**
     * Null until RelatedVideosInjector sets it.
     */
    transient QueryApi compiledQueryApi;

    public RelatedVideosCache(final String videoId) {
        this.videoId = videoId;
    }

    @Override
    protected SCRATCHObservable fetchObservable(final SubscriptionGroup cancellableQueue) {
        return fetchNextPageObservable(1);
    }

    protected EntryFeed networkToDisk(final RelatedVideosResponse apiValue) {
        return apiValue.getRelatedVideos();
    }

    @Override
    protected FilePath fileDescriptor(final CacheKeyFactory keyFactory) {
        return keyFactory.createKeyWithVariant(this.baseCachePath(),
                "relatedVideos-642f825d27ab5463ad5dd5936852ed1c" + this.videoId + ".json");
    }

    @Override
    protected Class<EntryFeed> diskClass() {
        return EntryFeed.class;
    }

    protected List<Video> diskToModel(final EntryFeed disk) {
        return VideoMapper.fromEntryFeed(disk);
    }

    protected SCRATCHObservable<RelatedVideosResponse> fetchNextPageObservable(final int page) {
        return compiledQueryApi.fetchRelatedVideos(page, 50, videoId);
    }

    @Override
    protected Integer getNextPage(final EntryFeed disk) {
        // A missing feed yields null instead of a page number.
        return disk != null ? disk.getMeta().getNextPage() : null;
    }

    @Override
    protected EntryFeed mergeNextPageData(final EntryFeed currentData, final EntryFeed nextPageData) {
        final Integer currentPageNext = currentData.getMeta().getNextPage();

        // For example, a stored nextPage of 2 and a new currentPage of 2 merge the entry lists and
        // take the new meta, so the next page becomes whatever page 2 reports. A stored nextPage
        // of null, or a new currentPage of 3, logs a warning and keeps the stored feed unchanged.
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
