/*
 * Serializes and parses the request body that sends a member's responses, storing them as a nested
 * object under "game". The static toJson, writeJson and fromJson do the work, with ResponsesMapper
 * handling the nested object. The instance methods serializeBody and parse route codec calls to
 * them. Unlike PostGameMapper, parsing runs no validation, so a null "game" object leaves the
 * request's responses null.
 */
package app.postgame3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

// PostGameRequestBody
public class RequestMapper extends BodyOperation {

    @Nullable
    public static JsonObject toJson(@Nullable final PostGameRequest request) {
        return writeJson(request, ScratchConfiguration.getStorageFactory().createObject());
    }

    @Nullable
    public static JsonObject writeJson(@Nullable final PostGameRequest request, @NonNull final MapWriter json) {
        Preconditions.checkNotNull((Object) json);
        if (request == null) {
            return null;
        }
        // In PostGameMapper the same "game" key holds questions, but here it holds responses.
        json.put("game", ResponsesMapper.toJson(request.getResponses()));
        return json;
    }

    @Nullable
    public static PostGameRequest fromJson(@Nullable final JsonObject json) {
        if (json == null) {
            return null;
        }
        final RequestModel builder = new RequestModel();
        builder.setResponses(ResponsesMapper.fromJson(json.getObject("game")));
        return builder.complete();
    }

    @Override
    public String serializeBody(final Object o) {
        // The cast is not checked first, so an argument that is not a PostGameRequest throws
        // ClassCastException.
        return toJsonString((PostGameRequest) o);
    }

    @NonNull
    @Override
    public PostGameRequest parse(final @NonNull JsonReader jsonReader) {
        return fromJson(jsonReader.getRootObject());
    }

    @NonNull
    public String toJsonString(@NonNull final PostGameRequest request) {
        return toJson(request).toString();
    }
}
