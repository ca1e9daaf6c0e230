/*
 * Video card for a feed list: it fills its property store from a Video and reports playback to
 * analytics. bindItem must run first. It stores the video, resets the progress high-water mark and
 * writes every display property in one Builder transaction, with the ad tag URL set separately.
 * Tapping the card calls back into the attached view to open the video. The tracking methods send
 * events carrying the video's ids and the highest watched fraction.
 */
package app.videocard;

import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import items.BindableItem;
import te.ComponentFactory;
import app.button.DiffItem;
import app.constants.LocalizedStringKey;
import time.DateFormatter;
import deeplink.DateFormatterFactory;
import app.deeplink2.HtmlUtils;
import app.feed3.BellCenterView;
import app.graph.Video;
import id.ImageResource;
import localization.LocalizedStringSource;
import app.mapping.VideoMapper;
import ref.WeakRef;
import app.tracking3.AnalyticsTracker;
import app.deeplink2.ObjectUtils;
import util.StringUtils;
import app.videos.AdTagBuilder;
import app.videos.ChannelInfo;
import app.videos.VideoChannelResolver;

public class FeedVideoCard extends BaseVideoCard implements BindableItem {

    private Video item;
    /**
     * Highest fraction of the video watched since the last bind; bindItem resets it to 0.
     */
    private double maxProgress = 0;
    /**
     * Replaced by attachView; notifyListener reads it and does nothing when it yields null.
     */
    private WeakRef listenerRef = new WeakRef();
    private final LocalizedStringSource formatProvider;
    private final AnalyticsTracker tracker;
    private final DateFormatter dateFormatter;
    private final DateFormatterFactory factory;
    private final VideoChannelResolver imageLoader;
    final AdTagBuilder linkBuilder;

    public FeedVideoCard(DateFormatterFactory factory, AnalyticsTracker tracker, LocalizedStringSource formatProvider, VideoChannelResolver imageLoader, AdTagBuilder linkBuilder) {
        this.formatProvider = formatProvider;
        this.tracker = tracker;
        // The formatter is built once here from the localized long date format, and every bindItem
        // reuses it.
        this.dateFormatter = factory.createFormatter(formatProvider.getString(LocalizedStringKey.DATE_FORMAT_LONG));
        this.factory = factory;
        this.imageLoader = imageLoader;
        this.linkBuilder = linkBuilder;
    }

    /**
     * Called by the tap action with the card the action was created for.
     */
    static void triggerNotify(FeedVideoCard feedVideoCard) {
        feedVideoCard.notifyListener();
    }

    private void notifyListener() {
        BellCenterView attachedView = (BellCenterView) this.listenerRef.get();
        if(attachedView == null) {
            return;
        }
        attachedView.openVideo(this.item, this);
    }

    private void updateProgress(long currentProgress, long totalProgress) {
        // Fraction watched; callers reject a zero total before calling. Example: 30 of 120 gives
        // 0.25, and a later 20 of 120 (about 0.17) leaves maxProgress at 0.25, so seeking back
        // never lowers it.
        double progress = (double) currentProgress / totalProgress;
        if(progress > this.maxProgress) {
            this.maxProgress = progress;
        }
    }

    @Override
    public void trackShare() {
        Video video = this.item;
        if (video == null) {
            return;
        }
        this.tracker.track(AnalyticsEvents.videoAutoplayTriggered(video.getId(), video.getTitle(), video.getChannel(), video.getTrackingId(), "feed"));
    }

    @Override
    public String getHeaderText() {
        // Needs a bound item; an id of "42" gives "feed_type_video_42".
        return "feed_type_video_" + this.item.getId();
    }

    @Override
    public void bind(Object obj) {
        bindItem((Video) obj);
    }

    public void bindItem(Video video) {
        // Stored first because every later step reads this.item. maxProgress restarts at 0 so a
        // reused card does not carry over the previous video's progress.
        this.item = video;
        this.maxProgress = 0;
        String urlPlayback = VideoMapper.mapPlaybackUrl(this.item.getPlaybacks());
        // Footer text is the formatted publish date, a " • " separator and the duration, passed
        // through StringUtils.normalize.
        String footer = StringUtils.normalize(factory.formatDate(dateFormatter, this.item.getPublishedAt()) + " • " + this.item.getDuration());
        ChannelInfo channel = imageLoader.getChannelInfo(this.item.getTags(), formatProvider);
        // The ad tag URL is set directly on the store, outside the transaction below, and is built
        // from an empty string when no playback URL maps. In the transaction, videoUrl likewise
        // falls back to "".
        setAdTagUrl(linkBuilder.buildAdTagUrl(StringUtils.emptyIfNull(urlPlayback), formatProvider));
        newBuilder()
                .setPlaceholderImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER))
                .setThumbnailImage(ComponentFactory.createRemoteImageNamed(this.item.getImage().getLarge(), null))
                .setChannelLogo(ComponentFactory.createResourceImageFromIcon(channel.getIcon()))
                .setDateTimeDuration(ComponentFactory.createTextStyle(footer))
                .setClockTimeImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_CLOCK_TIME))
                .setPlayImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_VIDEO_PLAY))
                .setTitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(this.item.getTitle())))
                .setSubtitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(this.item.getSubtitle())))
                .setVideoUrl(StringUtils.orDefault(urlPlayback, ""))
                .setTapAction(new CallbackAction<FeedVideoCard>(this) {
            @Override
            protected void invoke(FeedVideoCard feedCard) {
                FeedVideoCard.triggerNotify(feedCard);
            }
        })
                .setChannelName(ComponentFactory.createTextStyle(formatProvider.getString(channel.getChannel())))
                .apply();
    }

    @Override
    public String getText2() {
        return this.item.getId();
    }

    @Override
    public boolean isSameAs(DiffItem item) {
        if (!(item instanceof FeedVideoCard)) {
            return false;
        }
        FeedVideoCard rhs = (FeedVideoCard) item;
        // Two cards match when both are FeedVideoCard and their title texts and video URLs are
        // equal. getTitle must be non-null on both, so both cards must have been bound.
        return ObjectUtils.areEqual(getTitle().getText(), rhs.getTitle().getText()) && ObjectUtils.areEqual(getVideoUrl(), rhs.getVideoUrl());
    }

    @Override
    public void trackPlaybackProgress(long currentProgress, long totalProgress, boolean isFullscreen) {
        // Skips when nothing is bound, or when the total is zero, which would leave the fraction
        // in updateProgress undefined.
        if (this.item == null || totalProgress == 0) {
            return;
        }
        updateProgress(currentProgress, totalProgress);
        // The event carries the current position in raw units and the best fraction reached so
        // far.
        this.tracker.track(AnalyticsEvents.videoStopped(this.item.getId(), this.item.getTitle(), this.item.getChannel(), this.item.getTrackingId(), currentProgress, this.maxProgress, isFullscreen, "feed"));
    }

    @Override
    public void trackPlaybackComplete(long currentProgress, long totalProgress, boolean isFullscreen) {
        if (this.item == null || totalProgress == 0) {
            return;
        }
        updateProgress(currentProgress, totalProgress);
        this.tracker.track(AnalyticsEvents.videoStarted(this.item.getId(), this.item.getTitle(), this.item.getChannel(), this.item.getTrackingId(), currentProgress, this.maxProgress, isFullscreen, "feed"));
    }

    @Override
    public String getFooterText() {
        return null;
    }

    @Override
    public String getEmptyText() {
        return this.item.getTitle();
    }

    @Override
    public String getTrackingId() {
        return this.item.getTrackingId();
    }

    @Override
    public String getAnalyticsPage() { return null; }

    @Override
    public void attachView(BellCenterView view) {
        // Replaces any earlier view, so taps open videos only in the latest one.
        this.listenerRef = new WeakRef(view);
    }
}
