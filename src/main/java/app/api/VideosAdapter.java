/*
 * Converts a videos response to and from a JSON object that holds one nested videos object.
 * serializeInto maps the EntryFeed through PageMapper.toMap into a writer from the configured
 * storage factory. deserialize maps it back with PageMapper.fromMap, stores it on a
 * FetchVideosResponse and validates it. parse and serializeBody route BodyOperation calls to these
 * statics.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PageMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class VideosAdapter extends BodyOperation {
    public static JsonObject serialize(HasVideos fetchVideosResponse) {
        return serializeInto(fetchVideosResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasVideos fetchVideosResponse, MapWriter writer) {
        // This check runs before the null-response return, so it is never skipped.
        Preconditions.checkNotNull(writer);
        if (fetchVideosResponse == null)
            return null;

        writer.putObject("videos", PageMapper.toMap(fetchVideosResponse.getVideos()));

        return writer;
    }

    public static HasVideos deserialize(JsonObject json) {
        if (json == null)
            return null;

        FetchVideosResponse response = new FetchVideosResponse();
        response.setVideos(PageMapper.fromMap(json.getObject("videos")));

        // Throws if the converted feed is null, so callers never receive a response without
        // videos.
        return response.build().validate();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((HasVideos)object);
    }

    @Override
    public HasVideos parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasVideos fetchVideosResponse) {
        return serialize(fetchVideosResponse).toString();
    }
}
