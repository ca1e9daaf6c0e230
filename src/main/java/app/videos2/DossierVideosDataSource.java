/*
 * Exposes the videos of one dossier, picked by slug, as a single-page data source. data takes only
 * the first emission of the repository's source, finds the first feed module whose content key
 * equals the slug, and maps its dossier-video items to Video objects. Paging and refresh are
 * fixed: there is never a next page, fetching reports DONE at once, and refreshing emits true
 * without doing any work. The repository field must be set by DossierVideosInjector before data is
 * called.
 */
package app.videos2;

import app.dossier.feed.FeedItemUtils;
import app.events2.ResultState;
import app.graph.ContentItem3;
import app.graph.ContentType;
import app.graph.FeedModule;
import app.operation.ScratchError;
import app.repository.FetchState;
import app.repository.PagedDataSource;
import app.repository.ResourceFactory;

import com.annimon.stream.Stream;
import com.annimon.stream.Optional;

import com.dralanor.scratch.core.event.SubscriptionGroup;
import com.dralanor.scratch.core.event.ObservableFactory;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.ValueObservable;

import java.util.Collections;
import java.util.List;

import app.mapping.VideoMapper;

import app.graph.Video;

public class DossierVideosDataSource implements PagedDataSource {
    /**
     * Null until DossierVideosInjector sets it.
     */
    transient ResourceFactory repository;

    private final String slug;

    public DossierVideosDataSource(String slug) {
        this.slug = slug;
    }

    @Override
    public SCRATCHObservable dataWithoutRefresh() {
        // Returns the same observable as data, since there is no separate refresh path to skip.
        return data();
    }

    @Override
    public SCRATCHObservable hasNextPage() {
        return ValueObservable.FALSE;
    }

    @Override
    public SCRATCHObservable fetchNextPage(SubscriptionGroup cancellableQueue) {
        return ValueObservable.from(FetchState.DONE);
    }

    @Override
    public void refreshIfNeeded(SubscriptionGroup cancellableQueue) {
    }

    @Override
    public SCRATCHObservable refresh(SubscriptionGroup cancellableQueue) {
        return ObservableFactory.just(true);
    }

    @Override
    public SCRATCHObservable data() {
        return repository
                .createDordetroSource()
                .dataWithoutRefresh()
                .first()
                .map(input -> toDossierVideos((ResultState) input));
    }

    /**
     * Has three outcomes. A matching module gives success with mapped videos, and no match gives
     * success with an empty list. A failed result or null data gives an error with null data,
     * whose message uses only the first error's message, or "no error details" when the error list
     * is null or empty.
     */
    private ResultState toDossierVideos(ResultState<List<FeedModule>> result) {
        List<FeedModule> data = result.getData();
        if (result.isSuccess() && data != null) {
            Optional videoOpt = filterDossierVideos(data, slug);
            if (videoOpt.isPresent()) {
                return ResultState.createSuccess(VideoMapper.fromDossierVideos((List) videoOpt.get()));
            } else {
                return ResultState.createSuccess(Collections.<Video>emptyList());
            }
        } else {
            String detail = result.getErrors() == null || result.getErrors().isEmpty()
                    ? "no error details" : String.valueOf(result.getErrors().get(0).getMessage());
            return ResultState.createWithError(new ScratchError(0,
                    ("Unable to get dossier videos: " + detail)), null);
        }
    }

    /**
     * Nulls are dropped before matching, and only the first module with the slug is used. For
     * modules [null, A with key "x", B with the slug], B's dossier videos are collected and any
     * later module with the same key is ignored.
     */
    private static Optional filterDossierVideos(List<FeedModule> data, final String slug) {
        return Stream.of(data)
                .withoutNulls()
                .filter(given -> matchesSlug(slug, given))
                .findFirst()
                .map(given -> collectDossierVideos(given));
    }

    private static boolean matchesSlug(String slug, FeedModule feed) {
        return FeedItemUtils.getContentKey(feed).equals(slug);
    }

    private static List collectDossierVideos(FeedModule feed) {
        return Stream.of(feed.getItems())
                .filter(given -> isDossierVideo(given))
                .map(given -> given.getDossierVideo())
                .toList();
    }

    private static boolean isDossierVideo(ContentItem3 item) {
        return item.getType() == ContentType.DOSSIER_VIDEO;
    }
}
