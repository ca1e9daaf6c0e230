/*
 * Extends the feed-view contract with a tag list and a reload action.
 */
package app.video;

import java.util.List;

public interface VideoPage extends VideoFeedView {
    List getTags();

    void reload();
}
