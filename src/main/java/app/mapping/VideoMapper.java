package app.mapping;

import java.util.ArrayList;
import java.util.List;

import app.graph.ContentItem;
import app.graph.EntryFeed;
import app.graph.FeedNewsVideo;
import app.graph.NamedLink;
import app.graph.Video;
import app.graph.Video2;

/**
 * Picks the stream a video plays from among its playbacks, and turns stored feed entries into
 * Video models.
 */
public final class VideoMapper {
    private VideoMapper() {
    }

    /**
     * The first HLS playlist (".m3u8") wins; otherwise the first playback that has a URL. Null when
     * there is none.
     */
    public static String mapPlaybackUrl(List<NamedLink> playbacks) {
        if (playbacks == null) {
            return null;
        }
        String fallback = null;
        for (NamedLink playback : playbacks) {
            String url = playback == null ? null : playback.getUrl();
            if (url == null || url.isEmpty()) {
                continue;
            }
            if (url.contains(".m3u8")) {
                return url;
            }
            if (fallback == null) {
                fallback = url;
            }
        }
        return fallback;
    }

    /**
     * One Video per non-null entry of the feed, in order; empty for a null feed or entry list.
     */
    public static List<Video> fromEntryFeed(EntryFeed feed) {
        List<Video> videos = new ArrayList<>();
        if (feed == null || feed.getEntries() == null) {
            return videos;
        }
        for (Video2 entry : feed.getEntries()) {
            if (entry != null) {
                FeedNewsVideo video = new FeedNewsVideo.FeedNewsVideoBuilder().build();
                video.setChannel(entry.getChannel());
                video.setDuration(entry.getDuration());
                video.setId(entry.getId());
                video.setImage(entry.getImage());
                video.setPlaybacks(entry.getPlaybacks());
                video.setPublishedAt(entry.getPublishedAt());
                video.setSubtitle(entry.getSubtitle());
                video.setTags(entry.getTags());
                video.setTitle(entry.getTitle());
                video.setTrackingId(entry.getTrackingId());
                video.setUrl(entry.getUrl());
                videos.add(video);
            }
        }
        return videos;
    }

    /**
     * One Video per non-null dossier video item (ContentItem), in order. Dossier items have no
     * channel.
     */
    public static List<Video> fromDossierVideos(List<ContentItem> items) {
        List<Video> videos = new ArrayList<>();
        if (items == null) {
            return videos;
        }
        for (ContentItem item : items) {
            if (item != null) {
                FeedNewsVideo video = new FeedNewsVideo.FeedNewsVideoBuilder().build();
                video.setDuration(item.getDuration());
                video.setId(item.getId());
                video.setImage(item.getImage());
                video.setPlaybacks(item.getPlaybacks());
                video.setPublishedAt(item.getPublishedAt());
                video.setSubtitle(item.getSubtitle());
                video.setTags(item.getTags());
                video.setTitle(item.getTitle());
                video.setTrackingId(item.getTrackingId());
                video.setUrl(item.getUrl());
                videos.add(video);
            }
        }
        return videos;
    }
}
