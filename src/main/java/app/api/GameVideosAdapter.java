/*
 * Converts a game-videos response to and from a JSON object that holds one nested gameVideos
 * object. serialize gets a writer from the configured storage factory, and serializeInto maps the
 * EntryFeed through PageMapper.toMap. deserialize reverses this with PageMapper.fromMap into a
 * FetchGameVideosResponse, and parse and serializeBody route the BodyOperation entry points to
 * these statics.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.PageMapper;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class GameVideosAdapter extends BodyOperation {
    public static JsonObject serialize(HasGameVideos fetchGameVideosResponse) {
        return serializeInto(fetchGameVideosResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(HasGameVideos fetchGameVideosResponse, MapWriter writer) {
        // This check runs ahead of the null-response shortcut, so it applies on every call.
        Preconditions.checkNotNull(writer);
        if (fetchGameVideosResponse == null)
            return null;

        writer.putObject("gameVideos", PageMapper.toMap(fetchGameVideosResponse.getGameVideos()));

        return writer;
    }

    public static HasGameVideos deserialize(JsonObject json) {
        if (json == null)
            return null;

        FetchGameVideosResponse response = new FetchGameVideosResponse();
        response.setGameVideos(PageMapper.fromMap(json.getObject("gameVideos")));

        // Unlike VideosAdapter, no validate call follows here, so the feed is stored without any
        // check that it is present.
        return response.build();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((HasGameVideos)object);
    }

    @Override
    public HasGameVideos parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(HasGameVideos fetchGameVideosResponse) {
        return serialize(fetchGameVideosResponse).toString();
    }
}
