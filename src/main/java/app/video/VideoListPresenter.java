/*
 * Drives the video list screen. applyParams picks a paged source from route parameters and seeds
 * every page field in one edit() transaction. It then either shows a single related video first or
 * subscribes straight away to the paged data combined with autoplay state. Each combined result
 * goes through updateVideos, which maps videos to feed items with ad slots and moves the start
 * index to the requested video. Next pages load on demand through subscribeHasNextPage, guarded by
 * nextPageLoading, and tags come from scheduler.fetchList() when no tag is selected. Tag taps and
 * the close button act through a weakly held VideosNavigator.
 */
package app.video;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import action.Action;
import action.CallbackAction;
import ads.AdSize;
import app.analytics2.AnalyticsEvents;
import app.api.HasItems;
import app.autoplay.AutoplayStateSource;
import app.indicator.ButtonViewModel;
import te.ComponentFactory;
import app.button.ErrorItem;
import app.button.ErrorState2;
import app.button.LoadingIndicator;
import app.button.ResultHandler;
import app.constants.LocalizedStringKey;
import app.constants.ThemeColors;
import app.events2.PairCombineObservable;
import app.events2.ResultState;
import app.events2.ValidatedPairEventHandler;
import app.graph.NamedValue;
import app.graph.NewsTag;
import id.ImageResource;
import localization.LocalizedStringSource;
import app.operation.DefaultResultApi;
import ref.WeakRef;
import app.repository.FetchState;
import app.repository.PagedDataSource;
import app.repository.ResourceFactory;
import app.videos.VideoChannelResolver;
import app.route.Route;
import app.auth2.GraphqlService;
import result.ResultStateUpdater;
import com.annimon.stream.Stream;
import app.deeplink2.EmptyCallback;
import app.deeplink2.LocaleUtils;
import app.deeplink2.NotificationViewModel;
import app.ui.cell.NavigationBarItem;
import app.tracking3.AnalyticsTracker;
import analytics.AnalyticsEventTrigger;
import util.ListUtils;
import util.StringUtils;
import app.graph.Video;
import app.content.VideoSectionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoListPresenter
        extends VideoListViewBase
        implements FeedVideoViewModel.TagClickListener
{
    private final AnalyticsTracker analytics;
    private final LocalizedStringSource resources;
    private final VideoChannelResolver mapper;
    private final ResourceFactory dataSources;
    private final ComponentFactory tagSource;
    private final AutoplayStateSource videoApi;
    private final NotificationViewModel uiScheduler;
    private final GraphqlService scheduler;
    /**
     * Starts empty, so back and tag navigation are no-ops until attachView supplies a navigator.
     */
    private WeakRef viewRef = new WeakRef();
    /**
     * Assigned only in applyParams; loadVideoList, refreshVideos and the next-page methods
     * dereference it, so they must run after params are applied.
     */
    private PagedDataSource pagedSource;
    /**
     * True from a next-page request until its fetch reports DONE; blocks overlapping requests.
     */
    private boolean nextPageLoading = false;
    /**
     * Taken from the route's videoId param; scrollToVideo searches the list for it.
     */
    private String currentVideoId;
    /**
     * Set only on the tag branch of applyParams; when non-null it hides the header, titles the
     * toolbar and suppresses the tag fetch.
     */
    private NamedValue currentTag;

    VideoListPresenter(AnalyticsTracker analytics, LocalizedStringSource resources, ResourceFactory dataSources,
                       AutoplayStateSource api, ComponentFactory sources, VideoChannelResolver mapper,
                       GraphqlService scheduler, NotificationViewModel uiScheduler)
    {
        this.analytics = analytics;
        this.resources = resources;
        this.dataSources = dataSources;
        videoApi = api;
        tagSource = sources;
        this.mapper = mapper;
        this.scheduler = scheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * Static bridges like this one let the anonymous actions and handlers reach private methods of
     * the presenter they are handed.
     */
    static void goBack(VideoListPresenter presenter)
    {
        presenter.dispatchBack();
    }

    /**
     * A route with no relatedVideoId or gameId: applyParams takes the dossier branch when
     * dossierId is set, and because createVideoSources also needs relatedVideoId, no first page is
     * shown even when videoUrl is set.
     */
    public static Route videoParams(String videoId, String videoUrl, String dossierId)
    {
        return Route.builder().putParam("dossierId", dossierId).putParam("videoId", videoId).putParam("videoUrl", videoUrl).build();
    }

    // After every fourth source item an ad slot is inserted into the target list
    private void insertAdSlot(List targetList, List sourceList, int index, FeedItem item)
    {
        int position = index + 1;
        if (position % 4 == 0)
        {
            // offset counts the ads already added, since targetList began as a copy of sourceList;
            // with eight items, index 3 inserts at 4 and index 7 at 8 + 1 = 9, right after the
            // eighth video.
            int offset = targetList.size() - sourceList.size();
            FeedItemBase adItem = new TitledFeedItem(String.valueOf(index));
            adItem.setType(FeedItemType.AD);
            adItem.setAd(ComponentFactory.buildAdBannerWithTitle(LocalizedStringKey.AD_UNIT_ID_VIDEOS_LIST, resources,
                    tagSource, AdSize.MEDIUM_RECTANGLE, ThemeColors.borderGray));
            targetList.add(position + offset, adItem);
        }
    }

    /**
     * Both branches end in loadVideoList: directly when no first page can be built, otherwise from
     * showFirstPage once the first autoplay state arrives.
     */
    private void loadRelatedVideos(String videoId, String relatedVideoUrl)
    {
        List pages = createVideoSources(videoId, relatedVideoUrl);
        if (pages.isEmpty())
            loadVideoList();
        else
            videoApi.observeState().first().subscribe(new ValidatedPairEventHandler(getSubscriptionHandle(), this)
            {
                protected void handle(VideoSectionData videoSectionData, VideoListPresenter videoListPresenter)
                {
                    VideoListPresenter.showFirstVideosCallback(videoListPresenter, videoSectionData, pages);
                }

                @Override
                protected void handleValidated(Object sectionData, Object presenter)
                {
                    handle((VideoSectionData) sectionData, (VideoListPresenter) presenter);
                }
            });
    }

    static void handleDataResult(VideoListPresenter presenter, PairCombineObservable.PairValue value)
    {
        presenter.updateVideos(value);
    }

    static void showFirstVideosCallback(VideoListPresenter presenter, VideoSectionData sectionData, List pages)
    {
        presenter.showFirstPage(sectionData, pages);
    }

    /**
     * relatedVideoId selects createPagedSource in applyParams; without videoUrl no first page is
     * shown.
     */
    public static Route relatedVideoParams(String videoId)
    {
        return Route.builder().putParam("relatedVideoId", videoId).build();
    }

    private void scrollToVideo()
    {
        if (currentVideoId != null)
        {
            // Indices count ad items too, because the list searched already has ads inserted; the
            // first match wins, and no match leaves the start index unchanged.
            for (int i = 0; i < getVideoList().getVideos().size(); i++)
            {
                FeedItem item = (FeedItem) getVideoList().getVideos().get(i);
                if (item.getType() == FeedItemType.VIDEO)
                {
                    FeedVideoViewModel video = (FeedVideoViewModel) item.getVideo();
                    if (video != null && video.getVideoId().equals(currentVideoId))
                    {
                        setStartIndex(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * The action closes the screen through dispatchBack, which does nothing when no navigator is
     * attached.
     */
    private ButtonViewModel createCloseButton()
    {
        return ComponentFactory.createIconButtonStyle(ImageResource.ICN_TOOLBAR_CLOSE,
                new CallbackAction<VideoListPresenter>(this)
        {
            @Override
            protected void onAction(VideoListPresenter videoListPresenter)
            {
                VideoListPresenter.goBack(videoListPresenter);
            }
        });
    }

    /**
     * Both labels are upper-cased; the retry action refreshes the paged source through
     * refreshVideos.
     */
    private ErrorState2 createErrorBanner()
    {
        return ComponentFactory.createImageTextRowWithSubtitle(resources.getString(LocalizedStringKey.GENERIC_ERROR_MESSAGE).toUpperCase(),
                ImageResource.ICN_COMMON_ALERT, true,
                resources.getString(LocalizedStringKey.GENERIC_RETRY).toUpperCase(),
                new CallbackAction<VideoListPresenter>(this)
                {
                    @Override
                    protected void onAction(VideoListPresenter videoListPresenter)
                    {
                        VideoListPresenter.retryLoad(videoListPresenter);
                    }
                });
    }

    /**
     * Pairs the paged data with the autoplay state; updateVideos reads the first value as a
     * ResultState holding the video list and the second as VideoSectionData.
     */
    private void loadVideoList()
    {
        (new PairCombineObservable(pagedSource.data(), videoApi.observeState())).subscribe(new
                ValidatedPairEventHandler(getSubscriptionHandle(), this)
        {
            protected void handle(PairCombineObservable.PairValue value, VideoListPresenter videoListPresenter)
            {
                VideoListPresenter.handleDataResult(videoListPresenter, value);
            }

            @Override
            protected void handleValidated(Object pair, Object presenter)
            {
                handle((PairCombineObservable.PairValue) pair, (VideoListPresenter) presenter);
            }
        });
    }

    /**
     * Returns null unless tagValue and tagType are both present; the display name may be null. It
     * reads the same keys tagParams writes.
     */
    private NamedValue parseTag(Route route)
    {
        String displayName = route.getParam("tagDisplayName");
        String value = route.getParam("tagValue");
        String type = route.getParam("tagType");
        return (value != null && type != null) ? NewsTag.builder().withDisplayName(displayName).withType(type).withValue(value).build() : null;
    }

    /**
     * Yields zero or one page: a VideoPage only when both id and url pass StringUtils.hasText.
     */
    private List createVideoSources(String videoId, String videoUrl)
    {
        List pages = new ArrayList();
        if (StringUtils.hasText(videoId) && StringUtils.hasText(videoUrl))
            pages.add(tagSource.create(VideoPage.class, new VideoPayload(videoId, videoUrl)));
        return pages;
    }

    /**
     * Sets no gameId, relatedVideoId or dossierId, so applyParams on this route takes the tag
     * branch and rebuilds the tag with parseTag.
     */
    public static Route tagParams(NamedValue tag, String videoId)
    {
        return Route.builder()
                .putParam("tagDisplayName", tag.getDisplayName())
                .putParam("tagValue", tag.getValue())
                .putParam("tagType", tag.getType())
                .putParam("videoId", videoId)
                .build();
    }

    private void handleVideos(List videos, VideoSectionData sectionData)
    {
        VideoList videoList = (VideoList) getVideoList();
        boolean hasVideos = ListUtils.isNotEmpty(videos);
        if (hasVideos)
        {
            videoList.setVideoPlaybackConfig(sectionData);
            updateVideoList(Stream.of(videos)
                    .map(video -> toVideoItem((Video) video))
                    .toList());
            scrollToVideo();
        }
        // An empty result hides the list and shows the error item, the reverse of a non-empty one.
        videoList.setHidden(!hasVideos);
        ((ErrorItem) getError()).setHidden(hasVideos);
    }

    private void observeState()
    {
        // Tag results are observed on uiScheduler before applyTagsResult replaces the tags field.
        scheduler.fetchList()
                .observeOn(uiScheduler)
                .subscribe(new ValidatedPairEventHandler(getSubscriptionHandle(), this)
                {
                    protected void handle(DefaultResultApi state, VideoListPresenter videoListPresenter)
                    {
                        VideoListPresenter.handleStateEvent(videoListPresenter, state);
                    }

                    @Override
                    protected void handleValidated(Object result, Object presenter)
                    {
                        handle((DefaultResultApi) result, (VideoListPresenter) presenter);
                    }
                });
    }

    private FeedItem toVideoItem(Video video)
    {
        VideoPage page = tagSource.create(VideoPage.class, new VideoPayload(video));
        ((FeedVideoViewModel) page).addObserver(this);
        // The video title doubles as the item's id.
        FeedItemBase item = new TitledFeedItem(page.getTitle().getText());
        item.setType(FeedItemType.VIDEO);
        item.setVideo(page);
        return item;
    }

    private VideoItemModel createHeader(NamedValue tag)
    {
        // The header is hidden on tag screens; LocaleUtils.isFrenchRegion picks between the French
        // and English sponsor images.
        return HeaderModel.builder()
                .setPromoLabel(ComponentFactory.createTextStyle(resources.getString(LocalizedStringKey.DRIVEN_BY)))
                .setSponsorLogo(ComponentFactory.createResourceImageFromIcon(LocaleUtils
                        .isFrenchRegion(resources) ? ImageResource.HABS_TV_FORD_LOGO_FR : ImageResource
                        .HABS_TV_FORD_LOGO_EN))
                .setHabsTvLogo(ComponentFactory.createResourceImageFromIcon(ImageResource.HABS_TV_LOGO))
                .setBackButton(createCloseButton())
                .setIsHidden(tag != null)
                .build();
    }

    /**
     * Shows the route's video before any list data arrives: loading and error are hidden at once
     * and loadVideoList starts afterwards. As the list is then non-empty, updateVideos later
     * replaces it only with non-null data and never marks pending or failure.
     */
    private void showFirstPage(VideoSectionData videoSectionData, List<VideoPage> videoPages)
    {
        VideoList videoList = (VideoList) getVideoList();
        videoList.setVideoPlaybackConfig(videoSectionData);
        videoList.setHidden(false);
        updateVideoList(Stream.of(videoPages).map( page -> toVideoListItem(page)).toList());
        LoadingIndicator loading = (LoadingIndicator)getLoading();
        loading.setIsHidden(true);
        ((ErrorItem)getError()).setHidden(true);
        loadVideoList();
    }

    /**
     * With both params non-blank, applyParams shows this video as the first page before the paged
     * list loads.
     */
    public static Route relatedVideoParamsWithUrl(String videoId, String relatedVideoUrl)
    {
        return Route.builder().putParam("relatedVideoId", videoId).putParam("videoUrl", relatedVideoUrl).build();
    }

    private void handleNextPageState(FetchState state, SCRATCHObservable.CancellableToken token)
    {
        // Only DONE and PENDING act; any other state leaves the flag and nextPageLoading as they
        // are.
        switch (state)
        {
            case DONE:
                ComponentFactory.setNegatedFlag(getMoreDataLoading(), false);
                nextPageLoading = false;
                // Ends this fetch's subscription; nextPageLoading is already cleared, so the next
                // subscribeHasNextPage can start another fetch.
                token.cancel();
                return;
            case PENDING:
                ComponentFactory.setNegatedFlag(getMoreDataLoading(), true);
                return;
        }
    }

    private Action createTagClickAction( final NamedValue tag)
    {
        return new CallbackAction<VideoListPresenter>(this)
        {
            @Override
            protected void onAction(VideoListPresenter videoListPresenter)
            {
                // Tag-bar taps pass an empty video source id.
                onTagClick(tag, "");
            }
        };
    }

    private VideoListModel createEmptyVideoList()
    {
        // The empty videos list is what updateVideos uses to detect the first load.
        return VideoList.builder()
                .hidden(true)
                .videos(Collections.emptyList())
                .videoPlaybackConfig(VideoSectionData.create())
                .build();
    }

    // While the list is still empty the page state follows the result: success, still pending or failure
    private void updateVideos(PairCombineObservable.PairValue pairVal)
    {
        boolean isEmpty = getVideoList().getVideos().isEmpty();
        boolean isPending = true;
        List videos = (List) ((ResultState) pairVal.first()).getData();
        if (isEmpty)
        {
            // Data decides first: an empty but non-null list is a success, reaches handleVideos
            // and shows the error item, while a null list is pending if the result says so and a
            // failure otherwise. A success with no videos leaves the list empty, so the next
            // result takes this branch again.
            boolean hasData = videos != null;
            boolean isFailure = !hasData && !((ResultState) pairVal.first()).isPending();
            boolean isSuccess = !isFailure && hasData;
            if (isFailure || isSuccess)
                isPending = false;
            if (isSuccess)
            {
                ResultStateUpdater.markSuccess(this);
                handleVideos(videos, (VideoSectionData)pairVal.second());
            }
            else if (isPending)
                ResultStateUpdater.markPending(this);
            else
                ResultStateUpdater.markFailure(this);
        }
        else if (videos != null)
            handleVideos(videos, (VideoSectionData)pairVal.second());
    }

    private void applyTagsResult(DefaultResultApi result)
    {
        // A null value leaves the tags as they were, an empty list after applyParams.
        HasItems itemList = (HasItems) result.getValue();
        if (itemList != null)
            setTags(buildSections(itemList.getItems()));
    }

    /**
     * Same item shape as toVideoItem, built from a page that already exists.
     */
    private static FeedItem toVideoListItem(VideoPage page)
    {
        FeedItemBase item = new TitledFeedItem(page.getTitle().getText());
        item.setType(FeedItemType.VIDEO);
        item.setVideo(page);
        return item;
    }

    private List buildSections(List namedValues)
    {
        // Null input gives an empty list; otherwise mapper.filterItems decides which tags stay,
        // and each becomes a named button that calls onTagClick.
        return namedValues == null
                ? Collections.emptyList()
                : Stream.of(mapper.filterItems(namedValues, resources))
                .map(itemValue -> createVideoItem((NamedValue) itemValue))
                .toList();
    }

    static void retryLoad(VideoListPresenter presenter)
    {
        presenter.refreshVideos();
    }

    private NavigationBarItem createSectionHeader(NamedValue tag)
    {
        if (tag != null)
        {
            String title = mapper.getItemTitle(tag, resources);
            // A null title from the mapper falls back to the localized videos section title; this
            // header's action goes back.
            return ComponentFactory.createToolbarHeader((title == null ? resources.getString(LocalizedStringKey
                            .MORE_TAB_VIDEOS_SECTION_TITLE) : title).toUpperCase(),
                    new CallbackAction<VideoListPresenter>(this)
            {
                @Override
                protected void onAction(VideoListPresenter videoListPresenter)
                {
                    VideoListPresenter.goBack(videoListPresenter);
                }
            });
        }

        // Without a tag the toolbar is a button with the section title as returned, not
        // upper-cased, and an EmptyCallback action.
        return ComponentFactory.createToolbarButton(resources.getString(LocalizedStringKey
                        .MORE_TAB_VIDEOS_SECTION_TITLE),
                new EmptyCallback());
    }

    private void updateVideoList( List items)
    {
        // Ads go into a copy so items keeps its indices for the loop, and insertAdSlot can count
        // inserted ads as the size difference.
        List filteredItems = new ArrayList(items);
        Stream.of(items).forEachIndexed((index, item) -> insertAdSlot(filteredItems, items,
                index, (FeedItem) item));
        ((VideoList) getVideoList()).setVideos(filteredItems);
    }

    static void handlePagingState(VideoListPresenter presenter, FetchState state,
            SCRATCHObservable.CancellableToken token)
    {
        presenter.handleNextPageState(state, token);
    }

    static void handleHasNextPage(VideoListPresenter presenter, Boolean hasNext)
    {
        presenter.loadNextPageIfNeeded(hasNext);
    }

    private ButtonViewModel createVideoItem( NamedValue itemValue)
    {
        return ComponentFactory.createNamedButtonAction(mapper.getItemTitle(itemValue, resources),
                createTagClickAction(itemValue));
    }

    static void handleStateEvent(VideoListPresenter presenter, DefaultResultApi state)
    {
        presenter.applyTagsResult(state);
    }

    private void refreshVideos()
    {
        pagedSource.refresh(getSubscriptionHandle());
    }

    private void loadNextPageIfNeeded(Boolean hasNext)
    {
        // The flag drops repeat calls while a fetch runs; only handleNextPageState clears it, on
        // DONE.
        if (!nextPageLoading && hasNext)
        {
            nextPageLoading = true;
            pagedSource.fetchNextPage(getSubscriptionHandle())
                    .subscribe(new ValidatedPairEventHandler(getSubscriptionHandle(), this)
            {
                protected void handle(FetchState state, VideoListPresenter videoListPresenter)
                {
                    // The token from this handler's getSubscription2() lets handleNextPageState
                    // cancel the subscription on DONE.
                    VideoListPresenter.handlePagingState(videoListPresenter, state, getSubscription2());
                }

                @Override
                protected void handleValidated(Object fetchState, Object presenter)
                {
                    handle((FetchState) fetchState, (VideoListPresenter) presenter);
                }
            });
        }
    }

    private void dispatchBack()
    {
        // Does nothing when no navigator is attached or the reference has been cleared; otherwise
        // finishes with an AnalyticsEventTrigger.
        VideosNavigator manager = (VideosNavigator) viewRef.get();
        if (manager != null)
            manager.finishWithRoute(AnalyticsEventTrigger.create());
    }

    public static Route gameVideoParams(String gameId, String videoId)
    {
        return Route.builder().putParam("gameId", gameId).putParam("videoId", videoId).build();
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onRouteChanged(Route route)
    {
    }

    @Override
    public void setParams(Object params)
    {
        applyParams((Route) params);
    }

    @Override
    public void subscribeHasNextPage()
    {
        // Only the first hasNextPage value is used per call, so each call can request at most one
        // next page.
        pagedSource.hasNextPage()
                .first()
                .subscribe(new ValidatedPairEventHandler(getSubscriptionHandle(), this)
        {
            protected void handle(Boolean hasNext, VideoListPresenter videoListPresenter)
            {
                VideoListPresenter.handleHasNextPage(videoListPresenter, hasNext);
            }

            @Override
            protected void handleValidated(Object hasNextPage, Object presenter)
            {
                handle((Boolean) hasNextPage, (VideoListPresenter) presenter);
            }
        });
    }
    @Override
    public boolean isBackHandled()
    {
        return false;
    }

    @Override
    public void trackScreen()
    {
        analytics.track(AnalyticsEvents.screenViewed("Videos"));
    }

    public void applyParams(Route route)
    {
        String videoId = route.getParam("relatedVideoId");
        String dossierId = route.getParam("dossierId");
        String relatedVideoUrl = route.getParam("videoUrl");
        String gameId = route.getParam("gameId");
        currentVideoId = route.getParam("videoId");
        // Source priority is gameId, then relatedVideoId, then dossierId, then the tag parsed from
        // the route; a route with both gameId and dossierId uses the game source.
        if (gameId != null)
            pagedSource = dataSources.createPagedKeySource(gameId);
        else if (videoId != null)
            pagedSource = dataSources.createPagedSource(videoId);
        else
        {
            if (dossierId != null)
                pagedSource = dataSources.createStringPagedSource(dossierId);
            else
            {
                currentTag = parseTag(route);
                // parseTag may return null, so createRemotePagedSource can receive a null tag.
                pagedSource = dataSources.createRemotePagedSource(currentTag);
            }
        }

        // Every page field is written in one transaction before loading starts, so the handlers
        // below find the empty list, loading state and error item in place.
        edit().setTags(Collections.emptyList())
                .setToolbar(createSectionHeader(currentTag))
                .setHeader(createHeader(currentTag))
                .setError(createErrorBanner())
                .setLoading(ComponentFactory.createNegatedState(true))
                .setVideoList(createEmptyVideoList())
                .setMoreDataLoading(ComponentFactory.createNegatedState(false))
                .setStartIndex(0).apply();

        // relatedVideoId and videoUrl feed loadRelatedVideos; tags are fetched only for screens
        // without a tag.
        loadRelatedVideos(videoId, relatedVideoUrl);
        if (currentTag == null)
            observeState();
    }

    @Override
    public void onTagClick(NamedValue tag, String videoSourceId)
    {
        // Nothing is tracked or navigated without an attached navigator; the event records the new
        // tag, the source video id and the current tag.
        VideosNavigator manager = (VideosNavigator) viewRef.get();
        if (manager != null)
        {
            analytics.track(AnalyticsEvents.videoTagTapped(videoSourceId, tag, currentTag, "videos"));
            manager.navigate(tagParams(tag, videoSourceId));
        }
    }

    public void attachView(VideosNavigator view)
    {
        viewRef = new WeakRef(view);
    }

    @Override
    public void attach(ResultHandler handler)
    {
        // The handler must be a VideosNavigator; any other type makes this cast throw
        // ClassCastException.
        attachView((VideosNavigator) handler);
    }

}
