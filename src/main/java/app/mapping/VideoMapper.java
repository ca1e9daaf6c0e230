package app.mapping;

import java.util.List;

import app.graph.NamedLink;

/**
 * Picks the stream a video plays from among its playbacks.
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
}
