/*
 * Converts a game response to and from a JSON object that holds one nested game object. Writing
 * goes through toJsonString, then serialize, then serializeInto, which turns the Game2 into a
 * graph object with GameEventConverter2. Reading goes through parse, then deserialize, which
 * converts the nested object back and stores it on a FetchGameResponse.
 */
package app.api;

import app.codec.BodyOperation;
import app.configuration.ScratchConfiguration;
import app.graph.GameEventConverter2;
import app.json.JsonObject;
import app.json.JsonReader;
import app.json.MapWriter;
import app.util.Preconditions;

public class FetchGameResponseAdapter extends BodyOperation {
    public static JsonObject serialize(GameResponse fetchGameResponse) {
        return serializeInto(fetchGameResponse, ScratchConfiguration.getStorageFactory().createObject());
    }

    public static JsonObject serializeInto(GameResponse fetchGameResponse, MapWriter writer) {
        // This check runs before the null-response return, so a missing writer is caught even when
        // there is nothing to write.
        Preconditions.checkNotNull(writer);
        if (fetchGameResponse == null)
            return null;

        writer.putObject("game", GameEventConverter2.toGraph(fetchGameResponse.getGame()));

        return writer;
    }

    public static GameResponse deserialize(JsonObject json) {
        if (json == null)
            return null;

        FetchGameResponse response = new FetchGameResponse();
        response.setGame(GameEventConverter2.fromGraph(json.getObject("game")));

        // No validate step follows, so the converted game is stored exactly as the converter
        // returns it.
        return response.build();
    }

    @Override
    public String serializeBody(Object object) {
        return toJsonString((GameResponse)object);
    }

    @Override
    public GameResponse parse(JsonReader reader) {
        return deserialize(reader.readObject());
    }

    public static String toJsonString(GameResponse fetchGameResponse) {
        return serialize(fetchGameResponse).toString();
    }
}
