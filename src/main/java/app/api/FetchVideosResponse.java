/*
 * Holds one EntryFeed of videos and can check that the feed is present before the object is
 * exposed as HasVideos. The package-private constructor limits creation to app.api, where
 * VideosAdapter sets the feed and then runs build and validate.
 */
package app.api;

import app.graph.EntryFeed;

import com.dralanor.scratch.model.SCRATCHModelNullFieldException;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FetchVideosResponse implements HasVideos {
    EntryFeed videos;

    FetchVideosResponse() {}

    @Override
    public EntryFeed getVideos() {
        return videos;
    }

    public FetchVideosResponse build() {
        return this;
    }

    public void setVideos(EntryFeed videos) {
        this.videos = videos;
    }

    /**
     * Gathers the names of null required fields and throws once, listing them; a null videos feed
     * gives "Null nonnull fields: videos". When the feed is set it returns this unchanged.
     */
    public HasVideos validate() {
        List<String> missingArguments = new ArrayList<>();

        if (getVideos() == null)
            missingArguments.add("videos");

        if (!missingArguments.isEmpty()) {
            throw new SCRATCHModelNullFieldException("Null nonnull fields: " + StringUtils.join(missingArguments, ", "));
        }

        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FetchVideosResponse that = (FetchVideosResponse) o;

        return !(getVideos() != null ? !getVideos().equals(that.getVideos()) : that.getVideos() != null);
    }

    @Override
    public int hashCode() {
        return getVideos() != null ? getVideos().hashCode() : 0;
    }

    @Override
    public String toString() {
        return "FetchVideosResponse{" +
                "videos=" + videos +
                '}';
    }
}
