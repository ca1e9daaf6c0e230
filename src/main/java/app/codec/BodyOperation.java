package app.codec;

import app.json.JsonReader;

/**
 * Converts one kind of request or response body: to its JSON text, and from a parsed JSON
 * document back to the model.
 */
public abstract class BodyOperation implements ResponseParser {

    public abstract String serializeBody(Object body);

    @Override
    public abstract Object parse(JsonReader reader);
}
