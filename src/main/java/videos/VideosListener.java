package videos;

/**
 * Told when the user picks a video of a game's coverage (the id of the video).
 */
public interface VideosListener {

    void onVideosEvent(String video);
}
