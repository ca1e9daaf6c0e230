/*
 * Input for a video card: either a full Video or a title and URL pair, with the unused fields left
 * null. FeedVideoViewModel.bindData picks the path by whether the Video is null.
 */
package app.video;

import app.graph.Video;

public class VideoPayload {
    private final Video video;
    private final String title;
    private final String url;

    public VideoPayload(Video video) {
        this.video = video;
        this.title = null;
        this.url = null;
    }

    VideoPayload(String title, String url) {
        this.title = title;
        this.url = url;
        this.video = null;
    }

    Video getVideo() {
        return video;
    }

    String getTitle() {
        return title;
    }

    String getUrl() {
        return url;
    }
}
