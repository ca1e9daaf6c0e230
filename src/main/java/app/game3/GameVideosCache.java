/*
 * Caches one game's videos as a forward-paged feed. Each fetched response is reduced to its
 * game-video feed, and VideoMapper turns that feed into the Video list. The first fetch asks for
 * page 1. Later pages are folded into the stored feed by mergeNextPageData, which accepts a page
 * only when it is the one the stored feed expects next. compiledQueryApi comes from
 * GameVideosCacheMembersInjector and must be set before fetching.
 */
package app.game3;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SubscriptionGroup;

import app.api.HasGameVideos;
import app.deeplink2.ListMerger;
import app.graph.EntryFeed;
import app.graph.NewsVideos;
import logging.Logger;
import app.repository.ForwardPagedResource;
import app.sports.api.QueryApi;
import app.store.CacheKeyFactory;
import app.videos2.TagVideosCache;
import app.mapping.VideoMapper;
import app.graph.Video;
import storage.path.FilePath;

import java.util.List;

public class GameVideosCache extends ForwardPagedResource<HasGameVideos, EntryFeed, Video> {
    transient QueryApi compiledQueryApi;
    private final String gameId;

    protected List<Video> diskToModel(EntryFeed in) {
        return VideoMapper.fromEntryFeed(in);
    }

    protected Integer getNextPage(EntryFeed network) {
        // A null feed yields null instead of a page number.
        return network != null ? network.getMeta().getNextPage() : null;
    }

    private static final String TAG = TagVideosCache.class.getName();

    protected EntryFeed mergeNextPageData(EntryFeed currentData, EntryFeed newData) {
        Integer nextPage = currentData.getMeta().getNextPage();
        // Example: a stored next page of 2 with an incoming current page of 2 merges the entries
        // and takes the new meta. An incoming page 5, or a null stored next page, logs a warning
        // and keeps the stored feed as it was.
        if (nextPage != null && nextPage.equals(newData.getMeta().getCurrentPage())) {
            return NewsVideos.builder()
                    .withMeta(newData.getMeta())
                    .withEntries(ListMerger.mergeLists(currentData.getEntries(), newData.getEntries()))
                    .build();
        } else {
            Logger.warn(TAG, "New data next page is not the right page??");
        }

        return currentData;
    }

    protected EntryFeed networkToDisk(HasGameVideos in) {
        return in.getGameVideos();
    }

    public GameVideosCache(String gameId) {
        this.gameId = gameId;
    }

    @Override
    protected Class<EntryFeed> diskClass() {
        return EntryFeed.class;
    }

    @Override
    protected SCRATCHObservable<HasGameVideos> fetchNextPageObservable(int nextPage) {
        // Each page asks for 50 videos of this game.
        return compiledQueryApi.fetchGameVideos(nextPage, 50, gameId);
    }

    @Override
    protected SCRATCHObservable<HasGameVideos> fetchObservable(SubscriptionGroup backgroundQueue) {
        return fetchNextPageObservable(1);
    }

    @Override
    protected FilePath fileDescriptor(CacheKeyFactory keyFactory) {
        // gameId is part of the file name, giving each game its own cache file.
        return keyFactory.createKeyWithVariant(baseCachePath(), "fetchGameVideos-7b3dbb293f1a4bdfa5b584f7ce32ff95" + gameId + ".json");
    }
}
