/*
 * Video card model that turns a VideoPayload into observable card properties, turns the video's
 * tags into clickable hashtag buttons and reports playback events to analytics. onCreate and
 * bindData choose the path. A payload with a Video goes through bindVideo, which fills every
 * property from it and resets watch progress. A payload without one goes through bindPlaceholder,
 * which keeps only an id and a URL and fills the rest with default images and empty text. Tag
 * buttons call back into the one TagClickListener registered with addObserver. Every tracking
 * method returns early while no Video is bound, so placeholder cards report nothing.
 */
package app.video;

import action.Action;
import action.CallbackAction;
import app.analytics2.AnalyticsEvents;
import te.ComponentFactory;
import app.button.DiffItem;
import app.graph.Video;
import app.deeplink2.DateFormatter;
import app.deeplink2.HtmlUtils;
import items.BindableItem;
import app.graph.NamedValue;
import id.ImageResource;
import app.indicator.ButtonViewModel;
import localization.LocalizedStringSource;
import logging.Logger;
import app.mapping.VideoMapper;
import ref.WeakRef;
import com.annimon.stream.Stream;
import app.tracking3.AnalyticsTracker;
import app.deeplink2.ObjectUtils;
import util.StringUtils;
import app.videos.AdTagBuilder;
import app.videos.ChannelInfo;
import app.videos.VideoChannelResolver;
import app.constants.LocalizedStringKey;

import java.util.Collections;
import java.util.List;

public class FeedVideoViewModel extends ObservableVideoPage implements BindableItem {
    /**
     * Log tag for the warning in bindPlaceholder.
     */
    private static final String TAG = "a0";
    private final AnalyticsTracker analytics;
    private final LocalizedStringSource resources;
    private final DateFormatter dateFormatter;
    /**
     * Made once in the constructor from the localized long-date pattern and reused for every bound
     * video's publish date.
     */
    private final time.DateFormatter dateLabel;
    private final VideoChannelResolver tagMapper;
    private final AdTagBuilder urlResolver;
    private Video video;
    private String playbackUrl;
    private String videoId;
    /**
     * Highest fraction watched so far. For example, 45000 of 180000 gives 0.25. It only grows and
     * is reset when the card is rebound to a video.
     */
    private double maxProgress = 0;
    /**
     * Holds at most one tag-click listener. It starts empty, so clicks before addObserver are
     * ignored.
     */
    private WeakRef<TagClickListener> observers = new WeakRef<>();

    public FeedVideoViewModel(DateFormatter dateFormatter, AnalyticsTracker analyticsTracker, LocalizedStringSource resources, VideoChannelResolver tagMapper, AdTagBuilder urlResolver) {
        this.analytics = analyticsTracker;
        this.resources = resources;
        this.dateFormatter = dateFormatter;
        this.tagMapper = tagMapper;
        this.urlResolver = urlResolver;
        this.dateLabel = this.dateFormatter.createDefaultFormatter(resources.getString(LocalizedStringKey.DATE_FORMAT_LONG));
    }

    private List buildTagLinks(List<NamedValue> tags, String videoId) {
        // The resolver filters the tags first, so the button list can be shorter than
        // video.getTags(). Each button captures its own tag and this video's id.
        return Stream.of(tagMapper.filterItems(tags, this.resources)).map(it -> buildTagItem(videoId, (NamedValue) it)).toList();
    }

    private void bindPlaceholder(String videoId, String videoUrl) {
        // With a null id or URL nothing is changed, so the card keeps whatever the previous bind
        // set.
        if (videoId == null || videoUrl == null) {
            Logger.warn(TAG, "Invalid initialization data in FeedVideoViewModelImpl");
            return;
        }

        this.videoId = videoId;
        this.playbackUrl = videoUrl;
        this.setAdTagUrl(urlResolver.buildAdTagUrl(videoUrl, resources));
        // Clearing video turns the tracking methods into no-ops for this placeholder.
        this.video = null;
        this.setPlaceholderImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PLACEHOLDER_ARTICLE_BIG_CENTER));
        this.setThumbnailImage(ComponentFactory.createRemoteImageDefault());
        this.setChannelLogo(ComponentFactory.createRemoteImageDefault());
        this.setChannelName(ComponentFactory.createDefaultTextStyleFlat());
        this.setDateTimeDuration(ComponentFactory.createDefaultTextStyleFlat());
        this.setTitle(ComponentFactory.createDefaultTextStyleFlat());
        this.setTags(Collections.emptyList());
        this.setVideoUrl(videoUrl);
        this.setPlayImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_VIDEO_PLAY));
    }

    private void bindVideo(Video video) {
        this.videoId = video.getId();
        this.maxProgress = 0;
        this.playbackUrl = VideoMapper.mapPlaybackUrl(video.getPlaybacks());
        // The ad tag comes from the mapped playback URL as it is, while videoUrl below passes it
        // through StringUtils.orDefault.
        this.setAdTagUrl(urlResolver.buildAdTagUrl(this.playbackUrl, resources));
        this.video = video;
        // Example: a formatted date D and a duration 3:05 give "D • 3:05", and the date text is
        // normalized first.
        String dateAndTime = StringUtils.normalize(dateFormatter.formatDate(dateLabel, video.getPublishedAt())) + " \u2022 " + video.getDuration();
        ChannelInfo channelInfo = tagMapper.getChannelInfo(video.getTags(), resources);
        this.setPlaceholderImage(ComponentFactory.createResourceImageFromIcon(ImageResource.PLACEHOLDER_BIG_HABS_LOGO));
        this.setThumbnailImage(ComponentFactory.createRemoteImageNamed(video.getImage().getLarge(), null));
        // The channel icon and name both come from the ChannelInfo resolved from the video's tags.
        this.setChannelLogo(ComponentFactory.createResourceImageFromIcon(channelInfo.getIcon()));
        this.setChannelName(ComponentFactory.createTextStyle(resources.getString(channelInfo.getChannel())));
        this.setDateTimeDuration(ComponentFactory.createTextStyle(dateAndTime));
        // HTML entities in the title are decoded before it is shown.
        this.setTitle(ComponentFactory.createTextStyle(HtmlUtils.decodeHtmlEntities(video.getTitle())));
        this.setTags(buildTagLinks(video.getTags(), video.getId()));
        this.setVideoUrl(StringUtils.orDefault(this.playbackUrl, ""));
        this.setPlayImage(ComponentFactory.createResourceImageFromIcon(ImageResource.ICN_VIDEO_PLAY));
    }

    private ButtonViewModel buildTagItem(String videoId, NamedValue tag) {
        return ComponentFactory.createNamedButtonAction(formatTag(tag), createTagClickListener(tag, videoId));
    }

    private void updateMaxProgress(long position, long duration) {
        // Callers skip a zero divisor, which would give infinity or NaN here instead of an
        // exception.
        double progress = ((double) position) / ((double) duration);
        if (progress > maxProgress) {
            maxProgress = progress;
        }
    }

    private String formatTag(NamedValue tag) {
        String title = tagMapper.getItemTitle(tag, resources);
        // A blank resolved title gives an empty button label rather than a lone "#".
        if (StringUtils.isBlank(title)) {
            return "";
        }

        // Adds "#" only when it is missing, then uppercases with the default locale: "playoffs"
        // becomes "#PLAYOFFS" and "#Goal" becomes "#GOAL".
        return (title.startsWith("#") ? title : "#" + title).toUpperCase();
    }

    private Action createTagClickListener(NamedValue tag, String videoId) {
        return new CallbackAction<FeedVideoViewModel>(this) {
            @Override
            protected void invoke(FeedVideoViewModel data) {
                handleTagClick(data);
            }

            protected void handleTagClick(FeedVideoViewModel targetViewModel) {
                // The listener is read at click time, not when the button is built, so a listener
                // registered later still gets the click. With no listener the click is dropped.
                TagClickListener listener = targetViewModel.observers.get();
                if (listener == null) { return; }
                listener.onTagClick(tag, videoId);
            }
        };
    }

    public String getPlaybackUrl() {
        return playbackUrl;
    }

    @Override
    public void trackShare() {
        if (video == null) { return; }
        analytics.track(
                AnalyticsEvents.videoAutoplayTriggered(
                        video.getId(),
                        video.getTitle(),
                        video.getChannel(),
                        video.getTrackingId(),
                        "videos"
                )
        );
    }

    public void bindData(VideoPayload payload) {
        // Without a Video, the payload's title is passed as the id and its url as the playback
        // URL.
        Video video = payload.getVideo();
        if (video != null) {
            bindVideo(video);
        } else {
            bindPlaceholder(payload.getTitle(), payload.getUrl());
        }
    }

    @Override
    public void onCreate(Object payload) {
        bindData((VideoPayload) payload);
    }

    void addObserver(TagClickListener listener) {
        // Replaces any earlier listener, so only the latest one receives tag clicks.
        observers = new WeakRef<>(listener);
    }

    @Override
    public String getText2() {
        return videoId;
    }

    @Override
    public boolean isSameAs(DiffItem other) {
        if (!(other instanceof FeedVideoViewModel)) {
            return false;
        }
        FeedVideoViewModel that = (FeedVideoViewModel) other;
        // Two cards match when both are FeedVideoViewModels with equal title text and equal
        // date-duration values; ids and URLs are not compared.
        return ObjectUtils.areEqual(getTitle().getText(), that.getTitle().getText()) &&
                ObjectUtils.areEqual(getDateTimeDuration(), that.getDateTimeDuration());
    }

    @Override
    public void reload() {
        if (video == null) { return; }
        analytics.track(
                AnalyticsEvents.videoGoToFullscreen(
                        video.getId(),
                        video.getTitle(),
                        video.getChannel(),
                        video.getTrackingId(),
                        "videos"
                )
        );
    }

    @Override
    public void trackPlaybackProgress(long progressState, long duration, boolean isOpenFullScreen) {
        // A zero duration returns before dividing. Example: position 90000 of 180000 gives 0.5,
        // which raises maxProgress from 0.25 to 0.5, and 0.5 is sent along with the raw position.
        if (video == null || duration == 0) { return; }
        updateMaxProgress(progressState, duration);
        analytics.track(
                AnalyticsEvents.videoStopped(
                        video.getId(),
                        video.getTitle(),
                        video.getChannel(),
                        video.getTrackingId(),
                        progressState,
                        maxProgress,
                        isOpenFullScreen,
                        "videos"
                )
        );
    }

    @Override
    public void trackPlaybackComplete(long duration, long position, boolean isOpenFullScreen) {
        // Here updateMaxProgress divides duration by position, so a zero position returns early.
        if (video == null || position == 0) { return; }
        updateMaxProgress(duration, position);
        analytics.track(
                AnalyticsEvents.videoStarted(
                        video.getId(),
                        video.getTitle(),
                        video.getChannel(),
                        video.getTrackingId(),
                        duration,
                        maxProgress,
                        isOpenFullScreen,
                        "videos"
                )
        );
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Receives the tag and the id of the card whose tag button was clicked.
     */
    public interface TagClickListener {
        void onTagClick(NamedValue tag, String videoId);
    }
}
